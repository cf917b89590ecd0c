/*
 * Wraps the dialog_purachase_confrim layout in a typed holder: a LinearLayout root with a nested
 * LinearLayout, a SubmitTextView and three TextViews. inflate inflates the layout without
 * attaching it, optionally adds it to parent, and then passes the root to bind. bind resolves the
 * five children by id in declaration order and builds the holder only if all of them resolve. The
 * first id that fails is reported through a NullPointerException.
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

/**
 * 采购下单的确认界面
 */
public final class DialogPurachaseConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogPcBtnLayout;

  @NonNull
  public final SubmitTextView dialogPcCancelBtn;

  @NonNull
  public final TextView dialogPcDownBtn;

  @NonNull
  public final TextView dialogPcIKonwBtn;

  @NonNull
  public final TextView dialogPcTitleTxt;

  /**
   * This constructor is private and called only from bind, so each field is set once to a view
   * found under the given root.
   */
  private DialogPurachaseConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogPcBtnLayout, @NonNull SubmitTextView dialogPcCancelBtn,
      @NonNull TextView dialogPcDownBtn, @NonNull TextView dialogPcIKonwBtn,
      @NonNull TextView dialogPcTitleTxt) {
    this.rootView = rootView;
    this.dialogPcBtnLayout = dialogPcBtnLayout;
    this.dialogPcCancelBtn = dialogPcCancelBtn;
    this.dialogPcDownBtn = dialogPcDownBtn;
    this.dialogPcIKonwBtn = dialogPcIKonwBtn;
    this.dialogPcTitleTxt = dialogPcTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurachaseConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurachaseConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, which is the view bind
    // needs. parent still supplies the layout parameters, and it is attached below only when
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.dialog_purachase_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurachaseConfrimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btnLayout, cancelBtn, downBtn, iKonwBtn, titleTxt. A layout missing
    // only dialog_pc_titleTxt passes four checks and breaks on the fifth with id equal to
    // R.id.dialog_pc_titleTxt.
    missingId: {
      id = R.id.dialog_pc_btnLayout;
      LinearLayout dialogPcBtnLayout = rootView.findViewById(id);
      if (dialogPcBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_pc_cancelBtn;
      SubmitTextView dialogPcCancelBtn = rootView.findViewById(id);
      if (dialogPcCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pc_downBtn;
      TextView dialogPcDownBtn = rootView.findViewById(id);
      if (dialogPcDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pc_iKonwBtn;
      TextView dialogPcIKonwBtn = rootView.findViewById(id);
      if (dialogPcIKonwBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pc_titleTxt;
      TextView dialogPcTitleTxt = rootView.findViewById(id);
      if (dialogPcTitleTxt == null) {
        break missingId;
      }

      // This line is reached only after all five views were found. The cast then requires the
      // layout root itself to be a LinearLayout.
      return new DialogPurachaseConfrimBinding((LinearLayout) rootView, dialogPcBtnLayout,
          dialogPcCancelBtn, dialogPcDownBtn, dialogPcIKonwBtn, dialogPcTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
