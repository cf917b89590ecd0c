/*
 * Wraps the layout_special_child_filter layout, whose root is a LinearLayout, and keeps a typed
 * reference to its sc_rv RecyclerView. Both inflate overloads end in bind, and callers that
 * already hold an inflated view can call bind directly. bind throws if the list is absent, so a
 * returned instance always holds non-null views.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class LayoutSpecialChildFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scRv;

  private LayoutSpecialChildFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scRv) {
    this.rootView = rootView;
    this.scRv = scRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialChildFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialChildFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done by hand below, so a caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_special_child_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialChildFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sc_rv;
      // findViewById searches rootView and its descendants. A view with this id but another class
      // fails the cast with ClassCastException and never reaches the null check.
      RecyclerView scRv = (RecyclerView) rootView.findViewById(id);
      if (scRv == null) {
        break missingId;
      }

      return new LayoutSpecialChildFilterBinding((LinearLayout) rootView, scRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
