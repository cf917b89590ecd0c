/*
 * Gives typed access to three text views of the activity_start layout, one a SuperTextView and two
 * plain TextViews, under a ConstraintLayout root. inflate builds the layout and calls bind on its
 * root. bind finds each view by id, throws on the first missing one and only then constructs the
 * object.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of a different
   * class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView startCountTxt;

  @NonNull
  public final TextView startTxt1;

  @NonNull
  public final TextView startTxt2;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView startCountTxt, @NonNull TextView startTxt1,
      @NonNull TextView startTxt2) {
    this.rootView = rootView;
    this.startCountTxt = startCountTxt;
    this.startTxt1 = startTxt1;
    this.startTxt2 = startTxt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root, which bind needs; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.start_countTxt;
      // The result is assigned to a SuperTextView, so a view with this id of another class throws
      // a ClassCastException rather than reaching the missing-view path.
      SuperTextView startCountTxt = rootView.findViewById(id);
      if (startCountTxt == null) {
        break missingId;
      }

      id = R.id.start_txt1;
      TextView startTxt1 = rootView.findViewById(id);
      if (startTxt1 == null) {
        break missingId;
      }

      id = R.id.start_txt2;
      TextView startTxt2 = rootView.findViewById(id);
      if (startTxt2 == null) {
        break missingId;
      }

      return new ActivityStartBinding((ConstraintLayout) rootView, startCountTxt, startTxt1,
          startTxt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
