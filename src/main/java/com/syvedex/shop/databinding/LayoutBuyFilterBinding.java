/*
 * Binds the layout_buy_filter layout, a FrameLayout root with four ControlView widgets, to final
 * fields. The inflate overloads build the tree and pass it to bind. Bind looks up the ids in the
 * order addressView, endTimeView, peopleView, startTimeView, and stops at the first absent one
 * with a NullPointerException naming it.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.ControlView;

public final class LayoutBuyFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlView buyFilterAddressView;

  @NonNull
  public final ControlView buyFilterEndTimeView;

  @NonNull
  public final ControlView buyFilterPeopleView;

  @NonNull
  public final ControlView buyFilterStartTimeView;

  /**
   * Takes the views in alphabetical field order, and bind passes them already null-checked.
   */
  private LayoutBuyFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ControlView buyFilterAddressView, @NonNull ControlView buyFilterEndTimeView,
      @NonNull ControlView buyFilterPeopleView, @NonNull ControlView buyFilterStartTimeView) {
    this.rootView = rootView;
    this.buyFilterAddressView = buyFilterAddressView;
    this.buyFilterEndTimeView = buyFilterEndTimeView;
    this.buyFilterPeopleView = buyFilterPeopleView;
    this.buyFilterStartTimeView = buyFilterStartTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, comes back. If attachToParent is
    // true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_buy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.buy_filter_addressView;
      ControlView buyFilterAddressView = rootView.findViewById(id);
      if (buyFilterAddressView == null) {
        break missingId;
      }

      id = R.id.buy_filter_endTimeView;
      ControlView buyFilterEndTimeView = rootView.findViewById(id);
      if (buyFilterEndTimeView == null) {
        break missingId;
      }

      id = R.id.buy_filter_peopleView;
      ControlView buyFilterPeopleView = rootView.findViewById(id);
      if (buyFilterPeopleView == null) {
        break missingId;
      }

      // Checked last, so when this view and the end time view are both absent, the message names
      // buy_filter_endTimeView.
      id = R.id.buy_filter_startTimeView;
      ControlView buyFilterStartTimeView = rootView.findViewById(id);
      if (buyFilterStartTimeView == null) {
        break missingId;
      }

      return new LayoutBuyFilterBinding((FrameLayout) rootView, buyFilterAddressView,
          buyFilterEndTimeView, buyFilterPeopleView, buyFilterStartTimeView);
    }
    // Reached only through a break; id holds the failed lookup, and its resource name is put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
