/*
 * Binds a layout that is a single TextView, so the root and itemCTagTitleTxt are the same object.
 * inflate builds it and bind only casts the root; there are no child lookups and no missing-id
 * path.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemClassifyTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemCTagTitleTxt;

    private ItemClassifyTagBinding(@NonNull TextView rootView,
            @NonNull TextView itemCTagTitleTxt) {
        this.rootView = rootView;
        this.itemCTagTitleTxt = itemCTagTitleTxt;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_classify_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassifyTagBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null root throws NullPointerException with the message
        // rootView, so it fails here instead of yielding a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        TextView itemCTagTitleTxt = (TextView) rootView;

        return new ItemClassifyTagBinding((TextView) rootView, itemCTagTitleTxt);
    }
}
