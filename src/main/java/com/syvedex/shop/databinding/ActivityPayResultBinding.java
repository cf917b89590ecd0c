/*
 * Gives typed access to the views of the activity_pay_result layout. Either inflate overload loads
 * the layout and passes its root to bind, which looks up seven views by id in a fixed order and,
 * when all are found, hands them with the root to the private constructor. The first id that
 * cannot be found ends in a NullPointerException naming it. Instances hold only these final
 * references, so getRoot and every field point into the same inflated tree.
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

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it inspects to LinearLayout, so a layout
   * whose root is another class fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payResultContentTxt;

  @NonNull
  public final ImageView payResultFaiiledPic;

  @NonNull
  public final TextView payResultLookOrderBtn;

  @NonNull
  public final SubmitTextView payResultPayFailedBtn;

  @NonNull
  public final TextView payResultPaySuccessBtn;

  @NonNull
  public final ImageView payResultSuccessPic;

  @NonNull
  public final TextView payResultTitleTxt;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payResultContentTxt, @NonNull ImageView payResultFaiiledPic,
      @NonNull TextView payResultLookOrderBtn, @NonNull SubmitTextView payResultPayFailedBtn,
      @NonNull TextView payResultPaySuccessBtn, @NonNull ImageView payResultSuccessPic,
      @NonNull TextView payResultTitleTxt) {
    this.rootView = rootView;
    this.payResultContentTxt = payResultContentTxt;
    this.payResultFaiiledPic = payResultFaiiledPic;
    this.payResultLookOrderBtn = payResultLookOrderBtn;
    this.payResultPayFailedBtn = payResultPayFailedBtn;
    this.payResultPaySuccessBtn = payResultPaySuccessBtn;
    this.payResultSuccessPic = payResultSuccessPic;
    this.payResultTitleTxt = payResultTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the call returns the layout root
    // that bind needs rather than the parent; parent only supplies layout params, and attaching is
    // done by addView. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: any break skips the return and falls through to the error, with id still
    // holding the failed lookup. Example: if the first two views exist and the third does not, id
    // equals R.id.pay_result_lookOrderBtn when the break runs.
    missingId: {
      id = R.id.pay_result_contentTxt;
      // findViewById checks the root and its descendants; assigning its result to a typed local
      // casts it, so a view of the wrong class under this id throws ClassCastException instead of
      // breaking.
      TextView payResultContentTxt = rootView.findViewById(id);
      if (payResultContentTxt == null) {
        break missingId;
      }

      id = R.id.pay_result_faiiledPic;
      ImageView payResultFaiiledPic = rootView.findViewById(id);
      if (payResultFaiiledPic == null) {
        break missingId;
      }

      id = R.id.pay_result_lookOrderBtn;
      TextView payResultLookOrderBtn = rootView.findViewById(id);
      if (payResultLookOrderBtn == null) {
        break missingId;
      }

      id = R.id.pay_result_payFailedBtn;
      SubmitTextView payResultPayFailedBtn = rootView.findViewById(id);
      if (payResultPayFailedBtn == null) {
        break missingId;
      }

      id = R.id.pay_result_paySuccessBtn;
      TextView payResultPaySuccessBtn = rootView.findViewById(id);
      if (payResultPaySuccessBtn == null) {
        break missingId;
      }

      id = R.id.pay_result_successPic;
      ImageView payResultSuccessPic = rootView.findViewById(id);
      if (payResultSuccessPic == null) {
        break missingId;
      }

      id = R.id.pay_result_titleTxt;
      TextView payResultTitleTxt = rootView.findViewById(id);
      if (payResultTitleTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast comes after them, so a
      // missing view is reported before a wrong root type.
      return new ActivityPayResultBinding((LinearLayout) rootView, payResultContentTxt,
          payResultFaiiledPic, payResultLookOrderBtn, payResultPayFailedBtn, payResultPaySuccessBtn,
          payResultSuccessPic, payResultTitleTxt);
    }
    // Turns the numeric id into its full resource name, package, type and entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
