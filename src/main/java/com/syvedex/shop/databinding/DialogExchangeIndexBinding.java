/*
 * Wraps the dialog_exchange_index layout in a typed holder: a LinearLayout root with a
 * SubmitTextView, an ImageView and two TextViews inside it. Both inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be called on a view that already exists.
 * bind builds the holder only when all four children are found by id; otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class DialogExchangeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView dialogEiBtn;

  @NonNull
  public final ImageView dialogEiPic;

  @NonNull
  public final TextView dialogEiStateTxt;

  @NonNull
  public final TextView dialogEiTelTxt;

  private DialogExchangeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitTextView dialogEiBtn, @NonNull ImageView dialogEiPic,
      @NonNull TextView dialogEiStateTxt, @NonNull TextView dialogEiTelTxt) {
    this.rootView = rootView;
    this.dialogEiBtn = dialogEiBtn;
    this.dialogEiPic = dialogEiPic;
    this.dialogEiStateTxt = dialogEiStateTxt;
    this.dialogEiTelTxt = dialogEiTelTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the call returns the layout's own root
   * rather than parent, while parent still shapes the root's layout parameters. The root is then
   * added by hand, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogExchangeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup fails, break leaves this block with id still holding that lookup's id. For
    // example, if dialog_ei_pic is absent, id is R.id.dialog_ei_pic at the throw, and the two
    // later ids are never checked.
    missingId: {
      id = R.id.dialog_ei_btn;
      SubmitTextView dialogEiBtn = rootView.findViewById(id);
      if (dialogEiBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ei_pic;
      ImageView dialogEiPic = rootView.findViewById(id);
      if (dialogEiPic == null) {
        break missingId;
      }

      id = R.id.dialog_ei_stateTxt;
      TextView dialogEiStateTxt = rootView.findViewById(id);
      if (dialogEiStateTxt == null) {
        break missingId;
      }

      id = R.id.dialog_ei_telTxt;
      TextView dialogEiTelTxt = rootView.findViewById(id);
      if (dialogEiTelTxt == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast fails after all four lookups have
      // passed.
      return new DialogExchangeIndexBinding((LinearLayout) rootView, dialogEiBtn, dialogEiPic,
          dialogEiStateTxt, dialogEiTelTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
