/*
 * Gives typed access to the combo list layout's TextView, RecyclerView and
 * ConsecutiveScrollerLayout under a FrameLayout root. inflate creates R.layout.activity_combo_list
 * and passes it to bind. bind looks up cl_filterRv, cl_rv and cl_scrollLayout in that order. It
 * returns a binding only when all three exist, and otherwise throws a NullPointerException with
 * the first missing id's resource name.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.shop.R;

public final class ActivityComboListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is typed as a TextView. bind assigns findViewById's result to that type, so if the layout
   * puts a widget that is not a TextView at cl_filterRv, the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView clFilterRv;

  @NonNull
  public final RecyclerView clRv;

  @NonNull
  public final ConsecutiveScrollerLayout clScrollLayout;

  private ActivityComboListBinding(@NonNull FrameLayout rootView, @NonNull TextView clFilterRv,
      @NonNull RecyclerView clRv, @NonNull ConsecutiveScrollerLayout clScrollLayout) {
    this.rootView = rootView;
    this.clFilterRv = clFilterRv;
    this.clRv = clRv;
    this.clScrollLayout = clScrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout root itself. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_combo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cl_filterRv;
      TextView clFilterRv = rootView.findViewById(id);
      if (clFilterRv == null) {
        break missingId;
      }

      id = R.id.cl_rv;
      RecyclerView clRv = rootView.findViewById(id);
      if (clRv == null) {
        break missingId;
      }

      id = R.id.cl_scrollLayout;
      ConsecutiveScrollerLayout clScrollLayout = rootView.findViewById(id);
      if (clScrollLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // after all three lookups have already succeeded.
      return new ActivityComboListBinding((FrameLayout) rootView, clFilterRv, clRv, clScrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
