/*
 * Wraps the item_shop_info_pic layout, whose root is itself an ImageView, so there are no children
 * to look up. Both inflate overloads build the view tree and pass its root to bind. bind casts
 * that root and stores it in both fields, so getRoot and itemShopInfoPic return the same view.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemShopInfoPicBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView itemShopInfoPic;

    private ItemShopInfoPicBinding(@NonNull ImageView rootView, @NonNull ImageView itemShopInfoPic) {
        this.rootView = rootView;
        this.itemShopInfoPic = itemShopInfoPic;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopInfoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_shop_info_pic, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopInfoPicBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView itemShopInfoPic = (ImageView) rootView;

        return new ItemShopInfoPicBinding((ImageView) rootView, itemShopInfoPic);
    }
}
