/*
 * Wraps the fragment_purachase_list layout, which has a FrameLayout root holding a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind
 * finds the three views by id, in that order, and constructs the binding only if none is missing;
 * otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class FragmentPurachaseListBinding implements ViewBinding {
    /**
     * The root given to bind, cast to FrameLayout and returned by getRoot. The three public fields
     * are all found beneath it by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout plEmptyLayout;

    @NonNull
    public final RecyclerView plRV;

    @NonNull
    public final SwipeRefreshLayout plRefreshLayout;

    private FragmentPurachaseListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout plEmptyLayout, @NonNull RecyclerView plRV,
            @NonNull SwipeRefreshLayout plRefreshLayout) {
        this.rootView = rootView;
        this.plEmptyLayout = plEmptyLayout;
        this.plRV = plRV;
        this.plRefreshLayout = plRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurachaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurachaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves the layout's FrameLayout as the returned view for bind to cast.
        View root = inflater.inflate(R.layout.fragment_purachase_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurachaseListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            id = R.id.pl_emptyLayout;
            LinearLayout plEmptyLayout = rootView.findViewById(id);
            if (plEmptyLayout == null) {
                break missingId;
            }

            // plRV and plRefreshLayout use ids without an underscore, so their field names equal
            // the id names. pl_emptyLayout drops its underscore to become plEmptyLayout.
            id = R.id.plRV;
            RecyclerView plRV = rootView.findViewById(id);
            if (plRV == null) {
                break missingId;
            }

            id = R.id.plRefreshLayout;
            SwipeRefreshLayout plRefreshLayout = rootView.findViewById(id);
            if (plRefreshLayout == null) {
                break missingId;
            }

            // The FrameLayout cast is checked only here, after all three lookups pass; a different
            // root class throws ClassCastException.
            return new FragmentPurachaseListBinding((FrameLayout) rootView, plEmptyLayout, plRV,
                    plRefreshLayout);
        }
        // id names whichever of the three lookups failed, for example R.id.plRV when only the list
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
