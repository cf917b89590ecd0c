/*
 * Wraps the search screen's layout, R.layout.activity_search, so callers get its search header
 * views, MyViewPager and toolbar views as typed, non-null fields under a LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind looks up the nine ids in order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id. The four toolbar ids it checks are the same ones
 * ActivityPurchaseSearchBinding checks, so renaming one in either layout breaks the lookup only
 * for the layout that changed.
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

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.MyViewPager;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SuperTextView comes from an external library; the layout's view with this id must be that type
   * for the assignment in bind to hold.
   */
  @NonNull
  public final SuperTextView searchHeaderCountTxt;

  @NonNull
  public final SubmitTextView searchHeaderSearchBtn;

  @NonNull
  public final EditText searchHeaderSearchEdit;

  @NonNull
  public final TextView searchHeaderSearchTxt;

  @NonNull
  public final MyViewPager searchViewPager;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Private so instances come only from bind, after each of the nine lookups has returned a
   * non-null view.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView searchHeaderCountTxt,
      @NonNull SubmitTextView searchHeaderSearchBtn, @NonNull EditText searchHeaderSearchEdit,
      @NonNull TextView searchHeaderSearchTxt, @NonNull MyViewPager searchViewPager,
      @NonNull LinearLayout toolAppBarLayout, @NonNull Toolbar toolBar,
      @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.searchHeaderCountTxt = searchHeaderCountTxt;
    this.searchHeaderSearchBtn = searchHeaderSearchBtn;
    this.searchHeaderSearchEdit = searchHeaderSearchEdit;
    this.searchHeaderSearchTxt = searchHeaderSearchTxt;
    this.searchViewPager = searchViewPager;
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the root gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not the parent, is what bind receives; attaching, when
    // asked, happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding the failing id; only when all nine
    // views are found does control reach the return.
    missingId: {
      id = R.id.search_headerCountTxt;
      SuperTextView searchHeaderCountTxt = rootView.findViewById(id);
      if (searchHeaderCountTxt == null) {
        break missingId;
      }

      id = R.id.search_headerSearchBtn;
      SubmitTextView searchHeaderSearchBtn = rootView.findViewById(id);
      if (searchHeaderSearchBtn == null) {
        break missingId;
      }

      id = R.id.search_headerSearchEdit;
      EditText searchHeaderSearchEdit = rootView.findViewById(id);
      if (searchHeaderSearchEdit == null) {
        break missingId;
      }

      id = R.id.search_headerSearchTxt;
      TextView searchHeaderSearchTxt = rootView.findViewById(id);
      if (searchHeaderSearchTxt == null) {
        break missingId;
      }

      id = R.id.search_viewPager;
      MyViewPager searchViewPager = rootView.findViewById(id);
      if (searchViewPager == null) {
        break missingId;
      }

      // From here on the ids are shared with the purchase-search layout, and each lookup still
      // searches this layout's own tree under rootView.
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

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, searchHeaderCountTxt,
          searchHeaderSearchBtn, searchHeaderSearchEdit, searchHeaderSearchTxt, searchViewPager,
          toolAppBarLayout, toolBar, toolBarStatusView, toolBarTitle);
    }
    // Resolves the failing id to its package:type/entry name. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
