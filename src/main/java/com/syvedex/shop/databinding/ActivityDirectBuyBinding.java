/*
 * Wraps the direct-buy layout: inflate(...) creates the tree, bind(...) finds 11 required child
 * views and passes them to a private constructor that keeps them in final fields. The views span a
 * header search area, a pager with two tag labels, and toolbar views whose ids carry a tool_
 * prefix, all searched from the same root. Bind fails fast with an exception naming the first id
 * it cannot find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.MyViewPager;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * One instance per bound activity_direct_buy tree; all fields are final and set only through bind.
 */
public final class ActivityDirectBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dbAddDbPic;

  @NonNull
  public final SuperTextView dbHeaderCountTxt;

  @NonNull
  public final SubmitTextView dbHeaderSearchBtn;

  @NonNull
  public final EditText dbHeaderSearchEdit;

  @NonNull
  public final MyViewPager dbVp;

  @NonNull
  public final TextView dbVpTag1Txt;

  @NonNull
  public final TextView dbVpTag2Txt;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id and cannot fail
   * on type.
   */
  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityDirectBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView dbAddDbPic,
      @NonNull SuperTextView dbHeaderCountTxt, @NonNull SubmitTextView dbHeaderSearchBtn,
      @NonNull EditText dbHeaderSearchEdit, @NonNull MyViewPager dbVp,
      @NonNull TextView dbVpTag1Txt, @NonNull TextView dbVpTag2Txt,
      @NonNull LinearLayout toolAppBarLayout, @NonNull Toolbar toolBar,
      @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.dbAddDbPic = dbAddDbPic;
    this.dbHeaderCountTxt = dbHeaderCountTxt;
    this.dbHeaderSearchBtn = dbHeaderSearchBtn;
    this.dbHeaderSearchEdit = dbHeaderSearchEdit;
    this.dbVp = dbVp;
    this.dbVpTag1Txt = dbVpTag1Txt;
    this.dbVpTag2Txt = dbVpTag2Txt;
    this.toolAppBarLayout = toolAppBarLayout;
    this.toolBar = toolBar;
    this.toolBarStatusView = toolBarStatusView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root; attaching, if
    // asked, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_direct_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order and break out at the first null, leaving id set to that
    // view's id for the error message below.
    missingId: {
      id = R.id.db_addDbPic;
      ImageView dbAddDbPic = rootView.findViewById(id);
      if (dbAddDbPic == null) {
        break missingId;
      }

      id = R.id.db_headerCountTxt;
      SuperTextView dbHeaderCountTxt = rootView.findViewById(id);
      if (dbHeaderCountTxt == null) {
        break missingId;
      }

      id = R.id.db_headerSearchBtn;
      SubmitTextView dbHeaderSearchBtn = rootView.findViewById(id);
      if (dbHeaderSearchBtn == null) {
        break missingId;
      }

      id = R.id.db_headerSearchEdit;
      EditText dbHeaderSearchEdit = rootView.findViewById(id);
      if (dbHeaderSearchEdit == null) {
        break missingId;
      }

      id = R.id.db_vp;
      MyViewPager dbVp = rootView.findViewById(id);
      if (dbVp == null) {
        break missingId;
      }

      id = R.id.db_vp_tag1Txt;
      TextView dbVpTag1Txt = rootView.findViewById(id);
      if (dbVpTag1Txt == null) {
        break missingId;
      }

      id = R.id.db_vp_tag2Txt;
      TextView dbVpTag2Txt = rootView.findViewById(id);
      if (dbVpTag2Txt == null) {
        break missingId;
      }

      // These toolbar ids are searched from the same root as the db_ ids; each must exist
      // somewhere under it or bind fails.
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

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDirectBuyBinding((LinearLayout) rootView, dbAddDbPic, dbHeaderCountTxt,
          dbHeaderSearchBtn, dbHeaderSearchEdit, dbVp, dbVpTag1Txt, dbVpTag2Txt, toolAppBarLayout,
          toolBar, toolBarStatusView, toolBarTitle);
    }
    // Only reached after a break; getResourceName turns the leftover id into a readable
    // package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
