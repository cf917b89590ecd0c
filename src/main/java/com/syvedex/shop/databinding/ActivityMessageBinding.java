/*
 * Binds the activity_message layout: a LinearLayout root containing a RecyclerView and a
 * SwipeRefreshLayout, both reached through final fields. inflate creates the views and passes the
 * root to bind. bind resolves both IDs and fails with an exception naming the resource if either
 * is missing.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView messageRV;

    @NonNull
    public final SwipeRefreshLayout messageRefreshLayout;

    private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messageRV,
            @NonNull SwipeRefreshLayout messageRefreshLayout) {
        this.rootView = rootView;
        this.messageRV = messageRV;
        this.messageRefreshLayout = messageRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is inflated detached and then added to parent, so
     * parent must be non-null in that case.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * messageRV is looked up first, so if both IDs are absent the exception names messageRV. It
     * names messageRefreshLayout only when the RecyclerView was found.
     */
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.messageRV;
            RecyclerView messageRV = rootView.findViewById(id);
            if (messageRV == null) {
                break missingId;
            }

            id = R.id.messageRefreshLayout;
            SwipeRefreshLayout messageRefreshLayout = rootView.findViewById(id);
            if (messageRefreshLayout == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if a tree with a different root type
            // is passed in.
            return new ActivityMessageBinding((LinearLayout) rootView, messageRV,
                    messageRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
