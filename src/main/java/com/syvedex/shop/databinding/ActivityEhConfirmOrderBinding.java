/*
 * Wraps the activity_eh_confirm_order layout with the same flow as the confirm-order binding:
 * inflate(...) builds the tree, bind(...) resolves each required child by id, and a private
 * constructor stores the results. It binds 20 views, the same set as ActivityConfirmOrderBinding
 * under ehco_ ids, minus the htTxt, readBox and readLayout views. The binding holds no state
 * beyond these references and the root, and is tied to the tree it was built from. Any missing id
 * stops binding with an exception, so callers can use every field without null checks.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances exist only through bind, so every field refers to a view that was present and of the
 * declared type at bind time.
 */
public final class ActivityEhConfirmOrderBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot(); its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView ehcoAddAddressBtn;

  @NonNull
  public final RecyclerView ehcoAddressRV;

  @NonNull
  public final TextView ehcoAddressState;

  @NonNull
  public final TextView ehcoAddressTxt;

  @NonNull
  public final TextView ehcoAllPriceTxt;

  @NonNull
  public final LinearLayout ehcoBg1;

  @NonNull
  public final LinearLayout ehcoBg2;

  @NonNull
  public final LinearLayout ehcoBg4;

  @NonNull
  public final TextView ehcoCountYfTxt;

  @NonNull
  public final TextView ehcoJianPriceTxt;

  @NonNull
  public final NestedEditText ehcoLyEdit;

  @NonNull
  public final TextView ehcoPriceTxt;

  @NonNull
  public final TextView ehcoRealCountTxt;

  @NonNull
  public final TextView ehcoRealPriceTxt;

  @NonNull
  public final TextView ehcoShopPriceTxt;

  @NonNull
  public final RecyclerView ehcoShopRV;

  @NonNull
  public final SubmitTextView ehcoSubmitBtn;

  @NonNull
  public final TextView ehcoTxt1;

  @NonNull
  public final TextView ehcoTxt2;

  @NonNull
  public final TextView ehcoZtState;

  /**
   * Kept private so no caller can pass null or an unrelated view; bind is the single path that
   * checks each argument before calling it.
   */
  private ActivityEhConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitTextView ehcoAddAddressBtn, @NonNull RecyclerView ehcoAddressRV,
      @NonNull TextView ehcoAddressState, @NonNull TextView ehcoAddressTxt,
      @NonNull TextView ehcoAllPriceTxt, @NonNull LinearLayout ehcoBg1,
      @NonNull LinearLayout ehcoBg2, @NonNull LinearLayout ehcoBg4,
      @NonNull TextView ehcoCountYfTxt, @NonNull TextView ehcoJianPriceTxt,
      @NonNull NestedEditText ehcoLyEdit, @NonNull TextView ehcoPriceTxt,
      @NonNull TextView ehcoRealCountTxt, @NonNull TextView ehcoRealPriceTxt,
      @NonNull TextView ehcoShopPriceTxt, @NonNull RecyclerView ehcoShopRV,
      @NonNull SubmitTextView ehcoSubmitBtn, @NonNull TextView ehcoTxt1,
      @NonNull TextView ehcoTxt2, @NonNull TextView ehcoZtState) {
    this.rootView = rootView;
    this.ehcoAddAddressBtn = ehcoAddAddressBtn;
    this.ehcoAddressRV = ehcoAddressRV;
    this.ehcoAddressState = ehcoAddressState;
    this.ehcoAddressTxt = ehcoAddressTxt;
    this.ehcoAllPriceTxt = ehcoAllPriceTxt;
    this.ehcoBg1 = ehcoBg1;
    this.ehcoBg2 = ehcoBg2;
    this.ehcoBg4 = ehcoBg4;
    this.ehcoCountYfTxt = ehcoCountYfTxt;
    this.ehcoJianPriceTxt = ehcoJianPriceTxt;
    this.ehcoLyEdit = ehcoLyEdit;
    this.ehcoPriceTxt = ehcoPriceTxt;
    this.ehcoRealCountTxt = ehcoRealCountTxt;
    this.ehcoRealPriceTxt = ehcoRealPriceTxt;
    this.ehcoShopPriceTxt = ehcoShopPriceTxt;
    this.ehcoShopRV = ehcoShopRV;
    this.ehcoSubmitBtn = ehcoSubmitBtn;
    this.ehcoTxt1 = ehcoTxt1;
    this.ehcoTxt2 = ehcoTxt2;
    this.ehcoZtState = ehcoZtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for resolving layout params; attachToRoot stays false so the call
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_eh_confirm_order, parent, false);
    // Adds the root manually after inflating; a null parent with attachToParent true fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEhConfirmOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error path knows which
    // view was missing.
    int id;
    // The labeled block turns 20 sequential null checks into one exit point; falling off its end
    // is impossible because the block always returns.
    missingId: {
      id = R.id.ehco_addAddressBtn;
      SubmitTextView ehcoAddAddressBtn = rootView.findViewById(id);
      if (ehcoAddAddressBtn == null) {
        break missingId;
      }

      id = R.id.ehco_addressRV;
      RecyclerView ehcoAddressRV = rootView.findViewById(id);
      if (ehcoAddressRV == null) {
        break missingId;
      }

      id = R.id.ehco_addressState;
      TextView ehcoAddressState = rootView.findViewById(id);
      if (ehcoAddressState == null) {
        break missingId;
      }

      id = R.id.ehco_addressTxt;
      TextView ehcoAddressTxt = rootView.findViewById(id);
      if (ehcoAddressTxt == null) {
        break missingId;
      }

      id = R.id.ehco_allPriceTxt;
      TextView ehcoAllPriceTxt = rootView.findViewById(id);
      if (ehcoAllPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehco_bg1;
      LinearLayout ehcoBg1 = rootView.findViewById(id);
      if (ehcoBg1 == null) {
        break missingId;
      }

      id = R.id.ehco_bg2;
      LinearLayout ehcoBg2 = rootView.findViewById(id);
      if (ehcoBg2 == null) {
        break missingId;
      }

      id = R.id.ehco_bg4;
      LinearLayout ehcoBg4 = rootView.findViewById(id);
      if (ehcoBg4 == null) {
        break missingId;
      }

      id = R.id.ehco_countYfTxt;
      TextView ehcoCountYfTxt = rootView.findViewById(id);
      if (ehcoCountYfTxt == null) {
        break missingId;
      }

      id = R.id.ehco_jianPriceTxt;
      TextView ehcoJianPriceTxt = rootView.findViewById(id);
      if (ehcoJianPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehco_lyEdit;
      NestedEditText ehcoLyEdit = rootView.findViewById(id);
      if (ehcoLyEdit == null) {
        break missingId;
      }

      id = R.id.ehco_priceTxt;
      TextView ehcoPriceTxt = rootView.findViewById(id);
      if (ehcoPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehco_realCountTxt;
      TextView ehcoRealCountTxt = rootView.findViewById(id);
      if (ehcoRealCountTxt == null) {
        break missingId;
      }

      id = R.id.ehco_realPriceTxt;
      TextView ehcoRealPriceTxt = rootView.findViewById(id);
      if (ehcoRealPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehco_shopPriceTxt;
      TextView ehcoShopPriceTxt = rootView.findViewById(id);
      if (ehcoShopPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehco_shopRV;
      RecyclerView ehcoShopRV = rootView.findViewById(id);
      if (ehcoShopRV == null) {
        break missingId;
      }

      id = R.id.ehco_submitBtn;
      SubmitTextView ehcoSubmitBtn = rootView.findViewById(id);
      if (ehcoSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ehco_txt1;
      TextView ehcoTxt1 = rootView.findViewById(id);
      if (ehcoTxt1 == null) {
        break missingId;
      }

      id = R.id.ehco_txt2;
      TextView ehcoTxt2 = rootView.findViewById(id);
      if (ehcoTxt2 == null) {
        break missingId;
      }

      id = R.id.ehco_ztState;
      TextView ehcoZtState = rootView.findViewById(id);
      if (ehcoZtState == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityEhConfirmOrderBinding((LinearLayout) rootView, ehcoAddAddressBtn,
          ehcoAddressRV, ehcoAddressState, ehcoAddressTxt, ehcoAllPriceTxt, ehcoBg1, ehcoBg2,
          ehcoBg4, ehcoCountYfTxt, ehcoJianPriceTxt, ehcoLyEdit, ehcoPriceTxt, ehcoRealCountTxt,
          ehcoRealPriceTxt, ehcoShopPriceTxt, ehcoShopRV, ehcoSubmitBtn, ehcoTxt1, ehcoTxt2,
          ehcoZtState);
    }
    // For example, if ehco_shopRV is the first absent view, every earlier lookup succeeded, id
    // still holds ehco_shopRV, and the message carries its package:id/name string; views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
