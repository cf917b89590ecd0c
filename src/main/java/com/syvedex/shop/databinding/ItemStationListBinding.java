/*
 * Holds direct references to the views of the item_station_list layout, whose root is a
 * ConstraintLayout, so callers reach its checkbox, image, text views and nested layouts without
 * searching for them. Either inflate overload builds the view tree and passes it to bind. Bind
 * looks up each required id under the root and stops with a NullPointerException naming the first
 * one that is absent. An instance keeps no state beyond the final references that the private
 * constructor sets once.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set and
 * non-null once bind returns.
 */
public final class ItemStationListBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemStationListBox;

  @NonNull
  public final FrameLayout itemStationListBoxLayout;

  @NonNull
  public final TextView itemStationListCountTxt;

  @NonNull
  public final ImageView itemStationListPic;

  @NonNull
  public final TextView itemStationListPriceTxt;

  /**
   * Bind does not look this up by id: it assigns the root view itself, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout itemStationListRootLayout;

  @NonNull
  public final FrameLayout itemStationListSkuJt;

  @NonNull
  public final ConstraintLayout itemStationListSkuLayout;

  @NonNull
  public final TextView itemStationListSkuTxt;

  @NonNull
  public final Space itemStationListSpace;

  @NonNull
  public final TextView itemStationListTitleTxt;

  /**
   * Only stores its arguments, because bind has already null-checked each view before calling it.
   */
  private ItemStationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemStationListBox, @NonNull FrameLayout itemStationListBoxLayout,
      @NonNull TextView itemStationListCountTxt, @NonNull ImageView itemStationListPic,
      @NonNull TextView itemStationListPriceTxt,
      @NonNull ConstraintLayout itemStationListRootLayout,
      @NonNull FrameLayout itemStationListSkuJt, @NonNull ConstraintLayout itemStationListSkuLayout,
      @NonNull TextView itemStationListSkuTxt, @NonNull Space itemStationListSpace,
      @NonNull TextView itemStationListTitleTxt) {
    this.rootView = rootView;
    this.itemStationListBox = itemStationListBox;
    this.itemStationListBoxLayout = itemStationListBoxLayout;
    this.itemStationListCountTxt = itemStationListCountTxt;
    this.itemStationListPic = itemStationListPic;
    this.itemStationListPriceTxt = itemStationListPriceTxt;
    this.itemStationListRootLayout = itemStationListRootLayout;
    this.itemStationListSkuJt = itemStationListSkuJt;
    this.itemStationListSkuLayout = itemStationListSkuLayout;
    this.itemStationListSkuTxt = itemStationListSkuTxt;
    this.itemStationListSpace = itemStationListSpace;
    this.itemStationListTitleTxt = itemStationListTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater builds no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because the inflater would then return the
    // parent instead of the item root. The parent is used here only to build layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_station_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss, so if both the box and the price
      // text were absent, only the box id is reported.
      id = R.id.item_station_list_box;
      CheckBox itemStationListBox = rootView.findViewById(id);
      if (itemStationListBox == null) {
        break missingId;
      }

      id = R.id.item_station_list_boxLayout;
      FrameLayout itemStationListBoxLayout = rootView.findViewById(id);
      if (itemStationListBoxLayout == null) {
        break missingId;
      }

      id = R.id.item_station_list_countTxt;
      TextView itemStationListCountTxt = rootView.findViewById(id);
      if (itemStationListCountTxt == null) {
        break missingId;
      }

      id = R.id.item_station_list_pic;
      ImageView itemStationListPic = rootView.findViewById(id);
      if (itemStationListPic == null) {
        break missingId;
      }

      id = R.id.item_station_list_priceTxt;
      TextView itemStationListPriceTxt = rootView.findViewById(id);
      if (itemStationListPriceTxt == null) {
        break missingId;
      }

      // The root itself serves as the root layout, so this step needs neither a lookup nor a null
      // check.
      ConstraintLayout itemStationListRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_station_list_skuJt;
      FrameLayout itemStationListSkuJt = rootView.findViewById(id);
      if (itemStationListSkuJt == null) {
        break missingId;
      }

      id = R.id.item_station_list_skuLayout;
      ConstraintLayout itemStationListSkuLayout = rootView.findViewById(id);
      if (itemStationListSkuLayout == null) {
        break missingId;
      }

      id = R.id.item_station_list_skuTxt;
      TextView itemStationListSkuTxt = rootView.findViewById(id);
      if (itemStationListSkuTxt == null) {
        break missingId;
      }

      id = R.id.item_station_list_space;
      Space itemStationListSpace = rootView.findViewById(id);
      if (itemStationListSpace == null) {
        break missingId;
      }

      id = R.id.item_station_list_titleTxt;
      TextView itemStationListTitleTxt = rootView.findViewById(id);
      if (itemStationListTitleTxt == null) {
        break missingId;
      }

      return new ItemStationListBinding((ConstraintLayout) rootView, itemStationListBox,
          itemStationListBoxLayout, itemStationListCountTxt, itemStationListPic,
          itemStationListPriceTxt, itemStationListRootLayout, itemStationListSkuJt,
          itemStationListSkuLayout, itemStationListSkuTxt, itemStationListSpace,
          itemStationListTitleTxt);
    }
    // Reached only through a break, with id holding the view that was not found. getResourceName
    // turns that id into a name of the form package:type/entry, which ends in
    // id/item_station_list_skuTxt when the SKU text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
