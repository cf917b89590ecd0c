/*
 * Gives typed access to four views of the activity_special layout: a banner image, a list, a
 * refresh layout and a scroll layout. Callers go through inflate, which builds the layout and
 * calls bind on its root, or call bind on an existing root. bind throws at the first id it cannot
 * find, so a returned instance holds all four views.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.shop.R;

public final class ActivitySpecialBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout and exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView specialBannerPic;

  @NonNull
  public final RecyclerView specialRecyclerView;

  @NonNull
  public final SwipeRefreshLayout specialRefreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout specialScrollLayout;

  private ActivitySpecialBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView specialBannerPic, @NonNull RecyclerView specialRecyclerView,
      @NonNull SwipeRefreshLayout specialRefreshLayout,
      @NonNull ConsecutiveScrollerLayout specialScrollLayout) {
    this.rootView = rootView;
    this.specialBannerPic = specialBannerPic;
    this.specialRecyclerView = specialRecyclerView;
    this.specialRefreshLayout = specialRefreshLayout;
    this.specialScrollLayout = specialScrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value so bind searches the right tree;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches rootView itself and all its descendants, so the four views may sit at
    // any depth; if only special_refreshLayout is absent, the first two lookups succeed and id
    // ends as special_refreshLayout.
    missingId: {
      id = R.id.special_bannerPic;
      ShapeableImageView specialBannerPic = rootView.findViewById(id);
      if (specialBannerPic == null) {
        break missingId;
      }

      id = R.id.special_recyclerView;
      RecyclerView specialRecyclerView = rootView.findViewById(id);
      if (specialRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_refreshLayout;
      SwipeRefreshLayout specialRefreshLayout = rootView.findViewById(id);
      if (specialRefreshLayout == null) {
        break missingId;
      }

      id = R.id.special_scrollLayout;
      ConsecutiveScrollerLayout specialScrollLayout = rootView.findViewById(id);
      if (specialScrollLayout == null) {
        break missingId;
      }

      return new ActivitySpecialBinding((LinearLayout) rootView, specialBannerPic, specialRecyclerView, specialRefreshLayout, specialScrollLayout);
    }
    // The name from getResourceName is appended to the message so the missing view can be found in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
