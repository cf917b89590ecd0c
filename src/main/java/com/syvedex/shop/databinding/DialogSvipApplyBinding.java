/*
 * Gives typed access to the dialog_svip_apply layout: a LinearLayout root with an ImageView, a
 * TextView and a SubmitTextView. Both inflate overloads reach bind, which looks the three ids up
 * in order and either builds the binding or throws, naming the first id it could not find.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogSvipApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSaClosePic;

  @NonNull
  public final TextView dialogSaTitleTxt;

  @NonNull
  public final SubmitTextView dialogSaToApplyBtn;

  private DialogSvipApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSaClosePic, @NonNull TextView dialogSaTitleTxt,
      @NonNull SubmitTextView dialogSaToApplyBtn) {
    this.rootView = rootView;
    this.dialogSaClosePic = dialogSaClosePic;
    this.dialogSaTitleTxt = dialogSaTitleTxt;
    this.dialogSaToApplyBtn = dialogSaToApplyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams; adding to it is a separate step, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_svip_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if this id and dialog_saTitleTxt are both absent, the exception names
      // dialog_saClosePic.
      id = R.id.dialog_saClosePic;
      ImageView dialogSaClosePic = rootView.findViewById(id);
      if (dialogSaClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_saTitleTxt;
      TextView dialogSaTitleTxt = rootView.findViewById(id);
      if (dialogSaTitleTxt == null) {
        break missingId;
      }

      id = R.id.dialog_saToApplyBtn;
      SubmitTextView dialogSaToApplyBtn = rootView.findViewById(id);
      if (dialogSaToApplyBtn == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root, not a child, or this cast throws
      // ClassCastException even after all three lookups succeed.
      return new DialogSvipApplyBinding((LinearLayout) rootView, dialogSaClosePic, dialogSaTitleTxt,
          dialogSaToApplyBtn);
    }
    // Runs only after a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
