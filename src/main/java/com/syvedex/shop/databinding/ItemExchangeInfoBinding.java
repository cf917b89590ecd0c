/*
 * Wraps the item_exchange_info layout in nine typed child views and its ConstraintLayout root.
 * inflate builds the tree and calls bind. bind resolves each child by ID in field-name order and
 * then calls the constructor. itemEinRootLayout is not looked up: bind reuses the root view for
 * it, so it and getRoot return the same object. Any missing child ends construction with a
 * NullPointerException naming the first absent ID.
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

import com.syvedex.base.widget.other.NumView;
import com.syvedex.shop.R;

/**
 * Holds eleven references, but only nine of them are found by ID lookups. The root is stored
 * twice, under rootView and itemEinRootLayout.
 */
public final class ItemExchangeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemEinBox;

  @NonNull
  public final FrameLayout itemEinBoxLayout;

  @NonNull
  public final TextView itemEinCountTxt;

  @NonNull
  public final TextView itemEinCountTxt2;

  @NonNull
  public final TextView itemEinMaxCountTxt;

  /**
   * Declared as NumView, so the view carrying item_ein_numView must be that type.
   */
  @NonNull
  public final NumView itemEinNumView;

  @NonNull
  public final ImageView itemEinPic;

  /**
   * Same instance as rootView, taken from the root itself rather than found by ID. It therefore
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemEinRootLayout;

  @NonNull
  public final TextView itemEinSpecTxt;

  @NonNull
  public final TextView itemEinTitleTxt;

  private ItemExchangeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemEinBox, @NonNull FrameLayout itemEinBoxLayout,
      @NonNull TextView itemEinCountTxt, @NonNull TextView itemEinCountTxt2,
      @NonNull TextView itemEinMaxCountTxt, @NonNull NumView itemEinNumView,
      @NonNull ImageView itemEinPic, @NonNull ConstraintLayout itemEinRootLayout,
      @NonNull TextView itemEinSpecTxt, @NonNull TextView itemEinTitleTxt) {
    this.rootView = rootView;
    this.itemEinBox = itemEinBox;
    this.itemEinBoxLayout = itemEinBoxLayout;
    this.itemEinCountTxt = itemEinCountTxt;
    this.itemEinCountTxt2 = itemEinCountTxt2;
    this.itemEinMaxCountTxt = itemEinMaxCountTxt;
    this.itemEinNumView = itemEinNumView;
    this.itemEinPic = itemEinPic;
    this.itemEinRootLayout = itemEinRootLayout;
    this.itemEinSpecTxt = itemEinSpecTxt;
    this.itemEinTitleTxt = itemEinTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that collects the views. id is set before every search, so at a break it holds
    // the first missing ID. If both specTxt and titleTxt are absent, specTxt is named because its
    // step comes first.
    missingId: {
      id = R.id.item_ein_box;
      CheckBox itemEinBox = rootView.findViewById(id);
      if (itemEinBox == null) {
        break missingId;
      }

      id = R.id.item_ein_boxLayout;
      FrameLayout itemEinBoxLayout = rootView.findViewById(id);
      if (itemEinBoxLayout == null) {
        break missingId;
      }

      id = R.id.item_ein_countTxt;
      TextView itemEinCountTxt = rootView.findViewById(id);
      if (itemEinCountTxt == null) {
        break missingId;
      }

      id = R.id.item_ein_countTxt2;
      TextView itemEinCountTxt2 = rootView.findViewById(id);
      if (itemEinCountTxt2 == null) {
        break missingId;
      }

      id = R.id.item_ein_maxCountTxt;
      TextView itemEinMaxCountTxt = rootView.findViewById(id);
      if (itemEinMaxCountTxt == null) {
        break missingId;
      }

      id = R.id.item_ein_numView;
      NumView itemEinNumView = rootView.findViewById(id);
      if (itemEinNumView == null) {
        break missingId;
      }

      id = R.id.item_ein_pic;
      ImageView itemEinPic = rootView.findViewById(id);
      if (itemEinPic == null) {
        break missingId;
      }

      // No lookup and no id update here. The cast runs before the remaining searches, so a root
      // that is not a ConstraintLayout fails at this point with a ClassCastException, even if
      // later children are missing.
      ConstraintLayout itemEinRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_ein_specTxt;
      TextView itemEinSpecTxt = rootView.findViewById(id);
      if (itemEinSpecTxt == null) {
        break missingId;
      }

      id = R.id.item_ein_titleTxt;
      TextView itemEinTitleTxt = rootView.findViewById(id);
      if (itemEinTitleTxt == null) {
        break missingId;
      }

      // The root is passed both as rootView and as itemEinRootLayout, so the two fields share one
      // object.
      return new ItemExchangeInfoBinding((ConstraintLayout) rootView, itemEinBox, itemEinBoxLayout,
          itemEinCountTxt, itemEinCountTxt2, itemEinMaxCountTxt, itemEinNumView, itemEinPic,
          itemEinRootLayout, itemEinSpecTxt, itemEinTitleTxt);
    }
    // Reached only through a break. The stored id becomes a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
