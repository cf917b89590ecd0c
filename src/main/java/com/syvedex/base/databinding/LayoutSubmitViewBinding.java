/*
 * Wraps the layout_submit_view resource, whose binding exposes no child views, only its
 * FrameLayout root through getRoot.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

/**
 * 提交试图
 */
public final class LayoutSubmitViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutSubmitViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_submit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubmitViewBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and produce a binding whose
        // getRoot returns null; here it fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new LayoutSubmitViewBinding((FrameLayout) rootView);
    }
}
