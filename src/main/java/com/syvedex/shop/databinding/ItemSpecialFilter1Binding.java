/*
 * Binds the item_special_filter1 layout: a LinearLayout root holding two ImageViews and a title
 * TextView. inflate builds the tree and calls bind, which looks up the children in the order pic1,
 * pic2, title. bind stops at the first child that is missing. The root is exposed twice, through
 * getRoot and as itemSf1RootLayout.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemSpecialFilter1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemSf1Pic1;

    @NonNull
    public final ImageView itemSf1Pic2;

    /**
     * Same object as rootView, because bind takes it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final LinearLayout itemSf1RootLayout;

    @NonNull
    public final TextView itemSf1TitleTxt;

    private ItemSpecialFilter1Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemSf1Pic1,
                                      @NonNull ImageView itemSf1Pic2, @NonNull LinearLayout itemSf1RootLayout,
                                      @NonNull TextView itemSf1TitleTxt) {
        // Only bind calls this constructor, after every lookup has returned a non-null view, so no
        // field is null.
        this.rootView = rootView;
        this.itemSf1Pic1 = itemSf1Pic1;
        this.itemSf1Pic2 = itemSf1Pic2;
        this.itemSf1RootLayout = itemSf1RootLayout;
        this.itemSf1TitleTxt = itemSf1TitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialFilter1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialFilter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_special_filter1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialFilter1Binding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_sf1_pic1;
            // Order matters for the error: if both pictures are absent, only item_sf1_pic1 is
            // reported.
            ImageView itemSf1Pic1 = rootView.findViewById(id);
            if (itemSf1Pic1 == null) {
                break missingId;
            }

            id = R.id.item_sf1_pic2;
            ImageView itemSf1Pic2 = rootView.findViewById(id);
            if (itemSf1Pic2 == null) {
                break missingId;
            }

            // Needs no lookup, so this step can never break out; a root that is not a LinearLayout
            // throws ClassCastException here, before the title is searched.
            LinearLayout itemSf1RootLayout = (LinearLayout) rootView;

            id = R.id.item_sf1_titleTxt;
            TextView itemSf1TitleTxt = rootView.findViewById(id);
            if (itemSf1TitleTxt == null) {
                break missingId;
            }

            return new ItemSpecialFilter1Binding((LinearLayout) rootView, itemSf1Pic1, itemSf1Pic2,
                    itemSf1RootLayout, itemSf1TitleTxt);
        }
        // Turns the numeric id into its resource name so the message names the view; for example,
        // the title id when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
