/*
 * Binds the activity_wx_pay_entry layout, which exposes no child views, so the binding holds just
 * its LinearLayout root for getRoot.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityWxPayEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityWxPayEntryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wx_pay_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxPayEntryBinding bind(@NonNull View rootView) {
        // With no ids to look up, this explicit check is the only validation; a null root throws a
        // NullPointerException with the message rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast still requires the given view to be a LinearLayout.
        return new ActivityWxPayEntryBinding((LinearLayout) rootView);
    }
}
