/*
 * Binds the activity_shop_pay_intercept layout, whose only referenced view is its own root.
 * inflate builds the layout and passes the root to bind, which makes no id lookups: it casts the
 * given view to LinearLayout and stores that one object twice, as the private root returned by
 * getRoot and as the public spiPayInterceptRootView field.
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

public final class ActivityShopPayInterceptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout spiPayInterceptRootView;

    private ActivityShopPayInterceptBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout spiPayInterceptRootView) {
        this.rootView = rootView;
        this.spiPayInterceptRootView = spiPayInterceptRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopPayInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopPayInterceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root, which bind casts
        // directly.
        View root = inflater.inflate(R.layout.activity_shop_pay_intercept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopPayInterceptBinding bind(@NonNull View rootView) {
        // An explicit check, since no findViewById call runs here to fail first; a null view gets
        // a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields end up as the same instance; a root that is not a LinearLayout throws
        // ClassCastException at this cast.
        LinearLayout spiPayInterceptRootView = (LinearLayout) rootView;
        return new ActivityShopPayInterceptBinding((LinearLayout) rootView,
                spiPayInterceptRootView);
    }
}
