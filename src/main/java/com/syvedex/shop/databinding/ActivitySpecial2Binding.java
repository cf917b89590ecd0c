/*
 * Gives typed access to the six views of the activity_special2 layout: a banner image, a filter
 * widget, a child filter widget, a list, a refresh layout and a scroll layout. inflate builds the
 * layout and hands its root to bind, which can also be called on a root built elsewhere. bind
 * resolves every id before calling the private constructor, so the fields are final and none is
 * null in a returned instance.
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
import com.syvedex.shop.widget.SpecialChildFilterView;
import com.syvedex.shop.widget.SpecialFilterView;

public final class ActivitySpecial2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the root it is given, so the layout must have
   * a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView special2BannerPic;

  @NonNull
  public final SpecialChildFilterView special2ChildFilterView;

  @NonNull
  public final SpecialFilterView special2FileterView;

  @NonNull
  public final RecyclerView special2RecyclerView;

  @NonNull
  public final SwipeRefreshLayout special2RefreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout special2ScrollLayout;

  private ActivitySpecial2Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView special2BannerPic,
      @NonNull SpecialChildFilterView special2ChildFilterView,
      @NonNull SpecialFilterView special2FileterView, @NonNull RecyclerView special2RecyclerView,
      @NonNull SwipeRefreshLayout special2RefreshLayout,
      @NonNull ConsecutiveScrollerLayout special2ScrollLayout) {
    this.rootView = rootView;
    this.special2BannerPic = special2BannerPic;
    this.special2ChildFilterView = special2ChildFilterView;
    this.special2FileterView = special2FileterView;
    this.special2RecyclerView = special2RecyclerView;
    this.special2RefreshLayout = special2RefreshLayout;
    this.special2ScrollLayout = special2ScrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters here; the view is attached by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_special2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecial2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block and its breaks give a single failure path after it: if
    // special2_childFilterView is absent, the banner lookup succeeds, id is then set to
    // special2_childFilterView, the null check breaks out and the throw below reports that id.
    missingId: {
      id = R.id.special2_bannerPic;
      ShapeableImageView special2BannerPic = rootView.findViewById(id);
      if (special2BannerPic == null) {
        break missingId;
      }

      id = R.id.special2_childFilterView;
      SpecialChildFilterView special2ChildFilterView = rootView.findViewById(id);
      if (special2ChildFilterView == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled, special2_fileterView, so the layout must keep
      // that id.
      id = R.id.special2_fileterView;
      SpecialFilterView special2FileterView = rootView.findViewById(id);
      if (special2FileterView == null) {
        break missingId;
      }

      id = R.id.special2_recyclerView;
      RecyclerView special2RecyclerView = rootView.findViewById(id);
      if (special2RecyclerView == null) {
        break missingId;
      }

      id = R.id.special2_refreshLayout;
      SwipeRefreshLayout special2RefreshLayout = rootView.findViewById(id);
      if (special2RefreshLayout == null) {
        break missingId;
      }

      id = R.id.special2_scrollLayout;
      ConsecutiveScrollerLayout special2ScrollLayout = rootView.findViewById(id);
      if (special2ScrollLayout == null) {
        break missingId;
      }

      return new ActivitySpecial2Binding((LinearLayout) rootView, special2BannerPic,
          special2ChildFilterView, special2FileterView, special2RecyclerView, special2RefreshLayout,
          special2ScrollLayout);
    }
    // The thrown NullPointerException carries the resource name of the first view not found, not
    // of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
