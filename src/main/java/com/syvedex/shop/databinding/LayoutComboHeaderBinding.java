/*
 * Wraps the root LinearLayout of layout_combo_header so the layout can be inflated or adopted
 * through the ViewBinding interface; the layout exposes no child views by ID, so the binding holds
 * only its root.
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

public final class LayoutComboHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutComboHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComboHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComboHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is left
    // to addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_combo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComboHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView before the cast, and casting
    // null succeeds, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutComboHeaderBinding((LinearLayout) rootView);
  }
}
