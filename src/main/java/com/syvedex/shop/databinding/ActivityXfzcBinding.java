/*
 * Gives direct access to the activity_xfzc layout: a FrameLayout root holding five RecyclerViews
 * and a ConsecutiveScrollerLayout. inflate turns the layout into views, and bind looks up the six
 * ids in field order. bind returns a binding with all six set, or throws a NullPointerException
 * naming the first id not found. Field names match the ids as written, so xfzcRv1 through xfzcRv5
 * map to the ids xfzcRv1 through xfzcRv5.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.shop.R;

public final class ActivityXfzcBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The five RecyclerViews share one type, so only their ids tell them apart; swapping two ids
     * in the layout would swap the fields without any error from bind.
     */
    @NonNull
    public final RecyclerView xfzcRv1;

    @NonNull
    public final RecyclerView xfzcRv2;

    @NonNull
    public final RecyclerView xfzcRv3;

    @NonNull
    public final RecyclerView xfzcRv4;

    @NonNull
    public final RecyclerView xfzcRv5;

    /**
     * Looked up last in bind, after all five RecyclerViews have been found.
     */
    @NonNull
    public final ConsecutiveScrollerLayout xfzcScrollerLayout;

    private ActivityXfzcBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView xfzcRv1,
            @NonNull RecyclerView xfzcRv2, @NonNull RecyclerView xfzcRv3,
            @NonNull RecyclerView xfzcRv4, @NonNull RecyclerView xfzcRv5,
            @NonNull ConsecutiveScrollerLayout xfzcScrollerLayout) {
        this.rootView = rootView;
        this.xfzcRv1 = xfzcRv1;
        this.xfzcRv2 = xfzcRv2;
        this.xfzcRv3 = xfzcRv3;
        this.xfzcRv4 = xfzcRv4;
        this.xfzcRv5 = xfzcRv5;
        this.xfzcScrollerLayout = xfzcScrollerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXfzcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXfzcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the FrameLayout root that bind casts;
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.activity_xfzc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXfzcBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookup order only affects which error is reported: if xfzcRv2 and xfzcRv4 are both
            // missing, the break happens at xfzcRv2 and the message names it.
            id = R.id.xfzcRv1;
            RecyclerView xfzcRv1 = rootView.findViewById(id);
            if (xfzcRv1 == null) {
                break missingId;
            }

            id = R.id.xfzcRv2;
            RecyclerView xfzcRv2 = rootView.findViewById(id);
            if (xfzcRv2 == null) {
                break missingId;
            }

            id = R.id.xfzcRv3;
            RecyclerView xfzcRv3 = rootView.findViewById(id);
            if (xfzcRv3 == null) {
                break missingId;
            }

            id = R.id.xfzcRv4;
            RecyclerView xfzcRv4 = rootView.findViewById(id);
            if (xfzcRv4 == null) {
                break missingId;
            }

            id = R.id.xfzcRv5;
            RecyclerView xfzcRv5 = rootView.findViewById(id);
            if (xfzcRv5 == null) {
                break missingId;
            }

            id = R.id.xfzcScrollerLayout;
            ConsecutiveScrollerLayout xfzcScrollerLayout = rootView.findViewById(id);
            if (xfzcScrollerLayout == null) {
                break missingId;
            }

            return new ActivityXfzcBinding((FrameLayout) rootView, xfzcRv1, xfzcRv2, xfzcRv3,
                    xfzcRv4, xfzcRv5, xfzcScrollerLayout);
        }
        // Turns the numeric id into its resource name, so the exception tells which view in
        // activity_xfzc is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
