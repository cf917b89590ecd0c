/*
 * Gives typed access to the dialog_svip_open layout: a LinearLayout root with a CheckBox, an
 * ImageView, a SubmitTextView and a TextView. Both inflate overloads end in bind, the only caller
 * of the private constructor, so each instance holds four non-null child views found under the
 * root.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogSvipOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dialogSoBox;

  @NonNull
  public final ImageView dialogSoClosePic;

  @NonNull
  public final SubmitTextView dialogSoToApplyBtn;

  @NonNull
  public final TextView dialogSoxyTxt;

  private DialogSvipOpenBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dialogSoBox,
      @NonNull ImageView dialogSoClosePic, @NonNull SubmitTextView dialogSoToApplyBtn,
      @NonNull TextView dialogSoxyTxt) {
    this.rootView = rootView;
    this.dialogSoBox = dialogSoBox;
    this.dialogSoClosePic = dialogSoClosePic;
    this.dialogSoToApplyBtn = dialogSoToApplyBtn;
    this.dialogSoxyTxt = dialogSoxyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflation itself never adds
    // the view; the addView call below is the single attach.
    View root = inflater.inflate(R.layout.dialog_svip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The CheckBox is looked up first; a view with this id that is not a CheckBox throws
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.dialog_soBox;
      CheckBox dialogSoBox = rootView.findViewById(id);
      if (dialogSoBox == null) {
        break missingId;
      }

      id = R.id.dialog_soClosePic;
      ImageView dialogSoClosePic = rootView.findViewById(id);
      if (dialogSoClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_soToApplyBtn;
      SubmitTextView dialogSoToApplyBtn = rootView.findViewById(id);
      if (dialogSoToApplyBtn == null) {
        break missingId;
      }

      id = R.id.dialog_soxyTxt;
      TextView dialogSoxyTxt = rootView.findViewById(id);
      if (dialogSoxyTxt == null) {
        break missingId;
      }

      // Requires rootView to be the LinearLayout root itself.
      return new DialogSvipOpenBinding((LinearLayout) rootView, dialogSoBox, dialogSoClosePic,
          dialogSoToApplyBtn, dialogSoxyTxt);
    }
    // id holds the last value assigned before the break; for example, it is dialog_soxyTxt when
    // only that view is missing, since the three earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
