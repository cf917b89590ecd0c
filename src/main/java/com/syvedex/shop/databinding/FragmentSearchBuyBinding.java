/*
 * Binds the fragment_search_buy layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds a BuyFilterView and an included list layout by
 * id, wraps the include in a LayoutListBinding, and returns one object that holds all three views.
 * If any id is absent from the tree, binding stops with a NullPointerException that names that
 * resource.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.databinding.LayoutListBinding;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.BuyFilterView;

public final class FragmentSearchBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuyFilterView searchBuyFilterView;

  /**
   * Holds a binding of the included layout rather than a raw view, so the include's own children
   * are reached through LayoutListBinding's fields.
   */
  @NonNull
  public final LayoutListBinding searchBuyInclude;

  private FragmentSearchBuyBinding(@NonNull LinearLayout rootView,
      @NonNull BuyFilterView searchBuyFilterView, @NonNull LayoutListBinding searchBuyInclude) {
    this.rootView = rootView;
    this.searchBuyFilterView = searchBuyFilterView;
    this.searchBuyInclude = searchBuyInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater derive layout params without
    // attaching, so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_search_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.search_buy_filterView;
      BuyFilterView searchBuyFilterView = rootView.findViewById(id);
      if (searchBuyFilterView == null) {
        break missingId;
      }

      id = R.id.search_buy_include;
      View searchBuyInclude = rootView.findViewById(id);
      if (searchBuyInclude == null) {
        break missingId;
      }
      // The include's root is bound again here, so the nested binding runs its own id checks on
      // that subtree.
      LayoutListBinding binding_searchBuyInclude = LayoutListBinding.bind(searchBuyInclude);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentSearchBuyBinding((LinearLayout) rootView, searchBuyFilterView,
          binding_searchBuyInclude);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
