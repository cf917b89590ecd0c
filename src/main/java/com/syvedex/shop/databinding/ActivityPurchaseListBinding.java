/*
 * Binds the purchase-list layout. inflate builds the tree from R.layout.activity_purchase_list and
 * passes the root to bind. bind looks up the filter and search controls, a TabLayout, a ViewPager
 * and the tool_ bar views, then builds an instance holding them as final fields. The root must be
 * a LinearLayout. Lookups stop at the first missing id, which is turned into its resource name and
 * thrown in a NullPointerException, so no partly bound instance is returned.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * 采购单列表
 */
public final class ActivityPurchaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * plFilterBtn is a LinearLayout, not a button class; bind assigns the view under pl_filterBtn to
   * this type, so it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout plFilterBtn;

  @NonNull
  public final SubmitTextView plSearchBtn;

  @NonNull
  public final EditText plSearchEdit;

  @NonNull
  public final TabLayout plTabLayout;

  @NonNull
  public final ViewPager plViewPager;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as plain View, so any view class under tool_bar_statusView satisfies bind.
   */
  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  private ActivityPurchaseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout plFilterBtn, @NonNull SubmitTextView plSearchBtn,
      @NonNull EditText plSearchEdit, @NonNull TabLayout plTabLayout,
      @NonNull ViewPager plViewPager, @NonNull LinearLayout toolAppBarLayout,
      @NonNull Toolbar toolBar, @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.plFilterBtn = plFilterBtn;
    this.plSearchBtn = plSearchBtn;
    this.plSearchEdit = plSearchEdit;
    this.plTabLayout = plTabLayout;
    this.plViewPager = plViewPager;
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
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is this layout's own root. parent is only used for
    // layout params unless attachToParent asks for addView, which then needs parent non-null.
    View root = inflater.inflate(R.layout.activity_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pl_filterBtn;
      LinearLayout plFilterBtn = rootView.findViewById(id);
      if (plFilterBtn == null) {
        break missingId;
      }

      id = R.id.pl_searchBtn;
      SubmitTextView plSearchBtn = rootView.findViewById(id);
      if (plSearchBtn == null) {
        break missingId;
      }

      id = R.id.pl_searchEdit;
      EditText plSearchEdit = rootView.findViewById(id);
      if (plSearchEdit == null) {
        break missingId;
      }

      id = R.id.pl_tabLayout;
      TabLayout plTabLayout = rootView.findViewById(id);
      if (plTabLayout == null) {
        break missingId;
      }

      id = R.id.pl_viewPager;
      ViewPager plViewPager = rootView.findViewById(id);
      if (plViewPager == null) {
        break missingId;
      }

      // The four tool_ lookups follow the pl_ ones, so when a pl_ view and a toolbar view are both
      // missing, the pl_ one is reported.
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

      // Runs only if all nine lookups succeeded; the root cast comes last, so a root that is not a
      // LinearLayout still gets its children checked first.
      return new ActivityPurchaseListBinding((LinearLayout) rootView, plFilterBtn, plSearchBtn,
          plSearchEdit, plTabLayout, plViewPager, toolAppBarLayout, toolBar, toolBarStatusView,
          toolBarTitle);
    }
    // For example, with tool_bar_title absent, the first eight lookups pass, id is
    // R.id.tool_bar_title at the break, and the exception message ends with id/tool_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
