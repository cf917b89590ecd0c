/*
 * Binds the activity_order layout: a LinearLayout root holding a TabLayout and a ViewPager,
 * exposed as final fields. inflate builds the tree and passes it to bind. bind resolves both IDs
 * and throws an exception naming the first missing one; otherwise it creates the instance.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvedex.shop.R;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout orderTabLayout;

    @NonNull
    public final ViewPager orderViewPager;

    private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout orderTabLayout,
            @NonNull ViewPager orderViewPager) {
        this.rootView = rootView;
        this.orderTabLayout = orderTabLayout;
        this.orderViewPager = orderViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the detached root. A true attachToParent then adds it, so
     * parent must be non-null in that case.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * order_tabLayout is searched first, so if both are absent the exception names
     * order_tabLayout. It reports order_viewPager only when the tab layout was found.
     */
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.order_tabLayout;
            TabLayout orderTabLayout = rootView.findViewById(id);
            if (orderTabLayout == null) {
                break missingId;
            }

            id = R.id.order_viewPager;
            ViewPager orderViewPager = rootView.findViewById(id);
            if (orderViewPager == null) {
                break missingId;
            }

            return new ActivityOrderBinding((LinearLayout) rootView, orderTabLayout,
                    orderViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
