/*
 * Binds the layout_toast resource, whose root is a LinearLayout holding the toastMsg TextView;
 * inflate builds the tree and bind finds the text view by id before constructing the binding.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

/**
 * Toast
 */
public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toastMsg;

    private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMsg) {
        this.rootView = rootView;
        this.toastMsg = toastMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, the returned root is detached and must be placed into a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is passed; attaching only happens through
        // addView below.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toast_msg;
            TextView toastMsg = rootView.findViewById(id);
            if (toastMsg == null) {
                break missingId;
            }

            return new LayoutToastBinding((LinearLayout) rootView, toastMsg);
        }
        // Reached only when toast_msg was not found; the resource name replaces the bare integer
        // id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
