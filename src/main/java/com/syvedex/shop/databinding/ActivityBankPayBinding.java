/*
 * Gives typed access to the bank pay layout's SubmitTextView and TextView under a LinearLayout
 * root. inflate builds R.layout.activity_bank_pay and passes the root to bind. bind resolves
 * bank_pay_btn and then bank_pay_orderNoTxt, and returns a binding only when both exist. Otherwise
 * it throws with the first missing id's resource name.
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

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityBankPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView bankPayBtn;

  @NonNull
  public final TextView bankPayOrderNoTxt;

  private ActivityBankPayBinding(@NonNull LinearLayout rootView, @NonNull SubmitTextView bankPayBtn,
      @NonNull TextView bankPayOrderNoTxt) {
    this.rootView = rootView;
    this.bankPayBtn = bankPayBtn;
    this.bankPayOrderNoTxt = bankPayOrderNoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step, so a given parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bank_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bank_pay_btn;
      SubmitTextView bankPayBtn = rootView.findViewById(id);
      if (bankPayBtn == null) {
        break missingId;
      }

      id = R.id.bank_pay_orderNoTxt;
      TextView bankPayOrderNoTxt = rootView.findViewById(id);
      if (bankPayOrderNoTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBankPayBinding((LinearLayout) rootView, bankPayBtn, bankPayOrderNoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
