/*
 * Binds the item_c_shop layout to a LinearLayout root and its typed children. inflate builds the
 * row and passes the root to bind. bind looks up the child views by id in a fixed order, reuses
 * the root itself as the itemCsRootLayout field, and then builds the binding. The first absent id
 * ends binding with a NullPointerException naming it.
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

public final class ItemCShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCsAddCarPic;

  @NonNull
  public final TextView itemCsAddressTxt;

  @NonNull
  public final ImageView itemCsPic;

  @NonNull
  public final TextView itemCsPriceFH;

  @NonNull
  public final TextView itemCsPriceTxt;

  /**
   * Refers to the same object as rootView; bind sets it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemCsRootLayout;

  /**
   * Typed ImageView, so the view with this id must be an image, not text.
   */
  @NonNull
  public final ImageView itemCsSvipTag;

  @NonNull
  public final TextView itemCsTitleTxt;

  private ItemCShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCsAddCarPic,
      @NonNull TextView itemCsAddressTxt, @NonNull ImageView itemCsPic,
      @NonNull TextView itemCsPriceFH, @NonNull TextView itemCsPriceTxt,
      @NonNull LinearLayout itemCsRootLayout, @NonNull ImageView itemCsSvipTag,
      @NonNull TextView itemCsTitleTxt) {
    this.rootView = rootView;
    this.itemCsAddCarPic = itemCsAddCarPic;
    this.itemCsAddressTxt = itemCsAddressTxt;
    this.itemCsPic = itemCsPic;
    this.itemCsPriceFH = itemCsPriceFH;
    this.itemCsPriceTxt = itemCsPriceTxt;
    this.itemCsRootLayout = itemCsRootLayout;
    this.itemCsSvipTag = itemCsSvipTag;
    this.itemCsTitleTxt = itemCsTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the row's
    // LinearLayout root.
    View root = inflater.inflate(R.layout.item_c_shop, parent, false);
    if (attachToParent) {
      // Adding happens after inflation, so the parent receives the fully built row before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here to the shared throw, with id holding the view that failed.
    missingId: {
      id = R.id.item_cs_addCarPic;
      ImageView itemCsAddCarPic = rootView.findViewById(id);
      if (itemCsAddCarPic == null) {
        break missingId;
      }

      id = R.id.item_cs_addressTxt;
      TextView itemCsAddressTxt = rootView.findViewById(id);
      if (itemCsAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_cs_pic;
      ImageView itemCsPic = rootView.findViewById(id);
      if (itemCsPic == null) {
        break missingId;
      }

      // The lookup is typed TextView, so the view with this id must be a TextView.
      id = R.id.item_cs_priceFH;
      TextView itemCsPriceFH = rootView.findViewById(id);
      if (itemCsPriceFH == null) {
        break missingId;
      }

      id = R.id.item_cs_priceTxt;
      TextView itemCsPriceTxt = rootView.findViewById(id);
      if (itemCsPriceTxt == null) {
        break missingId;
      }

      // This step needs no lookup and no null check. It leaves id set to item_cs_priceTxt, but the
      // next step reassigns id before any break can report it.
      LinearLayout itemCsRootLayout = (LinearLayout) rootView;

      id = R.id.item_cs_svipTag;
      ImageView itemCsSvipTag = rootView.findViewById(id);
      if (itemCsSvipTag == null) {
        break missingId;
      }

      id = R.id.item_cs_titleTxt;
      TextView itemCsTitleTxt = rootView.findViewById(id);
      if (itemCsTitleTxt == null) {
        break missingId;
      }

      // Reached only when all child lookups succeeded; rootView and itemCsRootLayout are passed as
      // the same view.
      return new ItemCShopBinding((LinearLayout) rootView, itemCsAddCarPic, itemCsAddressTxt,
          itemCsPic, itemCsPriceFH, itemCsPriceTxt, itemCsRootLayout, itemCsSvipTag, itemCsTitleTxt);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
