/*
 * Wraps the confirm-order layout: a static factory inflates it or takes an existing root, looks up
 * 23 child views by id, and hands them to a private constructor that stores them as final fields.
 * A caller uses inflate(...) or bind(...) once, then reads the public fields and getRoot() for the
 * lifetime of that view tree. No other state is held, so an instance is only valid for the tree it
 * was bound from. Lookup stops at the first view it cannot find and throws, so a binding never
 * exists with a missing child.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.NestedEditText;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * Holds direct references to the views of one inflated activity_confirm_order tree, so callers
 * skip repeated findViewById calls; instances come only from bind, which every inflate overload
 * ends in.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The tree's top view; kept private and exposed through getRoot(), whose LinearLayout return
   * type relies on the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView confirmOrderAddAddressBtn;

  @NonNull
  public final RecyclerView confirmOrderAddressRV;

  @NonNull
  public final TextView confirmOrderAddressState;

  @NonNull
  public final TextView confirmOrderAddressTxt;

  @NonNull
  public final TextView confirmOrderAllPriceTxt;

  @NonNull
  public final LinearLayout confirmOrderBg1;

  @NonNull
  public final LinearLayout confirmOrderBg2;

  @NonNull
  public final LinearLayout confirmOrderBg4;

  @NonNull
  public final TextView confirmOrderCountYfTxt;

  @NonNull
  public final TextView confirmOrderHtTxt;

  @NonNull
  public final TextView confirmOrderJianPriceTxt;

  @NonNull
  public final NestedEditText confirmOrderLyEdit;

  @NonNull
  public final TextView confirmOrderPriceTxt;

  @NonNull
  public final CheckBox confirmOrderReadBox;

  @NonNull
  public final LinearLayout confirmOrderReadLayout;

  @NonNull
  public final TextView confirmOrderRealCountTxt;

  @NonNull
  public final TextView confirmOrderRealPriceTxt;

  @NonNull
  public final TextView confirmOrderShopPriceTxt;

  @NonNull
  public final RecyclerView confirmOrderShopRV;

  @NonNull
  public final SubmitTextView confirmOrderSubmitBtn;

  @NonNull
  public final TextView confirmOrderTxt1;

  @NonNull
  public final TextView confirmOrderTxt2;

  @NonNull
  public final TextView confirmOrderZtState;

  /**
   * Private so the only way to build an instance is through bind, which guarantees each argument
   * is a found, correctly typed view before it gets here.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitTextView confirmOrderAddAddressBtn, @NonNull RecyclerView confirmOrderAddressRV,
      @NonNull TextView confirmOrderAddressState, @NonNull TextView confirmOrderAddressTxt,
      @NonNull TextView confirmOrderAllPriceTxt, @NonNull LinearLayout confirmOrderBg1,
      @NonNull LinearLayout confirmOrderBg2, @NonNull LinearLayout confirmOrderBg4,
      @NonNull TextView confirmOrderCountYfTxt, @NonNull TextView confirmOrderHtTxt,
      @NonNull TextView confirmOrderJianPriceTxt, @NonNull NestedEditText confirmOrderLyEdit,
      @NonNull TextView confirmOrderPriceTxt, @NonNull CheckBox confirmOrderReadBox,
      @NonNull LinearLayout confirmOrderReadLayout, @NonNull TextView confirmOrderRealCountTxt,
      @NonNull TextView confirmOrderRealPriceTxt, @NonNull TextView confirmOrderShopPriceTxt,
      @NonNull RecyclerView confirmOrderShopRV, @NonNull SubmitTextView confirmOrderSubmitBtn,
      @NonNull TextView confirmOrderTxt1, @NonNull TextView confirmOrderTxt2,
      @NonNull TextView confirmOrderZtState) {
    this.rootView = rootView;
    this.confirmOrderAddAddressBtn = confirmOrderAddAddressBtn;
    this.confirmOrderAddressRV = confirmOrderAddressRV;
    this.confirmOrderAddressState = confirmOrderAddressState;
    this.confirmOrderAddressTxt = confirmOrderAddressTxt;
    this.confirmOrderAllPriceTxt = confirmOrderAllPriceTxt;
    this.confirmOrderBg1 = confirmOrderBg1;
    this.confirmOrderBg2 = confirmOrderBg2;
    this.confirmOrderBg4 = confirmOrderBg4;
    this.confirmOrderCountYfTxt = confirmOrderCountYfTxt;
    this.confirmOrderHtTxt = confirmOrderHtTxt;
    this.confirmOrderJianPriceTxt = confirmOrderJianPriceTxt;
    this.confirmOrderLyEdit = confirmOrderLyEdit;
    this.confirmOrderPriceTxt = confirmOrderPriceTxt;
    this.confirmOrderReadBox = confirmOrderReadBox;
    this.confirmOrderReadLayout = confirmOrderReadLayout;
    this.confirmOrderRealCountTxt = confirmOrderRealCountTxt;
    this.confirmOrderRealPriceTxt = confirmOrderRealPriceTxt;
    this.confirmOrderShopPriceTxt = confirmOrderShopPriceTxt;
    this.confirmOrderShopRV = confirmOrderShopRV;
    this.confirmOrderSubmitBtn = confirmOrderSubmitBtn;
    this.confirmOrderTxt1 = confirmOrderTxt1;
    this.confirmOrderTxt2 = confirmOrderTxt2;
    this.confirmOrderZtState = confirmOrderZtState;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout to satisfy ViewBinding with the
   * narrower type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent yet, such as an activity's content view; the root
   * is inflated detached and no parent is used to build its layout params.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent, not the layout's root, when asked to attach; passing parent still lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The detached or just-added root is what bind searches, so both paths give the same binding.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that was not found.
    int id;
    // Each lookup that returns null jumps straight out of this block to the error path; reaching
    // the return at its end means all 23 lookups succeeded.
    missingId: {
      id = R.id.confirm_order_addAddressBtn;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but an incompatible class fails with ClassCastException
      // rather than the missing-view error.
      SubmitTextView confirmOrderAddAddressBtn = rootView.findViewById(id);
      if (confirmOrderAddAddressBtn == null) {
        break missingId;
      }

      id = R.id.confirm_order_addressRV;
      RecyclerView confirmOrderAddressRV = rootView.findViewById(id);
      if (confirmOrderAddressRV == null) {
        break missingId;
      }

      id = R.id.confirm_order_addressState;
      TextView confirmOrderAddressState = rootView.findViewById(id);
      if (confirmOrderAddressState == null) {
        break missingId;
      }

      id = R.id.confirm_order_addressTxt;
      TextView confirmOrderAddressTxt = rootView.findViewById(id);
      if (confirmOrderAddressTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_allPriceTxt;
      TextView confirmOrderAllPriceTxt = rootView.findViewById(id);
      if (confirmOrderAllPriceTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_bg1;
      LinearLayout confirmOrderBg1 = rootView.findViewById(id);
      if (confirmOrderBg1 == null) {
        break missingId;
      }

      id = R.id.confirm_order_bg2;
      LinearLayout confirmOrderBg2 = rootView.findViewById(id);
      if (confirmOrderBg2 == null) {
        break missingId;
      }

      id = R.id.confirm_order_bg4;
      LinearLayout confirmOrderBg4 = rootView.findViewById(id);
      if (confirmOrderBg4 == null) {
        break missingId;
      }

      id = R.id.confirm_order_countYfTxt;
      TextView confirmOrderCountYfTxt = rootView.findViewById(id);
      if (confirmOrderCountYfTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_htTxt;
      TextView confirmOrderHtTxt = rootView.findViewById(id);
      if (confirmOrderHtTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_jianPriceTxt;
      TextView confirmOrderJianPriceTxt = rootView.findViewById(id);
      if (confirmOrderJianPriceTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_lyEdit;
      NestedEditText confirmOrderLyEdit = rootView.findViewById(id);
      if (confirmOrderLyEdit == null) {
        break missingId;
      }

      id = R.id.confirm_order_priceTxt;
      TextView confirmOrderPriceTxt = rootView.findViewById(id);
      if (confirmOrderPriceTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_readBox;
      CheckBox confirmOrderReadBox = rootView.findViewById(id);
      if (confirmOrderReadBox == null) {
        break missingId;
      }

      id = R.id.confirm_order_readLayout;
      LinearLayout confirmOrderReadLayout = rootView.findViewById(id);
      if (confirmOrderReadLayout == null) {
        break missingId;
      }

      id = R.id.confirm_order_realCountTxt;
      TextView confirmOrderRealCountTxt = rootView.findViewById(id);
      if (confirmOrderRealCountTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_realPriceTxt;
      TextView confirmOrderRealPriceTxt = rootView.findViewById(id);
      if (confirmOrderRealPriceTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_shopPriceTxt;
      TextView confirmOrderShopPriceTxt = rootView.findViewById(id);
      if (confirmOrderShopPriceTxt == null) {
        break missingId;
      }

      id = R.id.confirm_order_shopRV;
      RecyclerView confirmOrderShopRV = rootView.findViewById(id);
      if (confirmOrderShopRV == null) {
        break missingId;
      }

      id = R.id.confirm_order_submitBtn;
      SubmitTextView confirmOrderSubmitBtn = rootView.findViewById(id);
      if (confirmOrderSubmitBtn == null) {
        break missingId;
      }

      id = R.id.confirm_order_txt1;
      TextView confirmOrderTxt1 = rootView.findViewById(id);
      if (confirmOrderTxt1 == null) {
        break missingId;
      }

      id = R.id.confirm_order_txt2;
      TextView confirmOrderTxt2 = rootView.findViewById(id);
      if (confirmOrderTxt2 == null) {
        break missingId;
      }

      id = R.id.confirm_order_ztState;
      TextView confirmOrderZtState = rootView.findViewById(id);
      if (confirmOrderZtState == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; bind on any other root type
      // throws ClassCastException even if every child id is present.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, confirmOrderAddAddressBtn,
          confirmOrderAddressRV, confirmOrderAddressState, confirmOrderAddressTxt,
          confirmOrderAllPriceTxt, confirmOrderBg1, confirmOrderBg2, confirmOrderBg4,
          confirmOrderCountYfTxt, confirmOrderHtTxt, confirmOrderJianPriceTxt, confirmOrderLyEdit,
          confirmOrderPriceTxt, confirmOrderReadBox, confirmOrderReadLayout,
          confirmOrderRealCountTxt, confirmOrderRealPriceTxt, confirmOrderShopPriceTxt,
          confirmOrderShopRV, confirmOrderSubmitBtn, confirmOrderTxt1, confirmOrderTxt2,
          confirmOrderZtState);
    }
    // Reached only through a break, with id holding the first lookup in the written order that
    // failed; for example, if confirm_order_addressRV is absent, id still holds that value and
    // getResourceName gives its full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; later ids are never checked, so fixing one layout error
    // can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
