/*
 * Binds the layout_svip_s3_1 layout, whose only exposed view, svipS31R, is the LinearLayout root
 * itself. inflate delegates to bind, and bind performs no child lookups, so it fails only on a
 * null or non-LinearLayout view.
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

public final class LayoutSvipS31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout svipS31R;

  private LayoutSvipS31Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout svipS31R) {
    this.rootView = rootView;
    this.svipS31R = svipS31R;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvipS31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvipS31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_svip_s3_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvipS31Binding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // svipS31R and rootView are the same object, so both fields refer to one LinearLayout.
    LinearLayout svipS31R = (LinearLayout) rootView;

    return new LayoutSvipS31Binding((LinearLayout) rootView, svipS31R);
  }
}
