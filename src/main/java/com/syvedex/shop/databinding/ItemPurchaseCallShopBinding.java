/*
 * Binds the ten views of the item_purchase_call_shop layout to typed final fields, with a
 * ConstraintLayout as the root. The inflate methods pass the freshly inflated root to bind. bind
 * resolves the children by id in field order and throws a NullPointerException naming the first id
 * it cannot find. The root is exposed twice, through getRoot and as itemPcsRootLayout, and both
 * hold the same object.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

/**
 * Holds only view references that are fixed at construction; all are public final and none can be
 * null once bind returns.
 */
public final class ItemPurchaseCallShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemPcsBox;

  /**
   * Declared as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View itemPcsBoxLayout;

  @NonNull
  public final TextView itemPcsCountTxt;

  @NonNull
  public final TextView itemPcsFh;

  @NonNull
  public final ImageView itemPcsPic;

  @NonNull
  public final TextView itemPcsPriceTxt;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemPcsRootLayout;

  @NonNull
  public final FrameLayout itemPcsSkuLayout;

  @NonNull
  public final TextView itemPcsSkuTxt;

  @NonNull
  public final TextView itemPcsTitleTxt;

  /**
   * The constructor only stores its arguments; every null check happens earlier in bind.
   */
  private ItemPurchaseCallShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemPcsBox, @NonNull View itemPcsBoxLayout,
      @NonNull TextView itemPcsCountTxt, @NonNull TextView itemPcsFh,
      @NonNull ImageView itemPcsPic, @NonNull TextView itemPcsPriceTxt,
      @NonNull ConstraintLayout itemPcsRootLayout, @NonNull FrameLayout itemPcsSkuLayout,
      @NonNull TextView itemPcsSkuTxt, @NonNull TextView itemPcsTitleTxt) {
    this.rootView = rootView;
    this.itemPcsBox = itemPcsBox;
    this.itemPcsBoxLayout = itemPcsBoxLayout;
    this.itemPcsCountTxt = itemPcsCountTxt;
    this.itemPcsFh = itemPcsFh;
    this.itemPcsPic = itemPcsPic;
    this.itemPcsPriceTxt = itemPcsPriceTxt;
    this.itemPcsRootLayout = itemPcsRootLayout;
    this.itemPcsSkuLayout = itemPcsSkuLayout;
    this.itemPcsSkuTxt = itemPcsSkuTxt;
    this.itemPcsTitleTxt = itemPcsTitleTxt;
  }

  /**
   * Returns the ConstraintLayout that inflate produced or that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseCallShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCallShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies the root's layout params even though attachToRoot is false.
    // Passing false keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_purchase_call_shop, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCallShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields. A break on any null value jumps straight to the
    // throw after the block, so only the first missing id is reported.
    missingId: {
      id = R.id.item_pcs_box;
      CheckBox itemPcsBox = rootView.findViewById(id);
      if (itemPcsBox == null) {
        break missingId;
      }

      id = R.id.item_pcs_boxLayout;
      View itemPcsBoxLayout = rootView.findViewById(id);
      if (itemPcsBoxLayout == null) {
        break missingId;
      }

      id = R.id.item_pcs_countTxt;
      TextView itemPcsCountTxt = rootView.findViewById(id);
      if (itemPcsCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pcs_fh;
      TextView itemPcsFh = rootView.findViewById(id);
      if (itemPcsFh == null) {
        break missingId;
      }

      id = R.id.item_pcs_pic;
      ImageView itemPcsPic = rootView.findViewById(id);
      if (itemPcsPic == null) {
        break missingId;
      }

      id = R.id.item_pcs_priceTxt;
      TextView itemPcsPriceTxt = rootView.findViewById(id);
      if (itemPcsPriceTxt == null) {
        break missingId;
      }

      // No lookup is made for this view, so this step can never take the break. A root that is not
      // a ConstraintLayout fails with a ClassCastException instead.
      ConstraintLayout itemPcsRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_pcs_skuLayout;
      FrameLayout itemPcsSkuLayout = rootView.findViewById(id);
      if (itemPcsSkuLayout == null) {
        break missingId;
      }

      id = R.id.item_pcs_skuTxt;
      TextView itemPcsSkuTxt = rootView.findViewById(id);
      if (itemPcsSkuTxt == null) {
        break missingId;
      }

      id = R.id.item_pcs_titleTxt;
      TextView itemPcsTitleTxt = rootView.findViewById(id);
      if (itemPcsTitleTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what keeps the @NonNull
      // annotations on the fields true.
      return new ItemPurchaseCallShopBinding((ConstraintLayout) rootView, itemPcsBox,
          itemPcsBoxLayout, itemPcsCountTxt, itemPcsFh, itemPcsPic, itemPcsPriceTxt,
          itemPcsRootLayout, itemPcsSkuLayout, itemPcsSkuTxt, itemPcsTitleTxt);
    }
    // For example, if item_pcs_box and item_pcs_boxLayout are found but item_pcs_countTxt is not,
    // id still refers to the count text, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
