/*
 * Gives typed access to the activity_mhq layout: a FrameLayout root with three AutoImageView
 * views, a RecyclerView and a ConsecutiveScrollerLayout inside it. inflate builds the tree and
 * passes it to bind. bind looks up the five IDs in field order and calls the private constructor
 * only if every one is found. Otherwise it throws an exception naming the first missing resource.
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
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityMhqBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoImageView mhqPic1;

    @NonNull
    public final AutoImageView mhqPic2;

    @NonNull
    public final AutoImageView mhqPic3;

    @NonNull
    public final RecyclerView mhqRv;

    @NonNull
    public final ConsecutiveScrollerLayout mhqScrollLayout;

    private ActivityMhqBinding(@NonNull FrameLayout rootView, @NonNull AutoImageView mhqPic1,
            @NonNull AutoImageView mhqPic2, @NonNull AutoImageView mhqPic3,
            @NonNull RecyclerView mhqRv, @NonNull ConsecutiveScrollerLayout mhqScrollLayout) {
        this.rootView = rootView;
        this.mhqPic1 = mhqPic1;
        this.mhqPic2 = mhqPic2;
        this.mhqPic3 = mhqPic3;
        this.mhqRv = mhqRv;
        this.mhqScrollLayout = mhqScrollLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMhqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent but not attached, so its layout params match parent. It
     * is added only for a true attachToParent, which then requires parent to be non-null.
     */
    @NonNull
    public static ActivityMhqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mhq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed check breaks out with id left on that lookup. For example, if mhqPic1 and
     * mhqPic2 resolve but mhqPic3 does not, the exception names mhqPic3 and the later RecyclerView
     * and scroller lookups never run. A view present under an ID but of a different type throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public static ActivityMhqBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mhqPic1;
            AutoImageView mhqPic1 = rootView.findViewById(id);
            if (mhqPic1 == null) {
                break missingId;
            }

            id = R.id.mhqPic2;
            AutoImageView mhqPic2 = rootView.findViewById(id);
            if (mhqPic2 == null) {
                break missingId;
            }

            id = R.id.mhqPic3;
            AutoImageView mhqPic3 = rootView.findViewById(id);
            if (mhqPic3 == null) {
                break missingId;
            }

            id = R.id.mhqRv;
            RecyclerView mhqRv = rootView.findViewById(id);
            if (mhqRv == null) {
                break missingId;
            }

            id = R.id.mhqScrollLayout;
            ConsecutiveScrollerLayout mhqScrollLayout = rootView.findViewById(id);
            if (mhqScrollLayout == null) {
                break missingId;
            }

            // Reached only when all five views were found. The cast throws if the root is not a
            // FrameLayout.
            return new ActivityMhqBinding((FrameLayout) rootView, mhqPic1, mhqPic2, mhqPic3, mhqRv,
                    mhqScrollLayout);
        }
        // Turns the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
