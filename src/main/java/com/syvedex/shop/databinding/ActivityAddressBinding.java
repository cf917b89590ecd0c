/*
 * Holds typed references to the views of layout activity_address, which has a toolbar group, an
 * add button, a bottom background view and an included list layout. The inflate methods inflate
 * that layout and pass the root to bind. bind checks seven ids in order and wraps the included
 * view in its own LayoutListBinding before moving on. A missing id ends the lookups with a
 * NullPointerException naming the first absent view. getRoot returns the ConstraintLayout root.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.databinding.LayoutListBinding;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitTextView addressAddBtn;

  @NonNull
  public final View addressBottomBg;

  /**
   * Stores the nested binding made by LayoutListBinding.bind from the included view, not the view
   * itself. Its children are reached through this object.
   */
  @NonNull
  public final LayoutListBinding addressInclude;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitTextView addressAddBtn, @NonNull View addressBottomBg,
      @NonNull LayoutListBinding addressInclude, @NonNull LinearLayout toolAppBarLayout,
      @NonNull Toolbar toolBar, @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.addressAddBtn = addressAddBtn;
    this.addressBottomBg = addressBottomBg;
    this.addressInclude = addressInclude;
    this.toolAppBarLayout = toolAppBarLayout;
    this.toolBar = toolBar;
    this.toolBarStatusView = toolBarStatusView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent. The root is then added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.address_addBtn;
      SubmitTextView addressAddBtn = rootView.findViewById(id);
      if (addressAddBtn == null) {
        break missingId;
      }

      id = R.id.address_bottomBg;
      View addressBottomBg = rootView.findViewById(id);
      if (addressBottomBg == null) {
        break missingId;
      }

      id = R.id.address_include;
      View addressInclude = rootView.findViewById(id);
      if (addressInclude == null) {
        break missingId;
      }
      // Runs right after the include is found and before the four toolbar ids are checked. Any
      // exception from this nested bind therefore surfaces before a missing toolbar view could be
      // reported.
      LayoutListBinding binding_addressInclude = LayoutListBinding.bind(addressInclude);

      // The toolbar views are looked up from the root like the rest, so they must exist somewhere
      // in this layout's tree.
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

      // Reached only when all seven lookups succeed and the nested bind has returned.
      return new ActivityAddressBinding((ConstraintLayout) rootView, addressAddBtn,
          addressBottomBg, binding_addressInclude, toolAppBarLayout, toolBar, toolBarStatusView,
          toolBarTitle);
    }
    // For example, com.syvedex.shop:id/tool_bar_title when the title view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
