/*
 * Wraps the dialog_permissioin_reason layout in a typed holder: a LinearLayout root with two
 * TextViews, a SubmitTextView and a SuperTextView from the com.coorchice library. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id in a fixed
 * order and constructs the holder only when every lookup succeeds; a missing child ends in a
 * NullPointerException carrying that id's resource name. Fields are final and public, so callers
 * read the views directly and never reassign them.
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

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * 权限说明的弹窗
 */
public final class DialogPermissioinReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPrCancelTxt;

  @NonNull
  public final TextView dialogPrContentTxt;

  @NonNull
  public final SubmitTextView dialogPrDownTxt;

  @NonNull
  public final SuperTextView dialogPrTitleTxt;

  private DialogPermissioinReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPrCancelTxt, @NonNull TextView dialogPrContentTxt,
      @NonNull SubmitTextView dialogPrDownTxt, @NonNull SuperTextView dialogPrTitleTxt) {
    this.rootView = rootView;
    this.dialogPrCancelTxt = dialogPrCancelTxt;
    this.dialogPrContentTxt = dialogPrContentTxt;
    this.dialogPrDownTxt = dialogPrDownTxt;
    this.dialogPrTitleTxt = dialogPrTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissioinReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissioinReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is the inflated root that bind
    // expects; passing true would return parent instead. The root is added below only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_permissioin_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissioinReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cancel, content, down, title. If both dialog_pr_contentTxt and
    // dialog_pr_titleTxt were missing, the break on the content lookup fires first, so only
    // dialog_pr_contentTxt is named.
    missingId: {
      id = R.id.dialog_pr_cancelTxt;
      TextView dialogPrCancelTxt = rootView.findViewById(id);
      if (dialogPrCancelTxt == null) {
        break missingId;
      }

      id = R.id.dialog_pr_contentTxt;
      TextView dialogPrContentTxt = rootView.findViewById(id);
      if (dialogPrContentTxt == null) {
        break missingId;
      }

      id = R.id.dialog_pr_downTxt;
      SubmitTextView dialogPrDownTxt = rootView.findViewById(id);
      if (dialogPrDownTxt == null) {
        break missingId;
      }

      id = R.id.dialog_pr_titleTxt;
      SuperTextView dialogPrTitleTxt = rootView.findViewById(id);
      if (dialogPrTitleTxt == null) {
        break missingId;
      }

      return new DialogPermissioinReasonBinding((LinearLayout) rootView, dialogPrCancelTxt,
          dialogPrContentTxt, dialogPrDownTxt, dialogPrTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
