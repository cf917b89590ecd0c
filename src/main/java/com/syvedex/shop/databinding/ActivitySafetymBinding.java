/*
 * Wraps the layout R.layout.activity_safetym, whose root is a FrameLayout, so callers get its
 * image view, RecyclerView and ConsecutiveScrollerLayout as typed, non-null fields. inflate builds
 * the view tree and passes the root to bind. bind checks the three ids in order and either returns
 * the binding or throws a NullPointerException naming the first missing id.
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

public final class ActivitySafetymBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoImageView safetymPic;

  @NonNull
  public final RecyclerView safetymRV;

  @NonNull
  public final ConsecutiveScrollerLayout safetymScrollLayout;

  /**
   * Private so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private ActivitySafetymBinding(@NonNull FrameLayout rootView, @NonNull AutoImageView safetymPic,
      @NonNull RecyclerView safetymRV,
      @NonNull ConsecutiveScrollerLayout safetymScrollLayout) {
    this.rootView = rootView;
    this.safetymPic = safetymPic;
    this.safetymRV = safetymRV;
    this.safetymScrollLayout = safetymScrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the new root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_safetym, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetymBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first null lookup, leaving that lookup's id in id for
    // the error path.
    missingId: {
      id = R.id.safetymPic;
      AutoImageView safetymPic = rootView.findViewById(id);
      if (safetymPic == null) {
        break missingId;
      }

      id = R.id.safetymRV;
      RecyclerView safetymRV = rootView.findViewById(id);
      if (safetymRV == null) {
        break missingId;
      }

      id = R.id.safetymScrollLayout;
      // findViewById searches rootView and its descendants, so this view may sit at any depth, not
      // only as a direct child of the root.
      ConsecutiveScrollerLayout safetymScrollLayout = rootView.findViewById(id);
      if (safetymScrollLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new ActivitySafetymBinding((FrameLayout) rootView, safetymPic, safetymRV,
          safetymScrollLayout);
    }
    // Turns the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
