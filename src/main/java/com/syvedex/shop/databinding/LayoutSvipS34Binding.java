/*
 * Binds the layout_svip_s3_4 layout and keeps nothing but its root, typed as LinearLayout. Every
 * path, inflated or already built, goes through bind, which rejects null and non-LinearLayout
 * views.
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

public final class LayoutSvipS34Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSvipS34Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvipS34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvipS34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root without layout parameters. Attaching requires a real parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_svip_s3_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvipS34Binding bind(@NonNull View rootView) {
    // Casting a null reference does not fail, so this test is what stops a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSvipS34Binding((LinearLayout) rootView);
  }
}
