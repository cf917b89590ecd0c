/*
 * Binds layout_home_empty, a FrameLayout root with a single SuperTextView, home_empty_btn. bind
 * either returns a complete binding or throws a NullPointerException naming the button's resource
 * ID, so callers never see a binding with a null button.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class LayoutHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView homeEmptyBtn;

  private LayoutHomeEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView homeEmptyBtn) {
    this.rootView = rootView;
    this.homeEmptyBtn = homeEmptyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params; addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.layout_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the button may sit at any depth
      // of the layout.
      id = R.id.home_empty_btn;
      SuperTextView homeEmptyBtn = rootView.findViewById(id);
      if (homeEmptyBtn == null) {
        break missingId;
      }

      return new LayoutHomeEmptyBinding((FrameLayout) rootView, homeEmptyBtn);
    }
    // Reached only by the break above, when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
