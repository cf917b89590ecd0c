/*
 * Binds the activity_pay_select layout, whose root is a FrameLayout, to thirteen typed fields.
 * inflate loads the layout and hands its root to bind, which checks each id in declaration order
 * and stops at the first absent one with a NullPointerException naming it. Only after every lookup
 * succeeds does bind cast the root and call the private constructor, so a constructed instance
 * never holds a null view. The three RadioButton fields are separate references, and nothing in
 * this class links their checked states.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityPaySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.line1 satisfies bind; it is also the
   * first id checked, so it is named when several are absent.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout paySelectAliPayLayout;

  /**
   * Like the other two line fields, a plain View whose only requirement in bind is to exist under
   * its id.
   */
  @NonNull
  public final View paySelectAliPayLine;

  @NonNull
  public final RadioButton paySelectAliPayRadio;

  @NonNull
  public final LinearLayout paySelectBankLayout;

  @NonNull
  public final View paySelectBankLine;

  @NonNull
  public final RadioButton paySelectBankRadio;

  /**
   * All views below keep the same non-null guarantee as the fields above, because bind breaks out
   * before the constructor whenever one is absent.
   */
  @NonNull
  public final ImageView paySelectClosePic;

  @NonNull
  public final TextView paySelectPriceTxt;

  @NonNull
  public final SubmitTextView paySelectToPayBtn;

  @NonNull
  public final LinearLayout paySelectWechatPayLayout;

  @NonNull
  public final View paySelectWechatPayLine;

  @NonNull
  public final RadioButton paySelectWechatRadio;

  /**
   * Arguments arrive in the same order bind looks them up; only bind calls this, so none of them
   * is null.
   */
  private ActivityPaySelectBinding(@NonNull FrameLayout rootView, @NonNull View line1,
      @NonNull LinearLayout paySelectAliPayLayout, @NonNull View paySelectAliPayLine,
      @NonNull RadioButton paySelectAliPayRadio, @NonNull LinearLayout paySelectBankLayout,
      @NonNull View paySelectBankLine, @NonNull RadioButton paySelectBankRadio,
      @NonNull ImageView paySelectClosePic, @NonNull TextView paySelectPriceTxt,
      @NonNull SubmitTextView paySelectToPayBtn, @NonNull LinearLayout paySelectWechatPayLayout,
      @NonNull View paySelectWechatPayLine, @NonNull RadioButton paySelectWechatRadio) {
    this.rootView = rootView;
    this.line1 = line1;
    this.paySelectAliPayLayout = paySelectAliPayLayout;
    this.paySelectAliPayLine = paySelectAliPayLine;
    this.paySelectAliPayRadio = paySelectAliPayRadio;
    this.paySelectBankLayout = paySelectBankLayout;
    this.paySelectBankLine = paySelectBankLine;
    this.paySelectBankRadio = paySelectBankRadio;
    this.paySelectClosePic = paySelectClosePic;
    this.paySelectPriceTxt = paySelectPriceTxt;
    this.paySelectToPayBtn = paySelectToPayBtn;
    this.paySelectWechatPayLayout = paySelectWechatPayLayout;
    this.paySelectWechatPayLine = paySelectWechatPayLine;
    this.paySelectWechatRadio = paySelectWechatRadio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated FrameLayout rather than parent; if
    // attaching is requested, addView below does it, and parent must then be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break anywhere in this block carries the current id to the code after it. Example: if the
    // bank layout and radio are both absent, the break fires at R.id.pay_select_bankLayout, the
    // earlier lookup, so that is the id reported.
    missingId: {
      id = R.id.line1;
      // findViewById also matches the root itself and searches its whole subtree; for typed locals
      // below, a view of another class under the id throws ClassCastException rather than reaching
      // the break.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pay_select_aliPayLayout;
      LinearLayout paySelectAliPayLayout = rootView.findViewById(id);
      if (paySelectAliPayLayout == null) {
        break missingId;
      }

      id = R.id.pay_select_aliPayLine;
      View paySelectAliPayLine = rootView.findViewById(id);
      if (paySelectAliPayLine == null) {
        break missingId;
      }

      id = R.id.pay_select_aliPayRadio;
      RadioButton paySelectAliPayRadio = rootView.findViewById(id);
      if (paySelectAliPayRadio == null) {
        break missingId;
      }

      id = R.id.pay_select_bankLayout;
      LinearLayout paySelectBankLayout = rootView.findViewById(id);
      if (paySelectBankLayout == null) {
        break missingId;
      }

      id = R.id.pay_select_bankLine;
      View paySelectBankLine = rootView.findViewById(id);
      if (paySelectBankLine == null) {
        break missingId;
      }

      id = R.id.pay_select_bankRadio;
      RadioButton paySelectBankRadio = rootView.findViewById(id);
      if (paySelectBankRadio == null) {
        break missingId;
      }

      id = R.id.pay_select_closePic;
      ImageView paySelectClosePic = rootView.findViewById(id);
      if (paySelectClosePic == null) {
        break missingId;
      }

      id = R.id.pay_select_priceTxt;
      TextView paySelectPriceTxt = rootView.findViewById(id);
      if (paySelectPriceTxt == null) {
        break missingId;
      }

      id = R.id.pay_select_toPayBtn;
      SubmitTextView paySelectToPayBtn = rootView.findViewById(id);
      if (paySelectToPayBtn == null) {
        break missingId;
      }

      id = R.id.pay_select_wechatPayLayout;
      LinearLayout paySelectWechatPayLayout = rootView.findViewById(id);
      if (paySelectWechatPayLayout == null) {
        break missingId;
      }

      id = R.id.pay_select_wechatPayLine;
      View paySelectWechatPayLine = rootView.findViewById(id);
      if (paySelectWechatPayLine == null) {
        break missingId;
      }

      id = R.id.pay_select_wechatRadio;
      RadioButton paySelectWechatRadio = rootView.findViewById(id);
      if (paySelectWechatRadio == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null; a root that is not a FrameLayout
      // throws ClassCastException here, after the lookups.
      return new ActivityPaySelectBinding((FrameLayout) rootView, line1, paySelectAliPayLayout,
          paySelectAliPayLine, paySelectAliPayRadio, paySelectBankLayout, paySelectBankLine,
          paySelectBankRadio, paySelectClosePic, paySelectPriceTxt, paySelectToPayBtn,
          paySelectWechatPayLayout, paySelectWechatPayLine, paySelectWechatRadio);
    }
    // id still holds the failed lookup; getResourceName expands it into package, type and entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
