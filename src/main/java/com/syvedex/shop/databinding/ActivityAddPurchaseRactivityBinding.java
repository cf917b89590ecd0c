/*
 * Holds typed references to the three text views of layout activity_add_purchase_ractivity. The
 * inflate methods inflate that layout and pass the root to bind, which finds apr_buyBtn,
 * apr_lookBtn and apr_telTxt in that order. bind builds the binding only when all three are
 * present, and otherwise throws naming the first absent one.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityAddPurchaseRactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aprBuyBtn;

  @NonNull
  public final TextView aprLookBtn;

  @NonNull
  public final TextView aprTelTxt;

  private ActivityAddPurchaseRactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aprBuyBtn, @NonNull TextView aprLookBtn, @NonNull TextView aprTelTxt) {
    this.rootView = rootView;
    this.aprBuyBtn = aprBuyBtn;
    this.aprLookBtn = aprLookBtn;
    this.aprTelTxt = aprTelTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPurchaseRactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPurchaseRactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind, and the root is
    // added by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_purchase_ractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPurchaseRactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if apr_buyBtn is found but apr_lookBtn is not, id holds apr_lookBtn's id and
    // apr_telTxt is never searched.
    missingId: {
      id = R.id.apr_buyBtn;
      TextView aprBuyBtn = rootView.findViewById(id);
      if (aprBuyBtn == null) {
        break missingId;
      }

      id = R.id.apr_lookBtn;
      TextView aprLookBtn = rootView.findViewById(id);
      if (aprLookBtn == null) {
        break missingId;
      }

      id = R.id.apr_telTxt;
      TextView aprTelTxt = rootView.findViewById(id);
      if (aprTelTxt == null) {
        break missingId;
      }

      // Reached only with all three views found.
      return new ActivityAddPurchaseRactivityBinding((LinearLayout) rootView, aprBuyBtn,
          aprLookBtn, aprTelTxt);
    }
    // For example, com.syvedex.shop:id/apr_telTxt when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
