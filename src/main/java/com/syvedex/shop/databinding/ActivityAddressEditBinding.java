/*
 * Gives typed access to the thirteen child views of R.layout.activity_address_edit and to its
 * ConstraintLayout root. Both inflate overloads build the layout and pass the root to bind. bind
 * looks up every child by id, checks each one for null, and only then calls the private
 * constructor, so every instance holds non-null views. getRoot returns the same root that bind
 * received.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEditAddressInfoEdit;

  @NonNull
  public final TextView addressEditAddressTxt;

  @NonNull
  public final View addressEditBottomBg;

  @NonNull
  public final EditText addressEditCodeEdit;

  @NonNull
  public final SwitchCompat addressEditCompat;

  @NonNull
  public final EditText addressEditNameEdit;

  @NonNull
  public final EditText addressEditPhoneEdit;

  @NonNull
  public final SubmitTextView addressEditSaveBtn;

  @NonNull
  public final FrameLayout addressEditSelectLayout;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Private, so instances come only from bind after all lookups succeed. The argument order in
   * bind's final call must follow this parameter list, because several parameters share the types
   * View, EditText and TextView, and a swap would still compile.
   */
  private ActivityAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEditAddressInfoEdit, @NonNull TextView addressEditAddressTxt,
      @NonNull View addressEditBottomBg, @NonNull EditText addressEditCodeEdit,
      @NonNull SwitchCompat addressEditCompat, @NonNull EditText addressEditNameEdit,
      @NonNull EditText addressEditPhoneEdit, @NonNull SubmitTextView addressEditSaveBtn,
      @NonNull FrameLayout addressEditSelectLayout, @NonNull LinearLayout toolAppBarLayout,
      @NonNull Toolbar toolBar, @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.addressEditAddressInfoEdit = addressEditAddressInfoEdit;
    this.addressEditAddressTxt = addressEditAddressTxt;
    this.addressEditBottomBg = addressEditBottomBg;
    this.addressEditCodeEdit = addressEditCodeEdit;
    this.addressEditCompat = addressEditCompat;
    this.addressEditNameEdit = addressEditNameEdit;
    this.addressEditPhoneEdit = addressEditPhoneEdit;
    this.addressEditSaveBtn = addressEditSaveBtn;
    this.addressEditSelectLayout = addressEditSelectLayout;
    this.toolAppBarLayout = toolAppBarLayout;
    this.toolBar = toolBar;
    this.toolBarStatusView = toolBarStatusView;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * Returns the view passed to bind. Every field holds a view that findViewById found within that
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root has no parent-derived layout params and is not attached
   * to anything until the caller places it.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent. Here parent only shapes layout params, and attaching is left to the
    // addView step below.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id before calling findViewById, so after a break, id holds the failed
    // lookup's id. For example, if address_edit_nameEdit is absent, the first five lookups
    // succeed, id equals R.id.address_edit_nameEdit, and control jumps past the constructor to the
    // error code.
    missingId: {
      id = R.id.address_edit_addressInfoEdit;
      EditText addressEditAddressInfoEdit = rootView.findViewById(id);
      if (addressEditAddressInfoEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_addressTxt;
      TextView addressEditAddressTxt = rootView.findViewById(id);
      if (addressEditAddressTxt == null) {
        break missingId;
      }

      id = R.id.address_edit_bottomBg;
      View addressEditBottomBg = rootView.findViewById(id);
      if (addressEditBottomBg == null) {
        break missingId;
      }

      id = R.id.address_edit_codeEdit;
      EditText addressEditCodeEdit = rootView.findViewById(id);
      if (addressEditCodeEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_compat;
      SwitchCompat addressEditCompat = rootView.findViewById(id);
      if (addressEditCompat == null) {
        break missingId;
      }

      id = R.id.address_edit_nameEdit;
      EditText addressEditNameEdit = rootView.findViewById(id);
      if (addressEditNameEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_phoneEdit;
      EditText addressEditPhoneEdit = rootView.findViewById(id);
      if (addressEditPhoneEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_saveBtn;
      SubmitTextView addressEditSaveBtn = rootView.findViewById(id);
      if (addressEditSaveBtn == null) {
        break missingId;
      }

      id = R.id.address_edit_selectLayout;
      FrameLayout addressEditSelectLayout = rootView.findViewById(id);
      if (addressEditSelectLayout == null) {
        break missingId;
      }

      id = R.id.tool_app_barLayout;
      LinearLayout toolAppBarLayout = rootView.findViewById(id);
      if (toolAppBarLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_statusView;
      View toolBarStatusView = rootView.findViewById(id);
      if (toolBarStatusView == null) {
        break missingId;
      }

      id = R.id.tool_bar_title;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityAddressEditBinding((ConstraintLayout) rootView, addressEditAddressInfoEdit,
          addressEditAddressTxt, addressEditBottomBg, addressEditCodeEdit, addressEditCompat,
          addressEditNameEdit, addressEditPhoneEdit, addressEditSaveBtn, addressEditSelectLayout,
          toolAppBarLayout, toolBar, toolBarStatusView, toolBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
