/*
 * Wraps the fragment_product layout, rooted in a CoordinatorLayout, with typed fields for three
 * RecyclerViews, a SwipeRefreshLayout, a ShopFilterView and a ClassifyTagView. Both inflate
 * overloads create the tree and defer to bind. bind resolves the six views by id in a fixed order
 * and builds the object only when all of them exist. A missing view aborts with a
 * NullPointerException carrying its resource name, and getRoot returns the CoordinatorLayout.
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

public final class FragmentProductBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout. getRoot returns it, and it is the tree
     * every field was searched in.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same ShopFilterView class used by the home binding, but found here under
     * R.id.product_filterView.
     */
    @NonNull
    public final ShopFilterView productFilterView;

    @NonNull
    public final RecyclerView productLeftRV;

    /**
     * The refresh layout is a child found by id, not the root, so it and rootView are separate
     * views.
     */
    @NonNull
    public final SwipeRefreshLayout productRefreshLayout;

    @NonNull
    public final RecyclerView productShopRV;

    @NonNull
    public final ClassifyTagView productTagView;

    @NonNull
    public final RecyclerView productTopRV;

    private FragmentProductBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ShopFilterView productFilterView, @NonNull RecyclerView productLeftRV,
            @NonNull SwipeRefreshLayout productRefreshLayout, @NonNull RecyclerView productShopRV,
            @NonNull ClassifyTagView productTagView, @NonNull RecyclerView productTopRV) {
        this.rootView = rootView;
        this.productFilterView = productFilterView;
        this.productLeftRV = productLeftRV;
        this.productRefreshLayout = productRefreshLayout;
        this.productShopRV = productShopRV;
        this.productTagView = productTagView;
        this.productTopRV = productTopRV;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it;
     * otherwise parent only supplies layout parameters for the root.
     */
    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root, which bind then casts to
        // CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out and its id is reported.
        int id;
        // Lookups run in field order, starting with filterView. For example, if only
        // product_tagView is missing, four views are found, the fifth lookup breaks with id set to
        // R.id.product_tagView, and product_topRV is never searched.
        missingId: {
            id = R.id.product_filterView;
            ShopFilterView productFilterView = rootView.findViewById(id);
            if (productFilterView == null) {
                break missingId;
            }

            id = R.id.product_leftRV;
            RecyclerView productLeftRV = rootView.findViewById(id);
            if (productLeftRV == null) {
                break missingId;
            }

            id = R.id.product_refreshLayout;
            SwipeRefreshLayout productRefreshLayout = rootView.findViewById(id);
            if (productRefreshLayout == null) {
                break missingId;
            }

            id = R.id.product_shopRV;
            RecyclerView productShopRV = rootView.findViewById(id);
            if (productShopRV == null) {
                break missingId;
            }

            id = R.id.product_tagView;
            // The found view is cast to ClassifyTagView, so a view of another class under
            // product_tagView throws ClassCastException rather than the missing-view error.
            ClassifyTagView productTagView = rootView.findViewById(id);
            if (productTagView == null) {
                break missingId;
            }

            id = R.id.product_topRV;
            RecyclerView productTopRV = rootView.findViewById(id);
            if (productTopRV == null) {
                break missingId;
            }

            // The CoordinatorLayout cast happens only after all six lookups succeed.
            return new FragmentProductBinding((CoordinatorLayout) rootView, productFilterView,
                    productLeftRV, productRefreshLayout, productShopRV, productTagView,
                    productTopRV);
        }
        // Reached only by a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
