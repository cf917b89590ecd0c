/*
 * Wraps a layout whose LinearLayout root holds a cancel TextView, an ImageView and a title
 * TextView, and exposes them as final fields. Either inflate overload creates the tree and passes
 * it to bind. bind looks up cancelBtn, pcoc_pic and pcoc_titleTxt in that order and builds the
 * binding only when all three exist under the root. The first id not found is reported through a
 * NullPointerException carrying its resource name, so no caller ever receives a binding with a
 * null field.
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

public final class LayoutPuchaseCallOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView pcocPic;

  @NonNull
  public final TextView pcocTitleTxt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutPuchaseCallOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView pcocPic, @NonNull TextView pcocTitleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pcocPic = pcocPic;
    this.pcocTitleTxt = pcocTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPuchaseCallOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPuchaseCallOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_puchase_call_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPuchaseCallOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // findViewById searches the root and its descendants; a view with this id that is not a
      // TextView throws ClassCastException at this assignment.
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.pcoc_pic;
      ImageView pcocPic = rootView.findViewById(id);
      if (pcocPic == null) {
        break missingId;
      }

      id = R.id.pcoc_titleTxt;
      TextView pcocTitleTxt = rootView.findViewById(id);
      if (pcocTitleTxt == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though all three children
      // were found.
      return new LayoutPuchaseCallOtherBinding((LinearLayout) rootView, cancelBtn, pcocPic,
          pcocTitleTxt);
    }
    // id still holds the id of the failed lookup, so the message names the first of the three
    // missing in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
