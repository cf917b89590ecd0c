/*
 * Gives typed access to the seven child views of R.layout.activity_bind_phone under a LinearLayout
 * root. These include an EditText, a ClearEditText, a VerificationCodeView and a SubmitTextView.
 * inflate builds the layout and hands the root to bind. bind looks up each id in a fixed order and
 * records the id before each lookup. It then either builds the binding with every view non-null or
 * throws a NullPointerException naming the first id that was not found. The constructor is
 * private, so bind is the only path to an instance.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.ClearEditText;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bindCodeEdit;

  @NonNull
  public final View bindPhoneCodeBg;

  @NonNull
  public final VerificationCodeView bindPhoneCodeView;

  @NonNull
  public final View bindPhoneLine1;

  @NonNull
  public final SubmitTextView bindPhoneNextBtn;

  @NonNull
  public final View bindPhonePhoneBg;

  @NonNull
  public final ClearEditText bindPhonePhoneEdit;

  /**
   * The argument order in bind's final call must follow this parameter list. bindPhoneCodeBg,
   * bindPhoneLine1 and bindPhonePhoneBg are all plain View, so swapping them would compile
   * silently.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText bindCodeEdit,
      @NonNull View bindPhoneCodeBg, @NonNull VerificationCodeView bindPhoneCodeView,
      @NonNull View bindPhoneLine1, @NonNull SubmitTextView bindPhoneNextBtn,
      @NonNull View bindPhonePhoneBg, @NonNull ClearEditText bindPhonePhoneEdit) {
    this.rootView = rootView;
    this.bindCodeEdit = bindCodeEdit;
    this.bindPhoneCodeBg = bindPhoneCodeBg;
    this.bindPhoneCodeView = bindPhoneCodeView;
    this.bindPhoneLine1 = bindPhoneLine1;
    this.bindPhoneNextBtn = bindPhoneNextBtn;
    this.bindPhonePhoneBg = bindPhonePhoneBg;
    this.bindPhonePhoneEdit = bindPhonePhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so the inflater returns the layout
    // root itself. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bind_codeEdit;
      EditText bindCodeEdit = rootView.findViewById(id);
      if (bindCodeEdit == null) {
        break missingId;
      }

      id = R.id.bind_phone_codeBg;
      View bindPhoneCodeBg = rootView.findViewById(id);
      if (bindPhoneCodeBg == null) {
        break missingId;
      }

      id = R.id.bind_phone_codeView;
      VerificationCodeView bindPhoneCodeView = rootView.findViewById(id);
      if (bindPhoneCodeView == null) {
        break missingId;
      }

      id = R.id.bind_phone_line1;
      View bindPhoneLine1 = rootView.findViewById(id);
      if (bindPhoneLine1 == null) {
        break missingId;
      }

      id = R.id.bind_phone_nextBtn;
      SubmitTextView bindPhoneNextBtn = rootView.findViewById(id);
      if (bindPhoneNextBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_phoneBg;
      View bindPhonePhoneBg = rootView.findViewById(id);
      if (bindPhonePhoneBg == null) {
        break missingId;
      }

      id = R.id.bind_phone_phoneEdit;
      ClearEditText bindPhonePhoneEdit = rootView.findViewById(id);
      if (bindPhonePhoneEdit == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root cast throws
      // ClassCastException for any root that is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindCodeEdit, bindPhoneCodeBg,
          bindPhoneCodeView, bindPhoneLine1, bindPhoneNextBtn, bindPhonePhoneBg,
          bindPhonePhoneEdit);
    }
    // If this view's Resources do not know the id, getResourceName throws
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
