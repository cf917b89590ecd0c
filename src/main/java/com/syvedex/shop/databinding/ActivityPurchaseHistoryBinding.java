/*
 * Binds the purchase-history layout, a LinearLayout root with an empty-state layout, a
 * RecyclerView and a SwipeRefreshLayout, to final fields. inflate builds the tree from
 * R.layout.activity_purchase_history and passes the root to bind. bind looks up ph_emptyLayout,
 * phRV and phRefreshLayout in that order and stops at the first absent one with a
 * NullPointerException naming it.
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

import com.syvedex.shop.R;

/**
 * 采购记录
 */
public final class ActivityPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phEmptyLayout;

  @NonNull
  public final RecyclerView phRV;

  @NonNull
  public final SwipeRefreshLayout phRefreshLayout;

  private ActivityPurchaseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout phEmptyLayout, @NonNull RecyclerView phRV,
      @NonNull SwipeRefreshLayout phRefreshLayout) {
    this.rootView = rootView;
    this.phEmptyLayout = phEmptyLayout;
    this.phRV = phRV;
    this.phRefreshLayout = phRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is set, so the returned root is this
    // layout and not parent; a true flag with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ph_emptyLayout;
      LinearLayout phEmptyLayout = rootView.findViewById(id);
      if (phEmptyLayout == null) {
        break missingId;
      }

      id = R.id.phRV;
      RecyclerView phRV = rootView.findViewById(id);
      if (phRV == null) {
        break missingId;
      }

      id = R.id.phRefreshLayout;
      SwipeRefreshLayout phRefreshLayout = rootView.findViewById(id);
      if (phRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException
      // after all three children were found.
      return new ActivityPurchaseHistoryBinding((LinearLayout) rootView, phEmptyLayout, phRV,
          phRefreshLayout);
    }
    // id holds whichever lookup returned null; for example, it is R.id.phRV when only the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
