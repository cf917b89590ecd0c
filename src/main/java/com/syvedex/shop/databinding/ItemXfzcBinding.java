/*
 * Binds the item_xfzc layout to final fields: a LinearLayout root with a shop image, a title text
 * view, a price text view, a price LinearLayout and one more text view. The inflate overloads
 * create the tree and hand it to bind. Bind resolves the five ids in order and throws a
 * NullPointerException naming the first one it cannot find. The root is taken from the argument
 * and is never searched for by id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemXfzcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemXfzcDyTxt;

  @NonNull
  public final LinearLayout itemXfzcPriceLayout;

  @NonNull
  public final TextView itemXfzcPriceTxt;

  @NonNull
  public final ImageView itemXfzcShopPic;

  @NonNull
  public final TextView itemXfzcTitleTxt;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * for null.
   */
  private ItemXfzcBinding(@NonNull LinearLayout rootView, @NonNull TextView itemXfzcDyTxt,
      @NonNull LinearLayout itemXfzcPriceLayout, @NonNull TextView itemXfzcPriceTxt,
      @NonNull ImageView itemXfzcShopPic, @NonNull TextView itemXfzcTitleTxt) {
    this.rootView = rootView;
    this.itemXfzcDyTxt = itemXfzcDyTxt;
    this.itemXfzcPriceLayout = itemXfzcPriceLayout;
    this.itemXfzcPriceTxt = itemXfzcPriceTxt;
    this.itemXfzcShopPic = itemXfzcShopPic;
    this.itemXfzcTitleTxt = itemXfzcTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXfzcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXfzcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the item root, not the parent.
    // When attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_xfzc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXfzcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // Checked first, so if both this text view and the price layout are missing, the checks stop
      // here and the message names only item_xfzc_dyTxt.
      id = R.id.item_xfzc_dyTxt;
      TextView itemXfzcDyTxt = rootView.findViewById(id);
      if (itemXfzcDyTxt == null) {
        break missingId;
      }

      id = R.id.item_xfzc_priceLayout;
      LinearLayout itemXfzcPriceLayout = rootView.findViewById(id);
      if (itemXfzcPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_xfzc_priceTxt;
      TextView itemXfzcPriceTxt = rootView.findViewById(id);
      if (itemXfzcPriceTxt == null) {
        break missingId;
      }

      id = R.id.item_xfzc_shopPic;
      ImageView itemXfzcShopPic = rootView.findViewById(id);
      if (itemXfzcShopPic == null) {
        break missingId;
      }

      id = R.id.item_xfzc_titleTxt;
      TextView itemXfzcTitleTxt = rootView.findViewById(id);
      if (itemXfzcTitleTxt == null) {
        break missingId;
      }

      return new ItemXfzcBinding((LinearLayout) rootView, itemXfzcDyTxt, itemXfzcPriceLayout,
          itemXfzcPriceTxt, itemXfzcShopPic, itemXfzcTitleTxt);
    }
    // Reached only through a break, where id still holds the lookup that failed; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
