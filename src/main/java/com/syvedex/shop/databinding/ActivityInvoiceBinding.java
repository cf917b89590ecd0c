/*
 * Turns the activity_invoice layout into an object holding typed references to its views, so
 * callers reach each widget through a field instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and hand its root to bind, which is the only caller of the private
 * constructor. bind looks up every required id under the root, stops at the first one that is
 * absent and throws, so an instance exists only when all fields are non-null. The fields are final
 * and set once, so the references never change for the life of the binding.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * Holding an instance keeps references to every bound view and, through them, the whole inflated
 * tree.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot, whose return type
   * is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceAddBtn;

  @NonNull
  public final EditText invoiceAddressEdit;

  @NonNull
  public final EditText invoiceBankEdit;

  @NonNull
  public final EditText invoiceBankNameEdit;

  @NonNull
  public final View invoiceBottomBg;

  @NonNull
  public final EditText invoiceCompanyNameEdit;

  @NonNull
  public final EditText invoiceNoEdit;

  @NonNull
  public final EditText invoicePhoneEdit;

  @NonNull
  public final RadioButton invoiceRadio2;

  @NonNull
  public final RadioGroup invoiceRg;

  @NonNull
  public final RecyclerView invoiceRv;

  @NonNull
  public final SubmitTextView invoiceSaveBtn;

  @NonNull
  public final LinearLayout invoiceType2Layout;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Private so that bind, after its null checks, is the only way to create a binding; it only
   * stores each argument.
   */
  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceAddBtn, @NonNull EditText invoiceAddressEdit,
      @NonNull EditText invoiceBankEdit, @NonNull EditText invoiceBankNameEdit,
      @NonNull View invoiceBottomBg, @NonNull EditText invoiceCompanyNameEdit,
      @NonNull EditText invoiceNoEdit, @NonNull EditText invoicePhoneEdit,
      @NonNull RadioButton invoiceRadio2, @NonNull RadioGroup invoiceRg,
      @NonNull RecyclerView invoiceRv, @NonNull SubmitTextView invoiceSaveBtn,
      @NonNull LinearLayout invoiceType2Layout, @NonNull LinearLayout toolAppBarLayout,
      @NonNull Toolbar toolBar, @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.invoiceAddBtn = invoiceAddBtn;
    this.invoiceAddressEdit = invoiceAddressEdit;
    this.invoiceBankEdit = invoiceBankEdit;
    this.invoiceBankNameEdit = invoiceBankNameEdit;
    this.invoiceBottomBg = invoiceBottomBg;
    this.invoiceCompanyNameEdit = invoiceCompanyNameEdit;
    this.invoiceNoEdit = invoiceNoEdit;
    this.invoicePhoneEdit = invoicePhoneEdit;
    this.invoiceRadio2 = invoiceRadio2;
    this.invoiceRg = invoiceRg;
    this.invoiceRv = invoiceRv;
    this.invoiceSaveBtn = invoiceSaveBtn;
    this.invoiceType2Layout = invoiceType2Layout;
    this.toolAppBarLayout = toolAppBarLayout;
    this.toolBar = toolBar;
    this.toolBarStatusView = toolBarStatusView;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * Returns the layout's outermost view, which is what a caller passes to setContentView or adds
   * to a parent; every other field is this view or one of its descendants, because findViewById
   * searches the view and its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is returned detached.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only so the root receives LayoutParams generated by that parent,
   * then attaches it by hand; attachToParent may be true only when parent is non-null.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in the order written below; if several are absent, only the first in
   * this order is reported. A view whose class differs from the declared type fails with
   * ClassCastException at its cast rather than with the missing-view error.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, while
    // the success path returns from inside it.
    missingId: {
      id = R.id.invoice_addBtn;
      TextView invoiceAddBtn = (TextView) rootView.findViewById(id);
      if (invoiceAddBtn == null) {
        break missingId;
      }

      id = R.id.invoice_addressEdit;
      EditText invoiceAddressEdit = (EditText) rootView.findViewById(id);
      if (invoiceAddressEdit == null) {
        break missingId;
      }

      id = R.id.invoice_bankEdit;
      EditText invoiceBankEdit = (EditText) rootView.findViewById(id);
      if (invoiceBankEdit == null) {
        break missingId;
      }

      id = R.id.invoice_bankNameEdit;
      EditText invoiceBankNameEdit = (EditText) rootView.findViewById(id);
      if (invoiceBankNameEdit == null) {
        break missingId;
      }

      id = R.id.invoice_bottomBg;
      // Declared as plain View, so there is no cast and any view type with this id is accepted.
      View invoiceBottomBg = rootView.findViewById(id);
      if (invoiceBottomBg == null) {
        break missingId;
      }

      id = R.id.invoice_companyNameEdit;
      EditText invoiceCompanyNameEdit = (EditText) rootView.findViewById(id);
      if (invoiceCompanyNameEdit == null) {
        break missingId;
      }

      id = R.id.invoice_noEdit;
      EditText invoiceNoEdit = (EditText) rootView.findViewById(id);
      if (invoiceNoEdit == null) {
        break missingId;
      }

      id = R.id.invoice_phoneEdit;
      EditText invoicePhoneEdit = (EditText) rootView.findViewById(id);
      if (invoicePhoneEdit == null) {
        break missingId;
      }

      id = R.id.invoice_radio2;
      RadioButton invoiceRadio2 = (RadioButton) rootView.findViewById(id);
      if (invoiceRadio2 == null) {
        break missingId;
      }

      id = R.id.invoice_rg;
      RadioGroup invoiceRg = (RadioGroup) rootView.findViewById(id);
      if (invoiceRg == null) {
        break missingId;
      }

      id = R.id.invoice_rv;
      RecyclerView invoiceRv = (RecyclerView) rootView.findViewById(id);
      if (invoiceRv == null) {
        break missingId;
      }

      id = R.id.invoice_saveBtn;
      SubmitTextView invoiceSaveBtn = (SubmitTextView) rootView.findViewById(id);
      if (invoiceSaveBtn == null) {
        break missingId;
      }

      id = R.id.invoice_type2Layout;
      LinearLayout invoiceType2Layout = (LinearLayout) rootView.findViewById(id);
      if (invoiceType2Layout == null) {
        break missingId;
      }

      id = R.id.tool_app_barLayout;
      LinearLayout toolAppBarLayout = (LinearLayout) rootView.findViewById(id);
      if (toolAppBarLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_statusView;
      View toolBarStatusView = rootView.findViewById(id);
      if (toolBarStatusView == null) {
        break missingId;
      }

      id = R.id.tool_bar_title;
      TextView toolBarTitle = (TextView) rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root itself must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityInvoiceBinding((ConstraintLayout) rootView, invoiceAddBtn,
          invoiceAddressEdit, invoiceBankEdit, invoiceBankNameEdit, invoiceBottomBg,
          invoiceCompanyNameEdit, invoiceNoEdit, invoicePhoneEdit, invoiceRadio2, invoiceRg,
          invoiceRv, invoiceSaveBtn, invoiceType2Layout, toolAppBarLayout, toolBar, toolBarStatusView,
          toolBarTitle);
    }
    // getResourceName expands the failing id into a package:type/entry name, so a missing
    // RecyclerView yields a message ending in id/invoice_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
