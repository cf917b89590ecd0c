/*
 * Wraps the item_invoice layout in fifteen typed views besides its ConstraintLayout root. inflate
 * builds the tree from the layout resource and calls bind. bind runs fourteen ID lookups in
 * field-name order and reuses the root itself for itemInvoiceRootLayout. Only when every lookup
 * succeeds does bind call the private constructor, so all fields are non-null and final. Otherwise
 * the first ID not found is turned into a resource name and thrown as a NullPointerException.
 * Callers holding a root already inflated elsewhere can skip inflate and call bind directly.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemInvoiceAddressTxt;

  /**
   * Typed as SuperTextView, so the view under item_invoice_defaultTxt must be that class, not a
   * plain TextView.
   */
  @NonNull
  public final SuperTextView itemInvoiceDefaultTxt;

  @NonNull
  public final TextView itemInvoiceDeleteTxt;

  @NonNull
  public final TextView itemInvoiceEditTxt;

  @NonNull
  public final ImageView itemInvoiceGou;

  /**
   * A ConstraintLayout Group, so one visibility change on it reaches all the views it references.
   */
  @NonNull
  public final Group itemInvoiceGroup;

  /**
   * A second Group, letting a different set of referenced views be shown or hidden separately from
   * itemInvoiceGroup.
   */
  @NonNull
  public final Group itemInvoiceGroup2;

  @NonNull
  public final View itemInvoiceLine1;

  @NonNull
  public final View itemInvoiceLine2;

  @NonNull
  public final View itemInvoiceLine3;

  @NonNull
  public final TextView itemInvoiceNameTxt;

  @NonNull
  public final TextView itemInvoicePhoneTxt;

  /**
   * The root view itself, stored again under this name. It is never found by ID, so it cannot be
   * the ID reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemInvoiceRootLayout;

  @NonNull
  public final TextView itemInvoiceSetDefaultTxt;

  @NonNull
  public final TextView itemInvoiceTimeTxt;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemInvoiceAddressTxt, @NonNull SuperTextView itemInvoiceDefaultTxt,
      @NonNull TextView itemInvoiceDeleteTxt, @NonNull TextView itemInvoiceEditTxt,
      @NonNull ImageView itemInvoiceGou, @NonNull Group itemInvoiceGroup,
      @NonNull Group itemInvoiceGroup2, @NonNull View itemInvoiceLine1,
      @NonNull View itemInvoiceLine2, @NonNull View itemInvoiceLine3,
      @NonNull TextView itemInvoiceNameTxt, @NonNull TextView itemInvoicePhoneTxt,
      @NonNull ConstraintLayout itemInvoiceRootLayout,
      @NonNull TextView itemInvoiceSetDefaultTxt, @NonNull TextView itemInvoiceTimeTxt) {
    this.rootView = rootView;
    this.itemInvoiceAddressTxt = itemInvoiceAddressTxt;
    this.itemInvoiceDefaultTxt = itemInvoiceDefaultTxt;
    this.itemInvoiceDeleteTxt = itemInvoiceDeleteTxt;
    this.itemInvoiceEditTxt = itemInvoiceEditTxt;
    this.itemInvoiceGou = itemInvoiceGou;
    this.itemInvoiceGroup = itemInvoiceGroup;
    this.itemInvoiceGroup2 = itemInvoiceGroup2;
    this.itemInvoiceLine1 = itemInvoiceLine1;
    this.itemInvoiceLine2 = itemInvoiceLine2;
    this.itemInvoiceLine3 = itemInvoiceLine3;
    this.itemInvoiceNameTxt = itemInvoiceNameTxt;
    this.itemInvoicePhoneTxt = itemInvoicePhoneTxt;
    this.itemInvoiceRootLayout = itemInvoiceRootLayout;
    this.itemInvoiceSetDefaultTxt = itemInvoiceSetDefaultTxt;
    this.itemInvoiceTimeTxt = itemInvoiceTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes its ID into id before searching, so after a break id is the
    // first missing view in field-name order. For example, if line2 and phoneTxt are both absent,
    // the ninth step breaks and line2 is reported.
    missingId: {
      id = R.id.item_invoice_addressTxt;
      // findViewById searches the root and all its descendants, returning null when no view
      // carries the ID.
      TextView itemInvoiceAddressTxt = rootView.findViewById(id);
      if (itemInvoiceAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_defaultTxt;
      SuperTextView itemInvoiceDefaultTxt = rootView.findViewById(id);
      if (itemInvoiceDefaultTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_deleteTxt;
      TextView itemInvoiceDeleteTxt = rootView.findViewById(id);
      if (itemInvoiceDeleteTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_editTxt;
      TextView itemInvoiceEditTxt = rootView.findViewById(id);
      if (itemInvoiceEditTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_gou;
      ImageView itemInvoiceGou = rootView.findViewById(id);
      if (itemInvoiceGou == null) {
        break missingId;
      }

      id = R.id.item_invoice_group;
      Group itemInvoiceGroup = rootView.findViewById(id);
      if (itemInvoiceGroup == null) {
        break missingId;
      }

      id = R.id.item_invoice_group2;
      Group itemInvoiceGroup2 = rootView.findViewById(id);
      if (itemInvoiceGroup2 == null) {
        break missingId;
      }

      id = R.id.item_invoice_line1;
      View itemInvoiceLine1 = rootView.findViewById(id);
      if (itemInvoiceLine1 == null) {
        break missingId;
      }

      id = R.id.item_invoice_line2;
      View itemInvoiceLine2 = rootView.findViewById(id);
      if (itemInvoiceLine2 == null) {
        break missingId;
      }

      id = R.id.item_invoice_line3;
      View itemInvoiceLine3 = rootView.findViewById(id);
      if (itemInvoiceLine3 == null) {
        break missingId;
      }

      id = R.id.item_invoice_nameTxt;
      TextView itemInvoiceNameTxt = rootView.findViewById(id);
      if (itemInvoiceNameTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_phoneTxt;
      TextView itemInvoicePhoneTxt = rootView.findViewById(id);
      if (itemInvoicePhoneTxt == null) {
        break missingId;
      }

      // Reuses the root without a lookup and leaves id unchanged. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException before setDefaultTxt and
      // timeTxt are searched.
      ConstraintLayout itemInvoiceRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_invoice_setDefaultTxt;
      TextView itemInvoiceSetDefaultTxt = rootView.findViewById(id);
      if (itemInvoiceSetDefaultTxt == null) {
        break missingId;
      }

      id = R.id.item_invoice_timeTxt;
      TextView itemInvoiceTimeTxt = rootView.findViewById(id);
      if (itemInvoiceTimeTxt == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as itemInvoiceRootLayout, so both
      // fields refer to one object.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, itemInvoiceAddressTxt,
          itemInvoiceDefaultTxt, itemInvoiceDeleteTxt, itemInvoiceEditTxt, itemInvoiceGou,
          itemInvoiceGroup, itemInvoiceGroup2, itemInvoiceLine1, itemInvoiceLine2, itemInvoiceLine3,
          itemInvoiceNameTxt, itemInvoicePhoneTxt, itemInvoiceRootLayout, itemInvoiceSetDefaultTxt,
          itemInvoiceTimeTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
