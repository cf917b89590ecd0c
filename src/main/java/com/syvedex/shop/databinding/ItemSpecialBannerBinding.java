/*
 * Binds the item_special_banner layout, a LinearLayout root with one Material ShapeableImageView.
 * inflate creates the tree and calls bind, which looks up the image by id. bind then returns a
 * binding holding root and image, or throws NullPointerException carrying the missing id's
 * resource name.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.shop.R;

public final class ItemSpecialBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView itemSbZxPic;

    private ItemSpecialBannerBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView itemSbZxPic) {
        this.rootView = rootView;
        this.itemSbZxPic = itemSbZxPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root, not the parent, is returned; the parent only lends layout
        // params here.
        View root = inflater.inflate(R.layout.item_special_banner, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialBannerBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_sb_zxPic;
            ShapeableImageView itemSbZxPic = rootView.findViewById(id);
            if (itemSbZxPic == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds, so a missing image is reported
            // before a wrong root type, which would throw ClassCastException.
            return new ItemSpecialBannerBinding((LinearLayout) rootView, itemSbZxPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
