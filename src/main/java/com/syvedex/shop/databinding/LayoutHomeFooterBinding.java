/*
 * Wraps the FrameLayout root of layout_home_footer through the ViewBinding interface; the layout
 * exposes no child views by ID, so inflate and bind produce a binding that holds only its root.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class LayoutHomeFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHomeFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView, used when attachToParent is true, requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFooterBinding bind(@NonNull View rootView) {
    // Without child lookups, this explicit check is what rejects a null root, since casting null
    // would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeFooterBinding((FrameLayout) rootView);
  }
}
