/*
 * Wraps the dialog_privacy layout in a typed holder whose root is a ConstraintLayout holding two
 * TextViews, a SubmitTextView and a SuperTextView. Calls go either through inflate, which inflates
 * the layout and then runs bind on its root, or straight to bind with a view the caller already
 * inflated. bind looks up the four children by id and throws a NullPointerException naming the
 * first missing one. Once built, the holder's fields are fixed references into that one view tree.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * 个人信息和隐私使用情况的弹窗
 */
public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * getRoot returns this field. Its type is ConstraintLayout because bind casts the passed view to
   * it, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogPrivacyCancelTxt;

  @NonNull
  public final TextView dialogPrivacyContentTxt;

  @NonNull
  public final SubmitTextView dialogPrivacyDownTxt;

  @NonNull
  public final SuperTextView dialogPrivacyTitleTxt;

  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogPrivacyCancelTxt, @NonNull TextView dialogPrivacyContentTxt,
      @NonNull SubmitTextView dialogPrivacyDownTxt, @NonNull SuperTextView dialogPrivacyTitleTxt) {
    this.rootView = rootView;
    this.dialogPrivacyCancelTxt = dialogPrivacyCancelTxt;
    this.dialogPrivacyContentTxt = dialogPrivacyContentTxt;
    this.dialogPrivacyDownTxt = dialogPrivacyDownTxt;
    this.dialogPrivacyTitleTxt = dialogPrivacyTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no layout parameters from a container, so use the
   * three-argument overload when the view will be placed in one.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.dialog_privacy_cancelTxt;
      TextView dialogPrivacyCancelTxt = rootView.findViewById(id);
      if (dialogPrivacyCancelTxt == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_contentTxt;
      TextView dialogPrivacyContentTxt = rootView.findViewById(id);
      if (dialogPrivacyContentTxt == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_downTxt;
      SubmitTextView dialogPrivacyDownTxt = rootView.findViewById(id);
      if (dialogPrivacyDownTxt == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_titleTxt;
      SuperTextView dialogPrivacyTitleTxt = rootView.findViewById(id);
      if (dialogPrivacyTitleTxt == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((ConstraintLayout) rootView, dialogPrivacyCancelTxt,
          dialogPrivacyContentTxt, dialogPrivacyDownTxt, dialogPrivacyTitleTxt);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // entry in dialog_privacy rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
