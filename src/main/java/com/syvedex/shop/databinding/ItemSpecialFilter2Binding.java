/*
 * Binds the item_special_filter2 layout, a LinearLayout root with one ImageView and one title
 * TextView. bind looks up the picture first and then the title. The first null result ends the
 * search and becomes a NullPointerException naming that id. Otherwise bind returns a binding
 * holding all three views.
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

public final class ItemSpecialFilter2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemSf2Pic;

    @NonNull
    public final TextView itemSf2TitleTxt;

    private ItemSpecialFilter2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemSf2Pic,
                                      @NonNull TextView itemSf2TitleTxt) {
        this.rootView = rootView;
        this.itemSf2Pic = itemSf2Pic;
        this.itemSf2TitleTxt = itemSf2TitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialFilter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialFilter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the new root; the parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_special_filter2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialFilter2Binding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_sf2_pic;
            // findViewById searches the root and its descendants; a match of the wrong widget type
            // throws ClassCastException on assignment.
            ImageView itemSf2Pic = rootView.findViewById(id);
            if (itemSf2Pic == null) {
                break missingId;
            }

            id = R.id.item_sf2_titleTxt;
            // Reached only when the picture was found, so if both are missing the message names
            // item_sf2_pic.
            TextView itemSf2TitleTxt = rootView.findViewById(id);
            if (itemSf2TitleTxt == null) {
                break missingId;
            }

            return new ItemSpecialFilter2Binding((LinearLayout) rootView, itemSf2Pic, itemSf2TitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
