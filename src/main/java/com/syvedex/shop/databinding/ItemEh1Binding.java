/*
 * Wraps the item_eh1 layout in five typed child views plus its ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves every child by ID before it calls the private constructor.
 * The fields are final and never null once built. A missing ID throws a NullPointerException
 * naming the resource, and no instance is created.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemEh1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEh1CountTxt;

  @NonNull
  public final ImageView itemEh1Jt;

  @NonNull
  public final View itemEh1Line;

  @NonNull
  public final TextView itemEh1TimeTxt;

  @NonNull
  public final TextView itemEh1TitleTxt;

  private ItemEh1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemEh1CountTxt, @NonNull ImageView itemEh1Jt, @NonNull View itemEh1Line,
      @NonNull TextView itemEh1TimeTxt, @NonNull TextView itemEh1TitleTxt) {
    this.rootView = rootView;
    this.itemEh1CountTxt = itemEh1CountTxt;
    this.itemEh1Jt = itemEh1Jt;
    this.itemEh1Line = itemEh1Line;
    this.itemEh1TimeTxt = itemEh1TimeTxt;
    this.itemEh1TitleTxt = itemEh1TitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params.
    // The view is added by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_eh1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEh1Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it always names the view currently being searched.
    // If countTxt is present but jt is absent, the break leaves id at item_eh1_jt.
    missingId: {
      id = R.id.item_eh1_countTxt;
      TextView itemEh1CountTxt = rootView.findViewById(id);
      if (itemEh1CountTxt == null) {
        break missingId;
      }

      id = R.id.item_eh1_jt;
      ImageView itemEh1Jt = rootView.findViewById(id);
      if (itemEh1Jt == null) {
        break missingId;
      }

      id = R.id.item_eh1_line;
      View itemEh1Line = rootView.findViewById(id);
      if (itemEh1Line == null) {
        break missingId;
      }

      id = R.id.item_eh1_timeTxt;
      TextView itemEh1TimeTxt = rootView.findViewById(id);
      if (itemEh1TimeTxt == null) {
        break missingId;
      }

      id = R.id.item_eh1_titleTxt;
      TextView itemEh1TitleTxt = rootView.findViewById(id);
      if (itemEh1TitleTxt == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ItemEh1Binding((ConstraintLayout) rootView, itemEh1CountTxt, itemEh1Jt,
          itemEh1Line, itemEh1TimeTxt, itemEh1TitleTxt);
    }
    // Converts the remembered id into its resource name, so the exception message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
