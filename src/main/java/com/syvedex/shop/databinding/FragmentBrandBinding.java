/*
 * Inflates or wraps the fragment_brand layout and keeps typed references to six of its views plus
 * the CoordinatorLayout root. Both inflate overloads end in bind, which finds every view by ID
 * under the root and passes them together to the private constructor, so an instance exists only
 * when all lookups succeeded and each field is non-null.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.ClassifyTagView;
import com.syvedex.shop.widget.ShopFilterView;

public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShopFilterView brandFilterView;

  @NonNull
  public final RecyclerView brandLeftRV;

  @NonNull
  public final SwipeRefreshLayout brandRefreshLayout;

  @NonNull
  public final RecyclerView brandShopRV;

  @NonNull
  public final ClassifyTagView brandTagView;

  @NonNull
  public final RecyclerView brandTopRV;

  private FragmentBrandBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShopFilterView brandFilterView, @NonNull RecyclerView brandLeftRV,
      @NonNull SwipeRefreshLayout brandRefreshLayout, @NonNull RecyclerView brandShopRV,
      @NonNull ClassifyTagView brandTagView, @NonNull RecyclerView brandTopRV) {
    this.rootView = rootView;
    this.brandFilterView = brandFilterView;
    this.brandLeftRV = brandLeftRV;
    this.brandRefreshLayout = brandRefreshLayout;
    this.brandShopRV = brandShopRV;
    this.brandTagView = brandTagView;
    this.brandTopRV = brandTopRV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view; for example, if brand_leftRV is absent, id holds R.id.brand_leftRV and the
    // search stops there.
    missingId: {
      id = R.id.brand_filterView;
      ShopFilterView brandFilterView = rootView.findViewById(id);
      if (brandFilterView == null) {
        break missingId;
      }

      id = R.id.brand_leftRV;
      RecyclerView brandLeftRV = rootView.findViewById(id);
      if (brandLeftRV == null) {
        break missingId;
      }

      id = R.id.brand_refreshLayout;
      SwipeRefreshLayout brandRefreshLayout = rootView.findViewById(id);
      if (brandRefreshLayout == null) {
        break missingId;
      }

      id = R.id.brand_shopRV;
      RecyclerView brandShopRV = rootView.findViewById(id);
      if (brandShopRV == null) {
        break missingId;
      }

      id = R.id.brand_tagView;
      ClassifyTagView brandTagView = rootView.findViewById(id);
      if (brandTagView == null) {
        break missingId;
      }

      id = R.id.brand_topRV;
      RecyclerView brandTopRV = rootView.findViewById(id);
      if (brandTopRV == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentBrandBinding((CoordinatorLayout) rootView, brandFilterView, brandLeftRV,
          brandRefreshLayout, brandShopRV, brandTagView, brandTopRV);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
