/*
 * Wraps the root of the activity_special_help layout, a LinearLayout, and exposes no child views,
 * so bind does no lookups by id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivitySpecialHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySpecialHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_special_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialHelpBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView, since @NonNull is not
    // checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given root is not a LinearLayout.
    return new ActivitySpecialHelpBinding((LinearLayout) rootView);
  }
}
