/*
 * Gives typed access to the six TextViews inside an inflated item_mhq_header tree whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each child by id in declaration order and either throws on the first missing one or builds the
 * binding through the private constructor. No field aliases the root here, so the LinearLayout is
 * reached only through getRoot.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemMhqHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemMhqhCjTxt1;

    @NonNull
    public final TextView itemMhqhCjTxt2;

    @NonNull
    public final TextView itemMhqhInfoTxt1;

    @NonNull
    public final TextView itemMhqhInfoTxt2;

    @NonNull
    public final TextView itemMhqhTitleTxt;

    @NonNull
    public final TextView itemMhqhTitleTxt2;

    private ItemMhqHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMhqhCjTxt1,
                                 @NonNull TextView itemMhqhCjTxt2, @NonNull TextView itemMhqhInfoTxt1,
                                 @NonNull TextView itemMhqhInfoTxt2, @NonNull TextView itemMhqhTitleTxt,
                                 @NonNull TextView itemMhqhTitleTxt2) {
        this.rootView = rootView;
        this.itemMhqhCjTxt1 = itemMhqhCjTxt1;
        this.itemMhqhCjTxt2 = itemMhqhCjTxt2;
        this.itemMhqhInfoTxt1 = itemMhqhInfoTxt1;
        this.itemMhqhInfoTxt2 = itemMhqhInfoTxt2;
        this.itemMhqhTitleTxt = itemMhqhTitleTxt;
        this.itemMhqhTitleTxt2 = itemMhqhTitleTxt2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMhqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMhqHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation, by addView, so that root is the inflated view itself
        // and never the parent when it reaches bind.
        View root = inflater.inflate(R.layout.item_mhq_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMhqHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            // id is overwritten before each lookup, so if both item_mhqh_cjTxt1 and
            // item_mhqh_infoTxt2 were absent the message would name only item_mhqh_cjTxt1. Later
            // ids are never checked once one fails.
            id = R.id.item_mhqh_cjTxt1;
            TextView itemMhqhCjTxt1 = rootView.findViewById(id);
            if (itemMhqhCjTxt1 == null) {
                break missingId;
            }

            id = R.id.item_mhqh_cjTxt2;
            TextView itemMhqhCjTxt2 = rootView.findViewById(id);
            if (itemMhqhCjTxt2 == null) {
                break missingId;
            }

            id = R.id.item_mhqh_infoTxt1;
            TextView itemMhqhInfoTxt1 = rootView.findViewById(id);
            if (itemMhqhInfoTxt1 == null) {
                break missingId;
            }

            id = R.id.item_mhqh_infoTxt2;
            TextView itemMhqhInfoTxt2 = rootView.findViewById(id);
            if (itemMhqhInfoTxt2 == null) {
                break missingId;
            }

            id = R.id.item_mhqh_titleTxt;
            TextView itemMhqhTitleTxt = rootView.findViewById(id);
            if (itemMhqhTitleTxt == null) {
                break missingId;
            }

            id = R.id.item_mhqh_titleTxt2;
            TextView itemMhqhTitleTxt2 = rootView.findViewById(id);
            if (itemMhqhTitleTxt2 == null) {
                break missingId;
            }

            // A rootView handed straight to bind that is not a LinearLayout passes every lookup
            // and only then throws ClassCastException here.
            return new ItemMhqHeaderBinding((LinearLayout) rootView, itemMhqhCjTxt1, itemMhqhCjTxt2,
                    itemMhqhInfoTxt1, itemMhqhInfoTxt2, itemMhqhTitleTxt, itemMhqhTitleTxt2);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view is absent. This line is reached only through a break, after id has been
        // set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
