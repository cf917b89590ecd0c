/*
 * Binds the dialog_bank_pay layout, whose root must be a LinearLayout, together with its single
 * ImageView found by R.id.dialog_bank_payClosePic.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class DialogBankPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBankPayClosePic;

  private DialogBankPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBankPayClosePic) {
    this.rootView = rootView;
    this.dialogBankPayClosePic = dialogBankPayClosePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_bank_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one required view, the block can break only with that view's id. Any failure
    // message therefore names dialog_bank_payClosePic.
    missingId: {
      id = R.id.dialog_bank_payClosePic;
      ImageView dialogBankPayClosePic = rootView.findViewById(id);
      if (dialogBankPayClosePic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBankPayBinding((LinearLayout) rootView, dialogBankPayClosePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
