/*
 * Wraps the activity_login layout, rooted in a MyNestedScrollView, in an object with one final
 * field per required view, mixing platform widgets with SuperTextView, ClearEditText,
 * VerificationCodeView and SubmitTextView. Callers create it through inflate or bind, and inflate
 * always ends in bind, which walks the ids in a fixed order, throws at the first that is missing
 * and otherwise passes every view to the private constructor. Once built, the binding never
 * changes which views it refers to; it only caches lookups, and state such as entered text stays
 * in the views themselves.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.ClearEditText;
import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

/**
 * An instance holds references to all bound views, so keeping it reachable keeps the whole login
 * view tree reachable.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as MyNestedScrollView so getRoot can return the scrolling container without a cast at
   * the call site.
   */
  @NonNull
  private final MyNestedScrollView rootView;

  @NonNull
  public final View loginBg;

  @NonNull
  public final CheckBox loginBox;

  @NonNull
  public final LinearLayout loginBoxLayout;

  @NonNull
  public final FrameLayout loginChangeLayout;

  @NonNull
  public final TextView loginChangeTxt;

  @NonNull
  public final EditText loginCodeEdit;

  @NonNull
  public final VerificationCodeView loginCodeView;

  @NonNull
  public final TextView loginForgetPwdTxt;

  @NonNull
  public final LinearLayout loginLayout1;

  @NonNull
  public final SubmitTextView loginLoginBtn;

  @NonNull
  public final SuperTextView loginLoginCodeBtn;

  @NonNull
  public final ImageView loginLogoPic;

  @NonNull
  public final ImageView loginLookPwdPic;

  @NonNull
  public final ClearEditText loginPhoneEdit;

  @NonNull
  public final EditText loginPwdEdit;

  @NonNull
  public final ImageView loginQqPic;

  @NonNull
  public final SuperTextView loginRegisterBtn;

  @NonNull
  public final TextView loginTxt1;

  @NonNull
  public final TextView loginTxt2;

  @NonNull
  public final ImageView loginWechatPic;

  @NonNull
  public final TextView loginXyTxt;

  @NonNull
  public final TextView loginZcTxt;

  private ActivityLoginBinding(@NonNull MyNestedScrollView rootView, @NonNull View loginBg,
      @NonNull CheckBox loginBox, @NonNull LinearLayout loginBoxLayout,
      @NonNull FrameLayout loginChangeLayout, @NonNull TextView loginChangeTxt,
      @NonNull EditText loginCodeEdit, @NonNull VerificationCodeView loginCodeView,
      @NonNull TextView loginForgetPwdTxt, @NonNull LinearLayout loginLayout1,
      @NonNull SubmitTextView loginLoginBtn, @NonNull SuperTextView loginLoginCodeBtn,
      @NonNull ImageView loginLogoPic, @NonNull ImageView loginLookPwdPic,
      @NonNull ClearEditText loginPhoneEdit, @NonNull EditText loginPwdEdit,
      @NonNull ImageView loginQqPic, @NonNull SuperTextView loginRegisterBtn,
      @NonNull TextView loginTxt1, @NonNull TextView loginTxt2, @NonNull ImageView loginWechatPic,
      @NonNull TextView loginXyTxt, @NonNull TextView loginZcTxt) {
    this.rootView = rootView;
    this.loginBg = loginBg;
    this.loginBox = loginBox;
    this.loginBoxLayout = loginBoxLayout;
    this.loginChangeLayout = loginChangeLayout;
    this.loginChangeTxt = loginChangeTxt;
    this.loginCodeEdit = loginCodeEdit;
    this.loginCodeView = loginCodeView;
    this.loginForgetPwdTxt = loginForgetPwdTxt;
    this.loginLayout1 = loginLayout1;
    this.loginLoginBtn = loginLoginBtn;
    this.loginLoginCodeBtn = loginLoginCodeBtn;
    this.loginLogoPic = loginLogoPic;
    this.loginLookPwdPic = loginLookPwdPic;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginPwdEdit = loginPwdEdit;
    this.loginQqPic = loginQqPic;
    this.loginRegisterBtn = loginRegisterBtn;
    this.loginTxt1 = loginTxt1;
    this.loginTxt2 = loginTxt2;
    this.loginWechatPic = loginWechatPic;
    this.loginXyTxt = loginXyTxt;
    this.loginZcTxt = loginZcTxt;
  }

  /**
   * Returns the same root view on every call; the binding never inflates a second tree.
   */
  @Override
  @NonNull
  public MyNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into LayoutParams until a
   * container adopts it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but attachToParent may be true only when parent is non-null, since
   * attaching calls addView on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields LayoutParams suited to that parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in the order written below, starting with login_bg; the first absent
   * one aborts the rest, so a layout missing both login_box and login_txt2 reports login_box.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.login_bg;
      // No cast: login_bg is kept as a plain View, so any view type satisfies it.
      View loginBg = rootView.findViewById(id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_box;
      CheckBox loginBox = (CheckBox) rootView.findViewById(id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.login_boxLayout;
      LinearLayout loginBoxLayout = (LinearLayout) rootView.findViewById(id);
      if (loginBoxLayout == null) {
        break missingId;
      }

      id = R.id.login_changeLayout;
      FrameLayout loginChangeLayout = (FrameLayout) rootView.findViewById(id);
      if (loginChangeLayout == null) {
        break missingId;
      }

      id = R.id.login_changeTxt;
      TextView loginChangeTxt = (TextView) rootView.findViewById(id);
      if (loginChangeTxt == null) {
        break missingId;
      }

      id = R.id.login_codeEdit;
      EditText loginCodeEdit = (EditText) rootView.findViewById(id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.login_codeView;
      // Casts to library and project widget types fail with ClassCastException if the layout uses
      // another class for the id, which surfaces differently from a missing id.
      VerificationCodeView loginCodeView = (VerificationCodeView) rootView.findViewById(id);
      if (loginCodeView == null) {
        break missingId;
      }

      id = R.id.login_forgetPwdTxt;
      TextView loginForgetPwdTxt = (TextView) rootView.findViewById(id);
      if (loginForgetPwdTxt == null) {
        break missingId;
      }

      id = R.id.login_layout1;
      LinearLayout loginLayout1 = (LinearLayout) rootView.findViewById(id);
      if (loginLayout1 == null) {
        break missingId;
      }

      id = R.id.login_loginBtn;
      SubmitTextView loginLoginBtn = (SubmitTextView) rootView.findViewById(id);
      if (loginLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_loginCodeBtn;
      SuperTextView loginLoginCodeBtn = (SuperTextView) rootView.findViewById(id);
      if (loginLoginCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_logoPic;
      ImageView loginLogoPic = (ImageView) rootView.findViewById(id);
      if (loginLogoPic == null) {
        break missingId;
      }

      id = R.id.login_lookPwdPic;
      ImageView loginLookPwdPic = (ImageView) rootView.findViewById(id);
      if (loginLookPwdPic == null) {
        break missingId;
      }

      id = R.id.login_phoneEdit;
      ClearEditText loginPhoneEdit = (ClearEditText) rootView.findViewById(id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.login_pwdEdit;
      EditText loginPwdEdit = (EditText) rootView.findViewById(id);
      if (loginPwdEdit == null) {
        break missingId;
      }

      id = R.id.login_qqPic;
      ImageView loginQqPic = (ImageView) rootView.findViewById(id);
      if (loginQqPic == null) {
        break missingId;
      }

      id = R.id.login_registerBtn;
      SuperTextView loginRegisterBtn = (SuperTextView) rootView.findViewById(id);
      if (loginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.login_txt1;
      TextView loginTxt1 = (TextView) rootView.findViewById(id);
      if (loginTxt1 == null) {
        break missingId;
      }

      id = R.id.login_txt2;
      TextView loginTxt2 = (TextView) rootView.findViewById(id);
      if (loginTxt2 == null) {
        break missingId;
      }

      id = R.id.login_wechatPic;
      ImageView loginWechatPic = (ImageView) rootView.findViewById(id);
      if (loginWechatPic == null) {
        break missingId;
      }

      id = R.id.login_xyTxt;
      TextView loginXyTxt = (TextView) rootView.findViewById(id);
      if (loginXyTxt == null) {
        break missingId;
      }

      id = R.id.login_zcTxt;
      TextView loginZcTxt = (TextView) rootView.findViewById(id);
      if (loginZcTxt == null) {
        break missingId;
      }

      // The root must itself be a MyNestedScrollView; any other root type fails this cast even
      // though every child was found.
      return new ActivityLoginBinding((MyNestedScrollView) rootView, loginBg, loginBox,
          loginBoxLayout, loginChangeLayout, loginChangeTxt, loginCodeEdit, loginCodeView,
          loginForgetPwdTxt, loginLayout1, loginLoginBtn, loginLoginCodeBtn, loginLogoPic,
          loginLookPwdPic, loginPhoneEdit, loginPwdEdit, loginQqPic, loginRegisterBtn, loginTxt1,
          loginTxt2, loginWechatPic, loginXyTxt, loginZcTxt);
    }
    // id is left at the failing lookup's value, and getResourceName expands it to a
    // package:id/name string for the message, for example one ending in id/login_codeView when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
