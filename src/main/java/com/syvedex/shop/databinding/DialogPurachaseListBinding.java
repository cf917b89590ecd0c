/*
 * Wraps the dialog_purachase_list layout in a typed holder whose root is a LinearLayoutCompat.
 * Below the root sit an ImageView, a SubmitTextView and six TextViews. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then delegate to bind, which is the only
 * path to the private constructor. bind looks up all eight children by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException with that id's resource
 * name. Every field of a returned holder is therefore non-null and points into the same view tree
 * as getRoot.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * 采购下单的界面
 */
public final class DialogPurachaseListBinding implements ViewBinding {
  /**
   * The type comes from the androidx appcompat library. bind casts the passed view to it, so the
   * layout root must be a LinearLayoutCompat or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView dialogPlClose;

  @NonNull
  public final SubmitTextView dialogPlDownBtn;

  @NonNull
  public final TextView dialogPlEndTimeTxt;

  @NonNull
  public final TextView dialogPlResetBtn;

  @NonNull
  public final TextView dialogPlStartTimeTxt;

  @NonNull
  public final TextView dialogPlTime1Txt;

  @NonNull
  public final TextView dialogPlTime3Txt;

  @NonNull
  public final TextView dialogPlTime6Txt;

  /**
   * Each argument has already been checked non-null by bind, and the arguments are passed in the
   * same order in which the lookups ran.
   */
  private DialogPurachaseListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView dialogPlClose, @NonNull SubmitTextView dialogPlDownBtn,
      @NonNull TextView dialogPlEndTimeTxt, @NonNull TextView dialogPlResetBtn,
      @NonNull TextView dialogPlStartTimeTxt, @NonNull TextView dialogPlTime1Txt,
      @NonNull TextView dialogPlTime3Txt, @NonNull TextView dialogPlTime6Txt) {
    this.rootView = rootView;
    this.dialogPlClose = dialogPlClose;
    this.dialogPlDownBtn = dialogPlDownBtn;
    this.dialogPlEndTimeTxt = dialogPlEndTimeTxt;
    this.dialogPlResetBtn = dialogPlResetBtn;
    this.dialogPlStartTimeTxt = dialogPlStartTimeTxt;
    this.dialogPlTime1Txt = dialogPlTime1Txt;
    this.dialogPlTime3Txt = dialogPlTime3Txt;
    this.dialogPlTime6Txt = dialogPlTime6Txt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurachaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurachaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root instead of parent,
    // while parent, if given, still decides the root's layout parameters. Adding it afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purachase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurachaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in a fixed order. If only dialog_pl_time6Txt is absent, seven checks pass,
    // the eighth breaks with id equal to R.id.dialog_pl_time6Txt, and the message names it. If two
    // views are absent, only the one that comes earlier in this order is reported.
    missingId: {
      id = R.id.dialog_pl_close;
      ImageView dialogPlClose = rootView.findViewById(id);
      if (dialogPlClose == null) {
        break missingId;
      }

      id = R.id.dialog_pl_downBtn;
      SubmitTextView dialogPlDownBtn = rootView.findViewById(id);
      if (dialogPlDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pl_endTimeTxt;
      TextView dialogPlEndTimeTxt = rootView.findViewById(id);
      if (dialogPlEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.dialog_pl_resetBtn;
      TextView dialogPlResetBtn = rootView.findViewById(id);
      if (dialogPlResetBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pl_startTimeTxt;
      TextView dialogPlStartTimeTxt = rootView.findViewById(id);
      if (dialogPlStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.dialog_pl_time1Txt;
      TextView dialogPlTime1Txt = rootView.findViewById(id);
      if (dialogPlTime1Txt == null) {
        break missingId;
      }

      id = R.id.dialog_pl_time3Txt;
      TextView dialogPlTime3Txt = rootView.findViewById(id);
      if (dialogPlTime3Txt == null) {
        break missingId;
      }

      id = R.id.dialog_pl_time6Txt;
      TextView dialogPlTime6Txt = rootView.findViewById(id);
      if (dialogPlTime6Txt == null) {
        break missingId;
      }

      return new DialogPurachaseListBinding((LinearLayoutCompat) rootView, dialogPlClose,
          dialogPlDownBtn, dialogPlEndTimeTxt, dialogPlResetBtn, dialogPlStartTimeTxt,
          dialogPlTime1Txt, dialogPlTime3Txt, dialogPlTime6Txt);
    }
    // This line is reached only through a break, with id still holding the failed lookup's id.
    // That id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
