/*
 * Wraps the purchase-search screen's view tree so callers get its ten child views as typed,
 * non-null fields. Either inflate overload builds the tree from R.layout.activity_purchase_search,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id under
 * that root. It either returns a binding holding all of them or throws an exception naming the
 * first id it could not find. Fields are final, so a binding keeps the same views for its whole
 * life, and getRoot returns the same LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityPurchaseSearchBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout psEmptyLayout;

  @NonNull
  public final LinearLayout psFilterBtn;

  @NonNull
  public final RecyclerView psRV;

  @NonNull
  public final SwipeRefreshLayout psRefreshLayout;

  @NonNull
  public final SubmitTextView psSearchBtn;

  @NonNull
  public final EditText psSearchEdit;

  @NonNull
  public final LinearLayout toolAppBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarStatusView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Private so every instance comes from bind, which has already checked each of these arguments
   * against null.
   */
  private ActivityPurchaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout psEmptyLayout, @NonNull LinearLayout psFilterBtn,
      @NonNull RecyclerView psRV, @NonNull SwipeRefreshLayout psRefreshLayout,
      @NonNull SubmitTextView psSearchBtn, @NonNull EditText psSearchEdit,
      @NonNull LinearLayout toolAppBarLayout, @NonNull Toolbar toolBar,
      @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.psEmptyLayout = psEmptyLayout;
    this.psFilterBtn = psFilterBtn;
    this.psRV = psRV;
    this.psRefreshLayout = psRefreshLayout;
    this.psSearchBtn = psSearchBtn;
    this.psSearchEdit = psSearchEdit;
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is not attached anywhere and
   * gets no parent-specific layout params.
   */
  @NonNull
  public static ActivityPurchaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater would otherwise return
    // the parent instead of the inflated root, and bind needs the root itself. The parent is still
    // passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.activity_purchase_search, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the inflated root as the value passed to bind; this
      // branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the return; control reaches the return only when all ten lookups succeed.
    missingId: {
      id = R.id.ps_emptyLayout;
      LinearLayout psEmptyLayout = rootView.findViewById(id);
      if (psEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ps_filterBtn;
      LinearLayout psFilterBtn = rootView.findViewById(id);
      if (psFilterBtn == null) {
        break missingId;
      }

      id = R.id.psRV;
      RecyclerView psRV = rootView.findViewById(id);
      if (psRV == null) {
        break missingId;
      }

      id = R.id.psRefreshLayout;
      SwipeRefreshLayout psRefreshLayout = rootView.findViewById(id);
      if (psRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ps_searchBtn;
      SubmitTextView psSearchBtn = rootView.findViewById(id);
      if (psSearchBtn == null) {
        break missingId;
      }

      id = R.id.ps_searchEdit;
      EditText psSearchEdit = rootView.findViewById(id);
      if (psSearchEdit == null) {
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

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityPurchaseSearchBinding((LinearLayout) rootView, psEmptyLayout, psFilterBtn,
          psRV, psRefreshLayout, psSearchBtn, psSearchEdit, toolAppBarLayout, toolBar,
          toolBarStatusView, toolBarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // says which view the layout lacks instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
