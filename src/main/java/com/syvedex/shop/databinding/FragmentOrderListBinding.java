/*
 * Wraps the fragment_order_list layout, whose root is itself a SwipeRefreshLayout, and exposes
 * that root plus one RecyclerView. inflate builds the tree and passes it to bind, which looks up
 * the list by id and throws a NullPointerException naming the id if it is missing.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class FragmentOrderListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView orderRecyclerView;

    /**
     * Same object as rootView: bind assigns the root to both, so getRoot and this field return the
     * same view.
     */
    @NonNull
    public final SwipeRefreshLayout orderRefreshLayout;

    private FragmentOrderListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView orderRecyclerView, @NonNull SwipeRefreshLayout orderRefreshLayout) {
        this.rootView = rootView;
        this.orderRecyclerView = orderRecyclerView;
        this.orderRefreshLayout = orderRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind casts to
        // SwipeRefreshLayout.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        // A missing required view breaks out and its id is reported.
        int id;
        missingId: {
            id = R.id.order_recyclerView;
            RecyclerView orderRecyclerView = rootView.findViewById(id);
            if (orderRecyclerView == null) {
                break missingId;
            }

            // The refresh layout is not looked up by id, because it is the root itself. This step
            // cannot take the missing-id path; a root of another class throws ClassCastException
            // instead.
            SwipeRefreshLayout orderRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentOrderListBinding((SwipeRefreshLayout) rootView, orderRecyclerView,
                    orderRefreshLayout);
        }
        // Only the order_recyclerView lookup can break, so id here always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
