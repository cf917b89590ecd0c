/*
 * Binds seven views of the dialog_add_purchase layout to public final fields: five EditTexts, a
 * TextView and a SubmitTextView. The inflate overloads create the tree from that layout and pass
 * its root to bind. bind resolves every view by id and either returns the holder or throws, naming
 * the first absent id. The fields are set once in the private constructor, so a binding stays tied
 * to the tree it was built from.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogAddPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dialogApCancelBtn;

  @NonNull
  public final EditText dialogApCountEdit;

  @NonNull
  public final SubmitTextView dialogApDownBtn;

  @NonNull
  public final EditText dialogApDwEdit;

  @NonNull
  public final EditText dialogApInfoEdit;

  @NonNull
  public final EditText dialogApNameEdit;

  @NonNull
  public final EditText dialogApYsPriceEdit;

  private DialogAddPurchaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dialogApCancelBtn, @NonNull EditText dialogApCountEdit,
      @NonNull SubmitTextView dialogApDownBtn, @NonNull EditText dialogApDwEdit,
      @NonNull EditText dialogApInfoEdit, @NonNull EditText dialogApNameEdit,
      @NonNull EditText dialogApYsPriceEdit) {
    this.rootView = rootView;
    this.dialogApCancelBtn = dialogApCancelBtn;
    this.dialogApCountEdit = dialogApCountEdit;
    this.dialogApDownBtn = dialogApDownBtn;
    this.dialogApDwEdit = dialogApDwEdit;
    this.dialogApInfoEdit = dialogApInfoEdit;
    this.dialogApNameEdit = dialogApNameEdit;
    this.dialogApYsPriceEdit = dialogApYsPriceEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater.
    // If the inflater attached the view, it would return the parent; this way bind always gets the
    // layout's own root. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first null stops the search. If only dialog_ap_ysPriceEdit is absent, the six earlier
    // lookups all run and succeed before the throw names that id.
    missingId: {
      // The cancel and down-button ids are the same constants DialogAdjustPurchaseBinding looks
      // up. Passing those two checks alone therefore does not show which layout the tree came
      // from.
      id = R.id.dialog_ap_cancelBtn;
      TextView dialogApCancelBtn = rootView.findViewById(id);
      if (dialogApCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ap_countEdit;
      EditText dialogApCountEdit = rootView.findViewById(id);
      if (dialogApCountEdit == null) {
        break missingId;
      }

      id = R.id.dialog_ap_downBtn;
      SubmitTextView dialogApDownBtn = rootView.findViewById(id);
      if (dialogApDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ap_dwEdit;
      EditText dialogApDwEdit = rootView.findViewById(id);
      if (dialogApDwEdit == null) {
        break missingId;
      }

      id = R.id.dialog_ap_infoEdit;
      EditText dialogApInfoEdit = rootView.findViewById(id);
      if (dialogApInfoEdit == null) {
        break missingId;
      }

      id = R.id.dialog_ap_nameEdit;
      EditText dialogApNameEdit = rootView.findViewById(id);
      if (dialogApNameEdit == null) {
        break missingId;
      }

      id = R.id.dialog_ap_ysPriceEdit;
      EditText dialogApYsPriceEdit = rootView.findViewById(id);
      if (dialogApYsPriceEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogAddPurchaseBinding((LinearLayoutCompat) rootView, dialogApCancelBtn,
          dialogApCountEdit, dialogApDownBtn, dialogApDwEdit, dialogApInfoEdit, dialogApNameEdit,
          dialogApYsPriceEdit);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
