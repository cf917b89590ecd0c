/*
 * Wraps the item_eh2_footer layout, whose root is a FrameLayout, in three typed button views.
 * inflate creates the tree and defers to bind. bind resolves each button by ID, in the order btn1,
 * btn2, btn3, before constructing the binding. The first ID that cannot be found is reported
 * through a NullPointerException.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ItemEh2FooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemEh2fBtn1;

  @NonNull
  public final TextView itemEh2fBtn2;

  /**
   * Declared as SubmitTextView, so the view that bind finds under this ID must be assignable to
   * that type.
   */
  @NonNull
  public final SubmitTextView itemEh2fBtn3;

  private ItemEh2FooterBinding(@NonNull FrameLayout rootView, @NonNull TextView itemEh2fBtn1,
      @NonNull TextView itemEh2fBtn2, @NonNull SubmitTextView itemEh2fBtn3) {
    this.rootView = rootView;
    this.itemEh2fBtn1 = itemEh2fBtn1;
    this.itemEh2fBtn2 = itemEh2fBtn2;
    this.itemEh2fBtn3 = itemEh2fBtn3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEh2FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEh2FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and adding to the parent happens only on
    // request. A true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.item_eh2_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEh2FooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break always reports the earliest missing button. For
    // example, if btn2 and btn3 are both absent, the error names item_eh2f_btn2.
    missingId: {
      id = R.id.item_eh2f_btn1;
      TextView itemEh2fBtn1 = rootView.findViewById(id);
      if (itemEh2fBtn1 == null) {
        break missingId;
      }

      id = R.id.item_eh2f_btn2;
      TextView itemEh2fBtn2 = rootView.findViewById(id);
      if (itemEh2fBtn2 == null) {
        break missingId;
      }

      id = R.id.item_eh2f_btn3;
      SubmitTextView itemEh2fBtn3 = rootView.findViewById(id);
      if (itemEh2fBtn3 == null) {
        break missingId;
      }

      // The FrameLayout cast is done last, so a root of another type is rejected only after all
      // three buttons are found.
      return new ItemEh2FooterBinding((FrameLayout) rootView, itemEh2fBtn1, itemEh2fBtn2,
          itemEh2fBtn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
