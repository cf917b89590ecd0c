/*
 * Gives typed access to the dialog_tel layout: a LinearLayout root with two TextViews, a
 * SubmitTextView and an EditText. Both inflate overloads pass the inflated root to bind, which
 * checks the four ids in declaration order and either returns a complete binding or throws, naming
 * the first id not found.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTelBuyShopTxt;

  @NonNull
  public final TextView dialogTelCancelBtn;

  @NonNull
  public final SubmitTextView dialogTelDownBtn;

  /**
   * Any entered text lives on this EditText; the binding stores no copy of it.
   */
  @NonNull
  public final EditText dialogTelPhoneEdit;

  private DialogTelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTelBuyShopTxt, @NonNull TextView dialogTelCancelBtn,
      @NonNull SubmitTextView dialogTelDownBtn, @NonNull EditText dialogTelPhoneEdit) {
    this.rootView = rootView;
    this.dialogTelBuyShopTxt = dialogTelBuyShopTxt;
    this.dialogTelCancelBtn = dialogTelCancelBtn;
    this.dialogTelDownBtn = dialogTelDownBtn;
    this.dialogTelPhoneEdit = dialogTelPhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.dialog_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the layout lacks both dialog_tel_buyShopTxt and dialog_tel_phoneEdit, the message names
      // dialog_tel_buyShopTxt, since the break fires at this first check.
      id = R.id.dialog_tel_buyShopTxt;
      TextView dialogTelBuyShopTxt = rootView.findViewById(id);
      if (dialogTelBuyShopTxt == null) {
        break missingId;
      }

      id = R.id.dialog_tel_cancelBtn;
      TextView dialogTelCancelBtn = rootView.findViewById(id);
      if (dialogTelCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tel_downBtn;
      SubmitTextView dialogTelDownBtn = rootView.findViewById(id);
      if (dialogTelDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tel_phoneEdit;
      EditText dialogTelPhoneEdit = rootView.findViewById(id);
      if (dialogTelPhoneEdit == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; passing another view type throws
      // ClassCastException here even when every lookup succeeds.
      return new DialogTelBinding((LinearLayout) rootView, dialogTelBuyShopTxt, dialogTelCancelBtn,
          dialogTelDownBtn, dialogTelPhoneEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so a failed bind leaves nothing half-built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
