/*
 * Gives typed access to the two views of the activity_station layout, a RecyclerView and a
 * MyNestedScrollView, under a FrameLayout root. inflate builds the layout and calls bind on its
 * root, and bind can also take a root built elsewhere. bind throws if either id has no matching
 * view, so both fields are set in any returned instance.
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

import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;

public final class ActivityStationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stationRecyclerView;

  @NonNull
  public final MyNestedScrollView stationScrollView;

  private ActivityStationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stationRecyclerView, @NonNull MyNestedScrollView stationScrollView) {
    this.rootView = rootView;
    this.stationRecyclerView = stationRecyclerView;
    this.stationScrollView = stationScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result so bind searches it; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the report: with both views absent, id stops at station_recyclerView, so
    // only that name appears in the message.
    missingId: {
      id = R.id.station_recyclerView;
      RecyclerView stationRecyclerView = rootView.findViewById(id);
      if (stationRecyclerView == null) {
        break missingId;
      }

      id = R.id.station_scrollView;
      MyNestedScrollView stationScrollView = rootView.findViewById(id);
      if (stationScrollView == null) {
        break missingId;
      }

      return new ActivityStationBinding((FrameLayout) rootView, stationRecyclerView,
          stationScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
