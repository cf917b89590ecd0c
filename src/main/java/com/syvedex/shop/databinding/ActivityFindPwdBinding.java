/*
 * Builds and holds typed references to the activity_find_pwd view tree: a LinearLayout root and
 * nine child views found by ID, among them four EditTexts, two ImageViews and a
 * VerificationCodeView. inflate creates the tree and then calls bind, and bind also works on a
 * tree the caller already has. bind checks each view in a fixed order and throws at the first
 * missing one, so a returned instance never holds a null field. No text, input type or listener is
 * set here; all behavior is added by the caller through these fields.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityFindPwdBinding implements ViewBinding {
  /**
   * Private, exposed only via getRoot; the LinearLayout type must match the root of the layout,
   * since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView findPwdBtn;

  @NonNull
  public final EditText findPwdCodeEdit;

  /**
   * Held as its own widget type so the caller can use its API without a cast; this class only
   * stores the reference.
   */
  @NonNull
  public final VerificationCodeView findPwdCodeView;

  @NonNull
  public final TextView findPwdErrorTxt;

  @NonNull
  public final ImageView findPwdLookPic1;

  @NonNull
  public final ImageView findPwdLookPic2;

  @NonNull
  public final EditText findPwdMoblieEdit;

  @NonNull
  public final EditText findPwdPwd1Edit;

  @NonNull
  public final EditText findPwdPwd2Edit;

  private ActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull SubmitTextView findPwdBtn,
      @NonNull EditText findPwdCodeEdit, @NonNull VerificationCodeView findPwdCodeView,
      @NonNull TextView findPwdErrorTxt, @NonNull ImageView findPwdLookPic1,
      @NonNull ImageView findPwdLookPic2, @NonNull EditText findPwdMoblieEdit,
      @NonNull EditText findPwdPwd1Edit, @NonNull EditText findPwdPwd2Edit) {
    this.rootView = rootView;
    this.findPwdBtn = findPwdBtn;
    this.findPwdCodeEdit = findPwdCodeEdit;
    this.findPwdCodeView = findPwdCodeView;
    this.findPwdErrorTxt = findPwdErrorTxt;
    this.findPwdLookPic1 = findPwdLookPic1;
    this.findPwdLookPic2 = findPwdLookPic2;
    this.findPwdMoblieEdit = findPwdMoblieEdit;
    this.findPwdPwd1Edit = findPwdPwd1Edit;
    this.findPwdPwd2Edit = findPwdPwd2Edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied, since no parent is available
    // to create layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the layout root instead of the parent, which
    // bind requires; the parent, if any, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and no parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so the first failed lookup leaves id
    // naming that view; e.g. if find_pwd_lookPic2 is missing, five views are found first and the
    // message names find_pwd_lookPic2.
    missingId: {
      id = R.id.find_pwd_btn;
      SubmitTextView findPwdBtn = rootView.findViewById(id);
      if (findPwdBtn == null) {
        break missingId;
      }

      id = R.id.find_pwd_codeEdit;
      EditText findPwdCodeEdit = rootView.findViewById(id);
      if (findPwdCodeEdit == null) {
        break missingId;
      }

      id = R.id.find_pwd_codeView;
      VerificationCodeView findPwdCodeView = rootView.findViewById(id);
      if (findPwdCodeView == null) {
        break missingId;
      }

      id = R.id.find_pwd_errorTxt;
      TextView findPwdErrorTxt = rootView.findViewById(id);
      if (findPwdErrorTxt == null) {
        break missingId;
      }

      id = R.id.find_pwd_lookPic1;
      ImageView findPwdLookPic1 = rootView.findViewById(id);
      if (findPwdLookPic1 == null) {
        break missingId;
      }

      id = R.id.find_pwd_lookPic2;
      ImageView findPwdLookPic2 = rootView.findViewById(id);
      if (findPwdLookPic2 == null) {
        break missingId;
      }

      // The ID is matched exactly as spelled; a different spelling in the layout makes this lookup
      // return null and bind throw.
      id = R.id.find_pwd_moblieEdit;
      EditText findPwdMoblieEdit = rootView.findViewById(id);
      if (findPwdMoblieEdit == null) {
        break missingId;
      }

      id = R.id.find_pwd_pwd1Edit;
      EditText findPwdPwd1Edit = rootView.findViewById(id);
      if (findPwdPwd1Edit == null) {
        break missingId;
      }

      id = R.id.find_pwd_pwd2Edit;
      EditText findPwdPwd2Edit = rootView.findViewById(id);
      if (findPwdPwd2Edit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new ActivityFindPwdBinding((LinearLayout) rootView, findPwdBtn, findPwdCodeEdit,
          findPwdCodeView, findPwdErrorTxt, findPwdLookPic1, findPwdLookPic2, findPwdMoblieEdit,
          findPwdPwd1Edit, findPwdPwd2Edit);
    }
    // Only reached by a break; it resolves the stored ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
