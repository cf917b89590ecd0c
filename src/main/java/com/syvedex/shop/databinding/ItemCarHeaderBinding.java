/*
 * Binds a layout whose root is a FrameLayout holding a checkbox, a LinearLayout and a title
 * TextView. The static inflate overloads build the tree and pass its root to bind, which finds
 * each child by id and throws when one is absent. The private constructor only stores the results,
 * so each instance belongs to one tree.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemCarHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox itemIchBox;

    @NonNull
    public final FrameLayout itemIchRootLayout;

    @NonNull
    public final LinearLayout itemIchTelLayout;

    @NonNull
    public final TextView itemIchTitleTxt;

    private ItemCarHeaderBinding(@NonNull FrameLayout rootView, @NonNull CheckBox itemIchBox,
            @NonNull FrameLayout itemIchRootLayout, @NonNull LinearLayout itemIchTelLayout,
            @NonNull TextView itemIchTitleTxt) {
        this.rootView = rootView;
        this.itemIchBox = itemIchBox;
        // In bind this field receives the root itself, so it and rootView are one object.
        this.itemIchRootLayout = itemIchRootLayout;
        this.itemIchTelLayout = itemIchTelLayout;
        this.itemIchTitleTxt = itemIchTitleTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the root is added by addView only when attachToParent is
        // true, and a true flag with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_car_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out to the shared error path with id still holding the id just
        // tried, so the message names the first missing view.
        missingId: {
            id = R.id.item_ich_box;
            CheckBox itemIchBox = rootView.findViewById(id);
            if (itemIchBox == null) {
                break missingId;
            }

            // The root is cast, not searched, so a root of another type throws ClassCastException.
            FrameLayout itemIchRootLayout = (FrameLayout) rootView;

            id = R.id.item_ich_telLayout;
            LinearLayout itemIchTelLayout = rootView.findViewById(id);
            if (itemIchTelLayout == null) {
                break missingId;
            }

            id = R.id.item_ich_titleTxt;
            TextView itemIchTitleTxt = rootView.findViewById(id);
            if (itemIchTitleTxt == null) {
                break missingId;
            }

            return new ItemCarHeaderBinding((FrameLayout) rootView, itemIchBox, itemIchRootLayout, itemIchTelLayout, itemIchTitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
