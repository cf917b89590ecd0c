/*
 * Binds the activity_yjb layout's views to typed fields, so callers reach an AutoImageView, a
 * RecyclerView and a ConsecutiveScrollerLayout without repeated lookups. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up the three views and builds the
 * holder. A caller that already has an inflated tree can call bind directly.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityYjbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoImageView yjbPic1;

  @NonNull
  public final RecyclerView yjbRv;

  @NonNull
  public final ConsecutiveScrollerLayout yjbScrollLayout;

  private ActivityYjbBinding(@NonNull FrameLayout rootView, @NonNull AutoImageView yjbPic1,
      @NonNull RecyclerView yjbRv, @NonNull ConsecutiveScrollerLayout yjbScrollLayout) {
    this.rootView = rootView;
    this.yjbPic1 = yjbPic1;
    this.yjbRv = yjbRv;
    this.yjbScrollLayout = yjbScrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYjbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYjbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, so bind receives the layout root rather
    // than the parent. A given parent still supplies the root's layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yjb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYjbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one. For example, with both yjbRv and yjbScrollLayout absent, id still holds R.id.yjbRv at
    // the break.
    missingId: {
      id = R.id.yjbPic1;
      AutoImageView yjbPic1 = rootView.findViewById(id);
      if (yjbPic1 == null) {
        break missingId;
      }

      id = R.id.yjbRv;
      RecyclerView yjbRv = rootView.findViewById(id);
      if (yjbRv == null) {
        break missingId;
      }

      id = R.id.yjbScrollLayout;
      ConsecutiveScrollerLayout yjbScrollLayout = rootView.findViewById(id);
      if (yjbScrollLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new ActivityYjbBinding((FrameLayout) rootView, yjbPic1, yjbRv, yjbScrollLayout);
    }
    // Converts the numeric id into its resource name, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
