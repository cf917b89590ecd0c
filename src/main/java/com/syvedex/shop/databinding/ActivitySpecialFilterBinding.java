/*
 * Wraps the root of the activity_special_filter layout, a ConstraintLayout, and exposes no child
 * views, so bind only checks the root and casts it.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivitySpecialFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySpecialFilterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result; with attachToParent true a non-null parent is
    // needed for addView.
    View root = inflater.inflate(R.layout.activity_special_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialFilterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check throws with the message
    // rootView instead of letting a null reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySpecialFilterBinding((ConstraintLayout) rootView);
  }
}
