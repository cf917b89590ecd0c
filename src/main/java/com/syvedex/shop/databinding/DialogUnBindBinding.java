/*
 * Gives typed access to the dialog_un_bind layout: a LinearLayout root with an ImageView, an
 * EditText, a VerificationCodeView, a TextView and a SubmitTextView. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind checks the five ids in declaration order
 * and throws on the first missing one, so an instance never holds a null view.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class DialogUnBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogUnBindClosePic;

  @NonNull
  public final EditText dialogUnBindCodeEdit;

  /**
   * Custom view from the base widget library; bind assigns the result of findViewById to this
   * type, so the layout entry must be a VerificationCodeView or a subclass.
   */
  @NonNull
  public final VerificationCodeView dialogUnBindCodeView;

  @NonNull
  public final TextView dialogUnBindPhoneTxt;

  @NonNull
  public final SubmitTextView dialogUnbindBtn;

  private DialogUnBindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogUnBindClosePic, @NonNull EditText dialogUnBindCodeEdit,
      @NonNull VerificationCodeView dialogUnBindCodeView, @NonNull TextView dialogUnBindPhoneTxt,
      @NonNull SubmitTextView dialogUnbindBtn) {
    this.rootView = rootView;
    this.dialogUnBindClosePic = dialogUnBindClosePic;
    this.dialogUnBindCodeEdit = dialogUnBindCodeEdit;
    this.dialogUnBindCodeView = dialogUnBindCodeView;
    this.dialogUnBindPhoneTxt = dialogUnBindPhoneTxt;
    this.dialogUnbindBtn = dialogUnbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_un_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_un_bind_closePic;
      ImageView dialogUnBindClosePic = rootView.findViewById(id);
      if (dialogUnBindClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_un_bind_codeEdit;
      EditText dialogUnBindCodeEdit = rootView.findViewById(id);
      if (dialogUnBindCodeEdit == null) {
        break missingId;
      }

      // The resource id here is dialog_un_bindCodeView, without the underscore that the
      // neighbouring ids use, and the layout must declare it with exactly that name for the lookup
      // to succeed.
      id = R.id.dialog_un_bindCodeView;
      VerificationCodeView dialogUnBindCodeView = rootView.findViewById(id);
      if (dialogUnBindCodeView == null) {
        break missingId;
      }

      id = R.id.dialog_un_bind_phoneTxt;
      TextView dialogUnBindPhoneTxt = rootView.findViewById(id);
      if (dialogUnBindPhoneTxt == null) {
        break missingId;
      }

      id = R.id.dialog_unbindBtn;
      SubmitTextView dialogUnbindBtn = rootView.findViewById(id);
      if (dialogUnbindBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root itself.
      return new DialogUnBindBinding((LinearLayout) rootView, dialogUnBindClosePic,
          dialogUnBindCodeEdit, dialogUnBindCodeView, dialogUnBindPhoneTxt, dialogUnbindBtn);
    }
    // id still holds the failing lookup; for example, it is dialog_unbindBtn when only the last
    // view is absent, after four checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
