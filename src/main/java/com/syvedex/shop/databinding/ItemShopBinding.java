/*
 * Binds the seven views of the item_shop layout to typed final fields, with a LinearLayout as the
 * root. The inflate methods hand the inflated root to bind, which looks up six children by id and
 * takes itemShopRootLayout from the root by a cast. That makes itemShopRootLayout the same object
 * as getRoot. The first id bind cannot find ends in a NullPointerException naming it.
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

/**
 * Every field is public final and set once in the private constructor, which only bind calls.
 */
public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemShopAddCarPic;

  @NonNull
  public final TextView itemShopAddressTxt;

  /**
   * Bound to its own id, item_shop_priceFH, separate from itemShopPriceTxt.
   */
  @NonNull
  public final TextView itemShopPriceFH;

  @NonNull
  public final TextView itemShopPriceTxt;

  /**
   * Same object as rootView: bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout itemShopRootLayout;

  @NonNull
  public final ImageView itemShopShopPic;

  @NonNull
  public final TextView itemShopTitleTxt;

  /**
   * Receives the root twice, once as rootView and once as itemShopRootLayout.
   */
  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemShopAddCarPic,
      @NonNull TextView itemShopAddressTxt, @NonNull TextView itemShopPriceFH,
      @NonNull TextView itemShopPriceTxt, @NonNull LinearLayout itemShopRootLayout,
      @NonNull ImageView itemShopShopPic, @NonNull TextView itemShopTitleTxt) {
    this.rootView = rootView;
    this.itemShopAddCarPic = itemShopAddCarPic;
    this.itemShopAddressTxt = itemShopAddressTxt;
    this.itemShopPriceFH = itemShopPriceFH;
    this.itemShopPriceTxt = itemShopPriceTxt;
    this.itemShopRootLayout = itemShopRootLayout;
    this.itemShopShopPic = itemShopShopPic;
    this.itemShopTitleTxt = itemShopTitleTxt;
  }

  /**
   * Returns the same LinearLayout that itemShopRootLayout exposes.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the item layout itself. A true
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the lookup that failed. Only
    // the first missing view is reported.
    missingId: {
      id = R.id.item_shop_addCarPic;
      ImageView itemShopAddCarPic = rootView.findViewById(id);
      if (itemShopAddCarPic == null) {
        break missingId;
      }

      id = R.id.item_shop_addressTxt;
      TextView itemShopAddressTxt = rootView.findViewById(id);
      if (itemShopAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_shop_priceFH;
      TextView itemShopPriceFH = rootView.findViewById(id);
      if (itemShopPriceFH == null) {
        break missingId;
      }

      id = R.id.item_shop_priceTxt;
      TextView itemShopPriceTxt = rootView.findViewById(id);
      if (itemShopPriceTxt == null) {
        break missingId;
      }

      // No id lookup happens here, so this step never breaks out. A non-LinearLayout root fails
      // with a ClassCastException instead.
      LinearLayout itemShopRootLayout = (LinearLayout) rootView;

      id = R.id.item_shop_shopPic;
      ImageView itemShopShopPic = rootView.findViewById(id);
      if (itemShopShopPic == null) {
        break missingId;
      }

      id = R.id.item_shop_titleTxt;
      TextView itemShopTitleTxt = rootView.findViewById(id);
      if (itemShopTitleTxt == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so none of the stored views is null.
      return new ItemShopBinding((LinearLayout) rootView, itemShopAddCarPic, itemShopAddressTxt,
          itemShopPriceFH, itemShopPriceTxt, itemShopRootLayout, itemShopShopPic, itemShopTitleTxt);
    }
    // For example, if item_shop_addCarPic is missing, the block breaks on the first lookup, and
    // the message names item_shop_addCarPic even if other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
