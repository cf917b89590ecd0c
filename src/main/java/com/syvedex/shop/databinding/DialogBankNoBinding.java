/*
 * Binds the dialog_bank_no layout, rooted at a FrameLayout, exposing its ImageView, EditText and
 * SubmitTextView as fields. Both inflate overloads end in bind. bind resolves the three views in a
 * fixed order and throws, naming the id, if any of them is absent.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogBankNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogBankNoClosePic;

  @NonNull
  public final EditText dialogBankNoEdit;

  @NonNull
  public final SubmitTextView dialogBankNoSubmitBtn;

  /**
   * Only reachable through bind, after all three lookups have returned non-null views.
   */
  private DialogBankNoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogBankNoClosePic, @NonNull EditText dialogBankNoEdit,
      @NonNull SubmitTextView dialogBankNoSubmitBtn) {
    this.rootView = rootView;
    this.dialogBankNoClosePic = dialogBankNoClosePic;
    this.dialogBankNoEdit = dialogBankNoEdit;
    this.dialogBankNoSubmitBtn = dialogBankNoSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself reaches bind; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bank_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Suppose the EditText is absent. The image lookup succeeds, id becomes
    // R.id.dialog_bank_no_edit, the null check breaks out, and the SubmitTextView is never looked
    // up.
    missingId: {
      id = R.id.dialog_bank_no_closePic;
      ImageView dialogBankNoClosePic = rootView.findViewById(id);
      if (dialogBankNoClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_bank_no_edit;
      EditText dialogBankNoEdit = rootView.findViewById(id);
      if (dialogBankNoEdit == null) {
        break missingId;
      }

      id = R.id.dialog_bank_no_submitBtn;
      SubmitTextView dialogBankNoSubmitBtn = rootView.findViewById(id);
      if (dialogBankNoSubmitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogBankNoBinding((FrameLayout) rootView, dialogBankNoClosePic, dialogBankNoEdit,
          dialogBankNoSubmitBtn);
    }
    // The name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
