/*
 * Gives typed access to three views of the activity_special_zx layout: a filter container, a
 * filter list and a main list, both lists being RecyclerViews. inflate builds the layout and
 * passes its root to bind, or callers bind a root they already have. bind finds each view by id
 * and throws on the first one absent.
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

public final class ActivitySpecialZxBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained by casting the root passed to bind, so the layout's top view
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout specialZxFilterLayout;

  @NonNull
  public final RecyclerView specialZxFilterView;

  @NonNull
  public final RecyclerView specialZxRecyclerView;

  private ActivitySpecialZxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout specialZxFilterLayout, @NonNull RecyclerView specialZxFilterView,
      @NonNull RecyclerView specialZxRecyclerView) {
    this.rootView = rootView;
    this.specialZxFilterLayout = specialZxFilterLayout;
    this.specialZxFilterView = specialZxFilterView;
    this.specialZxRecyclerView = specialZxRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout's root for bind; a non-null parent still gives
    // layout parameters and is needed for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_special_zx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialZxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The two lists are told apart only by id: if special_zxFilterView is missing, id holds that
    // value when the break runs and the message names it, even if special_zxRecyclerView exists.
    missingId: {
      id = R.id.special_zxFilterLayout;
      LinearLayout specialZxFilterLayout = rootView.findViewById(id);
      if (specialZxFilterLayout == null) {
        break missingId;
      }

      id = R.id.special_zxFilterView;
      RecyclerView specialZxFilterView = rootView.findViewById(id);
      if (specialZxFilterView == null) {
        break missingId;
      }

      id = R.id.special_zxRecyclerView;
      RecyclerView specialZxRecyclerView = rootView.findViewById(id);
      if (specialZxRecyclerView == null) {
        break missingId;
      }

      return new ActivitySpecialZxBinding((LinearLayout) rootView, specialZxFilterLayout,
          specialZxFilterView, specialZxRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
