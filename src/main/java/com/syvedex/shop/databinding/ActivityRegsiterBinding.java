/*
 * Wraps the register screen's layout, R.layout.activity_regsiter, so callers get its thirteen
 * child views as typed, non-null fields under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up every child id under the root and builds the binding only when each one
 * is present. The binding holds view references only; it sets no listeners and changes no view
 * state, so all behaviour on these views comes from whoever holds the binding.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityRegsiterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view an activity would pass to
   * setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View registerBg;

  @NonNull
  public final CheckBox registerBox;

  @NonNull
  public final LinearLayout registerBoxLayout;

  @NonNull
  public final EditText registerCodeEdit;

  @NonNull
  public final VerificationCodeView registerCodeView;

  @NonNull
  public final LinearLayout registerLayout1;

  @NonNull
  public final ImageView registerLogoPic;

  @NonNull
  public final ImageView registerLookPwdPic;

  @NonNull
  public final EditText registerPhoneEdit;

  @NonNull
  public final EditText registerPwdEdit;

  @NonNull
  public final SuperTextView registerRegisterBtn;

  @NonNull
  public final TextView registerXyTxt;

  @NonNull
  public final TextView registerZcTxt;

  /**
   * Private so the only way to obtain an instance is bind, which guarantees that none of the
   * thirteen arguments is null.
   */
  private ActivityRegsiterBinding(@NonNull ConstraintLayout rootView, @NonNull View registerBg,
      @NonNull CheckBox registerBox, @NonNull LinearLayout registerBoxLayout,
      @NonNull EditText registerCodeEdit, @NonNull VerificationCodeView registerCodeView,
      @NonNull LinearLayout registerLayout1, @NonNull ImageView registerLogoPic,
      @NonNull ImageView registerLookPwdPic, @NonNull EditText registerPhoneEdit,
      @NonNull EditText registerPwdEdit, @NonNull SuperTextView registerRegisterBtn,
      @NonNull TextView registerXyTxt, @NonNull TextView registerZcTxt) {
    this.rootView = rootView;
    this.registerBg = registerBg;
    this.registerBox = registerBox;
    this.registerBoxLayout = registerBoxLayout;
    this.registerCodeEdit = registerCodeEdit;
    this.registerCodeView = registerCodeView;
    this.registerLayout1 = registerLayout1;
    this.registerLogoPic = registerLogoPic;
    this.registerLookPwdPic = registerLookPwdPic;
    this.registerPhoneEdit = registerPhoneEdit;
    this.registerPwdEdit = registerPwdEdit;
    this.registerRegisterBtn = registerRegisterBtn;
    this.registerXyTxt = registerXyTxt;
    this.registerZcTxt = registerZcTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegsiterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegsiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the new root rather than the parent; attachment, when
    // requested, happens on the next lines, and bind then always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_regsiter, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, starting at register_bg and ending at register_zcTxt, so if
   * several are missing only the first one in that sequence appears in the exception.
   */
  @NonNull
  public static ActivityRegsiterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break from this block leaves id set to the id whose lookup returned null, which the
    // error path below reports.
    missingId: {
      id = R.id.register_bg;
      View registerBg = rootView.findViewById(id);
      if (registerBg == null) {
        break missingId;
      }

      id = R.id.register_box;
      CheckBox registerBox = rootView.findViewById(id);
      if (registerBox == null) {
        break missingId;
      }

      id = R.id.register_boxLayout;
      LinearLayout registerBoxLayout = rootView.findViewById(id);
      if (registerBoxLayout == null) {
        break missingId;
      }

      id = R.id.register_codeEdit;
      EditText registerCodeEdit = rootView.findViewById(id);
      if (registerCodeEdit == null) {
        break missingId;
      }

      id = R.id.register_codeView;
      // VerificationCodeView comes from the base widget package, so the view with this id in the
      // layout must be of that type for the assignment to hold.
      VerificationCodeView registerCodeView = rootView.findViewById(id);
      if (registerCodeView == null) {
        break missingId;
      }

      id = R.id.register_layout1;
      LinearLayout registerLayout1 = rootView.findViewById(id);
      if (registerLayout1 == null) {
        break missingId;
      }

      id = R.id.register_logoPic;
      ImageView registerLogoPic = rootView.findViewById(id);
      if (registerLogoPic == null) {
        break missingId;
      }

      id = R.id.register_lookPwdPic;
      ImageView registerLookPwdPic = rootView.findViewById(id);
      if (registerLookPwdPic == null) {
        break missingId;
      }

      id = R.id.register_phoneEdit;
      EditText registerPhoneEdit = rootView.findViewById(id);
      if (registerPhoneEdit == null) {
        break missingId;
      }

      id = R.id.register_pwdEdit;
      EditText registerPwdEdit = rootView.findViewById(id);
      if (registerPwdEdit == null) {
        break missingId;
      }

      id = R.id.register_registerBtn;
      SuperTextView registerRegisterBtn = rootView.findViewById(id);
      if (registerRegisterBtn == null) {
        break missingId;
      }

      id = R.id.register_xyTxt;
      TextView registerXyTxt = rootView.findViewById(id);
      if (registerXyTxt == null) {
        break missingId;
      }

      id = R.id.register_zcTxt;
      TextView registerZcTxt = rootView.findViewById(id);
      if (registerZcTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast instead of the missing-view error.
      return new ActivityRegsiterBinding((ConstraintLayout) rootView, registerBg, registerBox,
          registerBoxLayout, registerCodeEdit, registerCodeView, registerLayout1, registerLogoPic,
          registerLookPwdPic, registerPhoneEdit, registerPwdEdit, registerRegisterBtn,
          registerXyTxt, registerZcTxt);
    }
    // Converts the id to its package:type/entry resource name. If the id itself is unknown to
    // these resources, getResourceName throws Resources.NotFoundException before the message below
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so a missing view fails the same way as dereferencing a null
    // field would; its message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
