/*
 * Binds eight views of the dialog_adjust_purchase layout to public final fields of an immutable
 * holder: an EditText, a SubmitTextView and six TextViews. inflate creates the tree from that
 * layout and hands its root to bind. bind checks each id in turn and builds the holder only when
 * all eight are present. Otherwise it throws, naming the first absent id.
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

public final class DialogAdjustPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogApCancelBtn;

  @NonNull
  public final SubmitTextView dialogApDownBtn;

  @NonNull
  public final EditText dialogApInputEdit;

  /**
   * The four tag views are separate fields rather than an array, so code that treats them as a
   * group must name each one.
   */
  @NonNull
  public final TextView dialogApTag1;

  @NonNull
  public final TextView dialogApTag2;

  @NonNull
  public final TextView dialogApTag3;

  @NonNull
  public final TextView dialogApTag4;

  @NonNull
  public final TextView dialogApTitleTxt;

  /**
   * Runs only after bind has resolved every argument, so none of these fields is ever null once
   * the object exists.
   */
  private DialogAdjustPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogApCancelBtn, @NonNull SubmitTextView dialogApDownBtn,
      @NonNull EditText dialogApInputEdit, @NonNull TextView dialogApTag1,
      @NonNull TextView dialogApTag2, @NonNull TextView dialogApTag3, @NonNull TextView dialogApTag4,
      @NonNull TextView dialogApTitleTxt) {
    this.rootView = rootView;
    this.dialogApCancelBtn = dialogApCancelBtn;
    this.dialogApDownBtn = dialogApDownBtn;
    this.dialogApInputEdit = dialogApInputEdit;
    this.dialogApTag1 = dialogApTag1;
    this.dialogApTag2 = dialogApTag2;
    this.dialogApTag3 = dialogApTag3;
    this.dialogApTag4 = dialogApTag4;
    this.dialogApTitleTxt = dialogApTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; adding it afterwards
    // keeps that root for bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adjust_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before its null test, so at the break id is the failing one. With
    // dialog_ap_tag3 absent, tag1 and tag2 resolve, id becomes R.id.dialog_ap_tag3, and the
    // message names that resource.
    missingId: {
      id = R.id.dialog_ap_cancelBtn;
      TextView dialogApCancelBtn = rootView.findViewById(id);
      if (dialogApCancelBtn == null) {
        break missingId;
      }

      // This is the same id constant as the down button in DialogAddPurchaseBinding. If a tree
      // holds an id more than once, findViewById binds only one of those views.
      id = R.id.dialog_ap_downBtn;
      SubmitTextView dialogApDownBtn = rootView.findViewById(id);
      if (dialogApDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ap_inputEdit;
      EditText dialogApInputEdit = rootView.findViewById(id);
      if (dialogApInputEdit == null) {
        break missingId;
      }

      id = R.id.dialog_ap_tag1;
      TextView dialogApTag1 = rootView.findViewById(id);
      if (dialogApTag1 == null) {
        break missingId;
      }

      id = R.id.dialog_ap_tag2;
      TextView dialogApTag2 = rootView.findViewById(id);
      if (dialogApTag2 == null) {
        break missingId;
      }

      id = R.id.dialog_ap_tag3;
      TextView dialogApTag3 = rootView.findViewById(id);
      if (dialogApTag3 == null) {
        break missingId;
      }

      id = R.id.dialog_ap_tag4;
      TextView dialogApTag4 = rootView.findViewById(id);
      if (dialogApTag4 == null) {
        break missingId;
      }

      id = R.id.dialog_ap_titleTxt;
      TextView dialogApTitleTxt = rootView.findViewById(id);
      if (dialogApTitleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAdjustPurchaseBinding((LinearLayout) rootView, dialogApCancelBtn,
          dialogApDownBtn, dialogApInputEdit, dialogApTag1, dialogApTag2, dialogApTag3, dialogApTag4,
          dialogApTitleTxt);
    }
    // The int id is turned back into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
