/*
 * Binds the activity_xxxfy layout, a FrameLayout root with one RecyclerView and one
 * ConsecutiveScrollerLayout, to typed fields. inflate creates the tree, and bind finds the two ids
 * in order. If either lookup returns null, bind throws a NullPointerException naming that id, so
 * no partial binding is ever returned.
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

public final class ActivityXxxfyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView xxxfyRv;

    @NonNull
    public final ConsecutiveScrollerLayout xxxfyScrollLayout;

    private ActivityXxxfyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView xxxfyRv,
            @NonNull ConsecutiveScrollerLayout xxxfyScrollLayout) {
        this.rootView = rootView;
        this.xxxfyRv = xxxfyRv;
        this.xxxfyScrollLayout = xxxfyScrollLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXxxfyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXxxfyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_xxxfy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXxxfyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Example: a layout that has xxxfyScrollLayout but lacks xxxfyRv breaks here, and the
            // message names xxxfyRv even though the second view exists.
            id = R.id.xxxfyRv;
            RecyclerView xxxfyRv = rootView.findViewById(id);
            if (xxxfyRv == null) {
                break missingId;
            }

            id = R.id.xxxfyScrollLayout;
            ConsecutiveScrollerLayout xxxfyScrollLayout = rootView.findViewById(id);
            if (xxxfyScrollLayout == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires rootView itself to be a FrameLayout.
            return new ActivityXxxfyBinding((FrameLayout) rootView, xxxfyRv, xxxfyScrollLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
