/*
 * Binds the fragment_search_shop layout to typed fields. inflate builds the tree and hands its
 * root to bind, which looks up a ShopFilterView and an included list layout. The include is
 * wrapped in a LayoutListBinding before the result is built. Lookups run in order, and the first
 * absent id is reported in a NullPointerException.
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
import com.syvedex.shop.widget.ShopFilterView;

public final class FragmentSearchShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopFilterView searchSfv;

  /**
   * Nested binding of the included list layout; its child views come from LayoutListBinding rather
   * than from this class.
   */
  @NonNull
  public final LayoutListBinding searchShopInclude;

  private FragmentSearchShopBinding(@NonNull LinearLayout rootView,
      @NonNull ShopFilterView searchSfv, @NonNull LayoutListBinding searchShopInclude) {
    this.rootView = rootView;
    this.searchSfv = searchSfv;
    this.searchShopInclude = searchShopInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params while
    // keeping it as the returned view, and only then is it added explicitly.
    View root = inflater.inflate(R.layout.fragment_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks here, skips the constructor call and falls through to
    // the throw, with id naming the failed view.
    missingId: {
      id = R.id.search_sfv;
      ShopFilterView searchSfv = rootView.findViewById(id);
      if (searchSfv == null) {
        break missingId;
      }

      // The include is first found as a plain View, because only its id matters here and its type
      // is checked inside LayoutListBinding.bind.
      id = R.id.search_shop_include;
      View searchShopInclude = rootView.findViewById(id);
      if (searchShopInclude == null) {
        break missingId;
      }
      LayoutListBinding binding_searchShopInclude = LayoutListBinding.bind(searchShopInclude);

      // Requires the layout's root to be a LinearLayout, since it is cast before being stored.
      return new FragmentSearchShopBinding((LinearLayout) rootView, searchSfv,
          binding_searchShopInclude);
    }
    // Resolves the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
