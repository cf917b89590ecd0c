/*
 * Binds the activity_invoice_info layout, whose root is a LinearLayout, to final fields for its
 * text views so callers can set text on them directly. Both inflate overloads build the tree and
 * forward the root to bind, which checks every id, throws on the first missing one, and only then
 * lets the private constructor store the references.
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

public final class ActivityInvoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceInfoContentTxt;

  @NonNull
  public final TextView invoiceInfoNameTxt;

  @NonNull
  public final TextView invoiceInfoNoTxt;

  @NonNull
  public final TextView invoiceInfoPriceTxt;

  @NonNull
  public final TextView invoiceInfoStateTxt;

  @NonNull
  public final TextView invoiceInfoTimeTxt;

  @NonNull
  public final TextView invoiceInfoWlNoTxt;

  @NonNull
  public final TextView invoiceInfoWlgsTxt;

  /**
   * Reachable only from bind, so every stored view has already passed its null check.
   */
  private ActivityInvoiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceInfoContentTxt, @NonNull TextView invoiceInfoNameTxt,
      @NonNull TextView invoiceInfoNoTxt, @NonNull TextView invoiceInfoPriceTxt,
      @NonNull TextView invoiceInfoStateTxt, @NonNull TextView invoiceInfoTimeTxt,
      @NonNull TextView invoiceInfoWlNoTxt, @NonNull TextView invoiceInfoWlgsTxt) {
    this.rootView = rootView;
    this.invoiceInfoContentTxt = invoiceInfoContentTxt;
    this.invoiceInfoNameTxt = invoiceInfoNameTxt;
    this.invoiceInfoNoTxt = invoiceInfoNoTxt;
    this.invoiceInfoPriceTxt = invoiceInfoPriceTxt;
    this.invoiceInfoStateTxt = invoiceInfoStateTxt;
    this.invoiceInfoTimeTxt = invoiceInfoTimeTxt;
    this.invoiceInfoWlNoTxt = invoiceInfoWlNoTxt;
    this.invoiceInfoWlgsTxt = invoiceInfoWlgsTxt;
  }

  /**
   * Returns the LinearLayout at the top of the layout; a root of any other type makes the cast in
   * bind fail before an instance exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its layout attributes are not turned into
   * LayoutParams until a container adopts it.
   */
  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; attaching
    // is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight lookups are TextView casts; a view with a matching id but another class fails with
   * ClassCastException here instead of the missing-view message.
   */
  @NonNull
  public static ActivityInvoiceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.invoice_info_contentTxt;
      TextView invoiceInfoContentTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoContentTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_nameTxt;
      TextView invoiceInfoNameTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoNameTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_noTxt;
      TextView invoiceInfoNoTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoNoTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_priceTxt;
      TextView invoiceInfoPriceTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoPriceTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_stateTxt;
      TextView invoiceInfoStateTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoStateTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_timeTxt;
      TextView invoiceInfoTimeTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoTimeTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_wlNoTxt;
      TextView invoiceInfoWlNoTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoWlNoTxt == null) {
        break missingId;
      }

      id = R.id.invoice_info_wlgsTxt;
      TextView invoiceInfoWlgsTxt = (TextView) rootView.findViewById(id);
      if (invoiceInfoWlgsTxt == null) {
        break missingId;
      }

      // Only reached once every lookup has succeeded, so none of these arguments is null.
      return new ActivityInvoiceInfoBinding((LinearLayout) rootView, invoiceInfoContentTxt,
          invoiceInfoNameTxt, invoiceInfoNoTxt, invoiceInfoPriceTxt, invoiceInfoStateTxt,
          invoiceInfoTimeTxt, invoiceInfoWlNoTxt, invoiceInfoWlgsTxt);
    }
    // Uses the id of the lookup that failed, so if the price view is absent while the three before
    // it were found, the message names the invoice_info_priceTxt entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
