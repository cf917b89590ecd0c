/*
 * Gives typed access to the dialog_update_address layout: a FrameLayout root with two TextViews,
 * three EditTexts and a SubmitTextView. Either inflate overload inflates the layout and passes the
 * root to bind, the only caller of the private constructor. bind checks the six ids in declaration
 * order and either returns a binding with every field set or throws, naming the first id it did
 * not find.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so callers get only TextView members here; an EditText in the layout would
   * also satisfy the lookup, since EditText extends TextView.
   */
  @NonNull
  public final TextView dialogUpdateAddressAddressEdit;

  @NonNull
  public final TextView dialogUpdateAddressCancelBtn;

  @NonNull
  public final EditText dialogUpdateAddressInfoEdit;

  /**
   * Typed as EditText, so bind throws ClassCastException if the layout gives this id a plain
   * TextView.
   */
  @NonNull
  public final EditText dialogUpdateAddressNameTxt;

  @NonNull
  public final EditText dialogUpdateAddressPhoneEdit;

  @NonNull
  public final SubmitTextView dialogUpdateAddressUpdateBtn;

  private DialogUpdateAddressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogUpdateAddressAddressEdit,
      @NonNull TextView dialogUpdateAddressCancelBtn, @NonNull EditText dialogUpdateAddressInfoEdit,
      @NonNull EditText dialogUpdateAddressNameTxt, @NonNull EditText dialogUpdateAddressPhoneEdit,
      @NonNull SubmitTextView dialogUpdateAddressUpdateBtn) {
    this.rootView = rootView;
    this.dialogUpdateAddressAddressEdit = dialogUpdateAddressAddressEdit;
    this.dialogUpdateAddressCancelBtn = dialogUpdateAddressCancelBtn;
    this.dialogUpdateAddressInfoEdit = dialogUpdateAddressInfoEdit;
    this.dialogUpdateAddressNameTxt = dialogUpdateAddressNameTxt;
    this.dialogUpdateAddressPhoneEdit = dialogUpdateAddressPhoneEdit;
    this.dialogUpdateAddressUpdateBtn = dialogUpdateAddressUpdateBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First check; if this id and dialog_update_address_updateBtn are both absent, the message
      // names this one, since the break leaves at the first failure.
      id = R.id.dialog_update_address_addressEdit;
      TextView dialogUpdateAddressAddressEdit = rootView.findViewById(id);
      if (dialogUpdateAddressAddressEdit == null) {
        break missingId;
      }

      id = R.id.dialog_update_address_cancelBtn;
      TextView dialogUpdateAddressCancelBtn = rootView.findViewById(id);
      if (dialogUpdateAddressCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_update_address_infoEdit;
      EditText dialogUpdateAddressInfoEdit = rootView.findViewById(id);
      if (dialogUpdateAddressInfoEdit == null) {
        break missingId;
      }

      id = R.id.dialog_update_address_nameTxt;
      EditText dialogUpdateAddressNameTxt = rootView.findViewById(id);
      if (dialogUpdateAddressNameTxt == null) {
        break missingId;
      }

      id = R.id.dialog_update_address_phoneEdit;
      EditText dialogUpdateAddressPhoneEdit = rootView.findViewById(id);
      if (dialogUpdateAddressPhoneEdit == null) {
        break missingId;
      }

      id = R.id.dialog_update_address_updateBtn;
      SubmitTextView dialogUpdateAddressUpdateBtn = rootView.findViewById(id);
      if (dialogUpdateAddressUpdateBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be the FrameLayout root, or this
      // cast throws ClassCastException.
      return new DialogUpdateAddressBinding((FrameLayout) rootView, dialogUpdateAddressAddressEdit,
          dialogUpdateAddressCancelBtn, dialogUpdateAddressInfoEdit, dialogUpdateAddressNameTxt,
          dialogUpdateAddressPhoneEdit, dialogUpdateAddressUpdateBtn);
    }
    // getResourceName gives the package:type/name form, so the message shows the id as it is
    // declared rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
