/*
 * Wraps an inflated state layout whose FrameLayout root holds two LinearLayouts, a SuperTextView
 * button and a SubmitTextView button, and exposes them as final fields. Either inflate overload
 * builds the tree and passes it to bind. bind looks up the four ids in order and builds the
 * binding only when all exist under the root. The first missing id is reported by resource name in
 * a NullPointerException, so a returned binding has no null field.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class LayoutShopStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout shopStateEmptyLayout;

  /**
   * Typed as the library's SuperTextView, so the view with this id must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SuperTextView shopStateRefreshBtn;

  @NonNull
  public final LinearLayout shopStateShopLayout;

  /**
   * Typed as SubmitTextView from the base widget package; a plain TextView with this id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final SubmitTextView shopStateToBuyBtn;

  /**
   * Private, so instances come only from bind, which checks each argument for null first.
   */
  private LayoutShopStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout shopStateEmptyLayout, @NonNull SuperTextView shopStateRefreshBtn,
      @NonNull LinearLayout shopStateShopLayout, @NonNull SubmitTextView shopStateToBuyBtn) {
    this.rootView = rootView;
    this.shopStateEmptyLayout = shopStateEmptyLayout;
    this.shopStateRefreshBtn = shopStateRefreshBtn;
    this.shopStateShopLayout = shopStateShopLayout;
    this.shopStateToBuyBtn = shopStateToBuyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachment happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_shop_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id left at the view it was looking for, skipping the
    // constructor and reaching the error path.
    missingId: {
      id = R.id.shop_state_emptyLayout;
      LinearLayout shopStateEmptyLayout = rootView.findViewById(id);
      if (shopStateEmptyLayout == null) {
        break missingId;
      }

      id = R.id.shop_state_refreshBtn;
      SuperTextView shopStateRefreshBtn = rootView.findViewById(id);
      if (shopStateRefreshBtn == null) {
        break missingId;
      }

      id = R.id.shop_state_shopLayout;
      LinearLayout shopStateShopLayout = rootView.findViewById(id);
      if (shopStateShopLayout == null) {
        break missingId;
      }

      id = R.id.shop_state_toBuyBtn;
      SubmitTextView shopStateToBuyBtn = rootView.findViewById(id);
      if (shopStateToBuyBtn == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; another root type throws ClassCastException here
      // even when all four children were found.
      return new LayoutShopStateBinding((FrameLayout) rootView, shopStateEmptyLayout,
          shopStateRefreshBtn, shopStateShopLayout, shopStateToBuyBtn);
    }
    // id names the first missing view in check order; for example, with the refresh and buy
    // buttons both absent the message names shop_state_refreshBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
