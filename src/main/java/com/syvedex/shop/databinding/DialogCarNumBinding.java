/*
 * Binds the dialog_car_num layout, rooted at a ConstraintLayout, to five fields: two Buttons, an
 * EditText, a TextView and one plain View. The inflate overloads inflate that layout and pass its
 * root to bind. bind resolves the five ids in turn and either builds the holder or throws with the
 * name of the first absent id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class DialogCarNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCnCancelBtn;

  @NonNull
  public final Button dialogCnDownBtn;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; no narrower type is
   * assumed.
   */
  @NonNull
  public final View dialogCnLine;

  @NonNull
  public final EditText dialogCnNumEdit;

  @NonNull
  public final TextView dialogCnTitleTxt;

  private DialogCarNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCnCancelBtn, @NonNull Button dialogCnDownBtn,
      @NonNull View dialogCnLine, @NonNull EditText dialogCnNumEdit,
      @NonNull TextView dialogCnTitleTxt) {
    this.rootView = rootView;
    this.dialogCnCancelBtn = dialogCnCancelBtn;
    this.dialogCnDownBtn = dialogCnDownBtn;
    this.dialogCnLine = dialogCnLine;
    this.dialogCnNumEdit = dialogCnNumEdit;
    this.dialogCnTitleTxt = dialogCnTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always sees the layout
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_car_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Suppose both dialog_cn_line and dialog_cn_titleTxt are absent. The two buttons resolve, id
    // is R.id.dialog_cn_line at the break, and only that name appears in the message.
    missingId: {
      id = R.id.dialog_cn_cancelBtn;
      Button dialogCnCancelBtn = rootView.findViewById(id);
      if (dialogCnCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cn_downBtn;
      Button dialogCnDownBtn = rootView.findViewById(id);
      if (dialogCnDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cn_line;
      View dialogCnLine = rootView.findViewById(id);
      if (dialogCnLine == null) {
        break missingId;
      }

      id = R.id.dialog_cn_numEdit;
      EditText dialogCnNumEdit = rootView.findViewById(id);
      if (dialogCnNumEdit == null) {
        break missingId;
      }

      id = R.id.dialog_cn_titleTxt;
      TextView dialogCnTitleTxt = rootView.findViewById(id);
      if (dialogCnTitleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCarNumBinding((ConstraintLayout) rootView, dialogCnCancelBtn,
          dialogCnDownBtn, dialogCnLine, dialogCnNumEdit, dialogCnTitleTxt);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
