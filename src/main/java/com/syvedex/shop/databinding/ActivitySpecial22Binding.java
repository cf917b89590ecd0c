/*
 * Gives typed access to the seven views of the activity_special22 layout: a banner image, two
 * filter widgets, a list, a refresh layout, a scroll layout and one more image. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a root built elsewhere. bind
 * finds the views by id in a fixed order and stops at the first id without a match, so an instance
 * exists only when all seven were found.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.SpecialChildFilter22View;
import com.syvedex.shop.widget.SpecialFilter22View;

public final class ActivitySpecial22Binding implements ViewBinding {
  /**
   * Root handed out by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView special22BannerPic;

  @NonNull
  public final SpecialFilter22View special22FilterView;

  @NonNull
  public final RecyclerView special22RecyclerView;

  @NonNull
  public final SwipeRefreshLayout special22RefreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout special22ScrollLayout;

  @NonNull
  public final ImageView special22SericePic;

  @NonNull
  public final SpecialChildFilter22View special22TopFilterView;

  private ActivitySpecial22Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView special22BannerPic,
      @NonNull SpecialFilter22View special22FilterView, @NonNull RecyclerView special22RecyclerView,
      @NonNull SwipeRefreshLayout special22RefreshLayout,
      @NonNull ConsecutiveScrollerLayout special22ScrollLayout,
      @NonNull ImageView special22SericePic,
      @NonNull SpecialChildFilter22View special22TopFilterView) {
    this.rootView = rootView;
    this.special22BannerPic = special22BannerPic;
    this.special22FilterView = special22FilterView;
    this.special22RecyclerView = special22RecyclerView;
    this.special22RefreshLayout = special22RefreshLayout;
    this.special22ScrollLayout = special22ScrollLayout;
    this.special22SericePic = special22SericePic;
    this.special22TopFilterView = special22TopFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecial22Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and is attached nowhere until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecial22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, not the parent, so bind searches the
    // tree that holds its views; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_special22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecial22Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so only the first missing view is reported: with both
    // special22_recyclerView and special22_scrollLayout absent, id stops at special22_recyclerView
    // and the message names that one.
    missingId: {
      id = R.id.special22_bannerPic;
      ShapeableImageView special22BannerPic = rootView.findViewById(id);
      if (special22BannerPic == null) {
        break missingId;
      }

      id = R.id.special22_filterView;
      SpecialFilter22View special22FilterView = rootView.findViewById(id);
      if (special22FilterView == null) {
        break missingId;
      }

      id = R.id.special22_recyclerView;
      RecyclerView special22RecyclerView = rootView.findViewById(id);
      if (special22RecyclerView == null) {
        break missingId;
      }

      id = R.id.special22_refreshLayout;
      SwipeRefreshLayout special22RefreshLayout = rootView.findViewById(id);
      if (special22RefreshLayout == null) {
        break missingId;
      }

      id = R.id.special22_scrollLayout;
      ConsecutiveScrollerLayout special22ScrollLayout = rootView.findViewById(id);
      if (special22ScrollLayout == null) {
        break missingId;
      }

      id = R.id.special22_sericePic;
      ImageView special22SericePic = rootView.findViewById(id);
      if (special22SericePic == null) {
        break missingId;
      }

      id = R.id.special22_topFilterView;
      // findViewById returns its result as the declared type, so a view with this id that is not a
      // SpecialChildFilter22View fails with a ClassCastException, not with the missing-view
      // message.
      SpecialChildFilter22View special22TopFilterView = rootView.findViewById(id);
      if (special22TopFilterView == null) {
        break missingId;
      }

      return new ActivitySpecial22Binding((LinearLayout) rootView, special22BannerPic,
          special22FilterView, special22RecyclerView, special22RefreshLayout, special22ScrollLayout,
          special22SericePic, special22TopFilterView);
    }
    // getResourceName turns the numeric id into its resource name, which ends in id/ followed by
    // the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
