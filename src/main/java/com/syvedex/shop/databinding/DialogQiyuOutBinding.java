/*
 * Wraps the dialog_qiyu_out layout in a typed holder: a LinearLayout root with a TextView and a
 * SubmitTextView inside it. inflate inflates the layout and passes its root to bind. bind returns
 * the holder only when both children are found by id, and otherwise throws a NullPointerException
 * naming the missing id.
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

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogQiyuOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogQiyuOutCancelBtn;

  @NonNull
  public final SubmitTextView dialogQiyuOutDownBtn;

  private DialogQiyuOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogQiyuOutCancelBtn, @NonNull SubmitTextView dialogQiyuOutDownBtn) {
    this.rootView = rootView;
    this.dialogQiyuOutCancelBtn = dialogQiyuOutCancelBtn;
    this.dialogQiyuOutDownBtn = dialogQiyuOutDownBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no container layout parameters and is not attached anywhere.
   */
  @NonNull
  public static DialogQiyuOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQiyuOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is this layout's root, which
    // bind casts to LinearLayout. When attachToParent is true, the root is added to parent by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_qiyu_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQiyuOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are only two lookups. If dialog_qiyu_out_cancelBtn is missing, the down button is
    // never looked up, and the exception names the cancel id.
    missingId: {
      id = R.id.dialog_qiyu_out_cancelBtn;
      TextView dialogQiyuOutCancelBtn = rootView.findViewById(id);
      if (dialogQiyuOutCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_qiyu_out_downBtn;
      SubmitTextView dialogQiyuOutDownBtn = rootView.findViewById(id);
      if (dialogQiyuOutDownBtn == null) {
        break missingId;
      }

      return new DialogQiyuOutBinding((LinearLayout) rootView, dialogQiyuOutCancelBtn,
          dialogQiyuOutDownBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
