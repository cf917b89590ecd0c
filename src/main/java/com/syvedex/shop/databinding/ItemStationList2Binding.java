/*
 * Binds the item_station_list2 layout, a ConstraintLayout root holding one ImageView and five
 * TextViews. inflate builds the tree and hands its root to bind, which looks up the six children
 * in the order pic, price2Txt, priceTxt, priceTxt2, titleTxt, txt1. The first null result ends the
 * search and becomes a NullPointerException naming that id. Otherwise bind returns a binding
 * holding the root and all six views.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemStationList2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemStationList2Pic;

    @NonNull
    public final TextView itemStationList2Price2Txt;

    @NonNull
    public final TextView itemStationList2PriceTxt;

    @NonNull
    public final TextView itemStationList2PriceTxt2;

    @NonNull
    public final TextView itemStationList2TitleTxt;

    @NonNull
    public final TextView itemStationList2Txt1;

    /**
     * Private, so bind is the only way in, and every view it passes has already been found.
     */
    private ItemStationList2Binding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView itemStationList2Pic,
                                    @NonNull TextView itemStationList2Price2Txt,
                                    @NonNull TextView itemStationList2PriceTxt,
                                    @NonNull TextView itemStationList2PriceTxt2,
                                    @NonNull TextView itemStationList2TitleTxt,
                                    @NonNull TextView itemStationList2Txt1) {
        this.rootView = rootView;
        this.itemStationList2Pic = itemStationList2Pic;
        this.itemStationList2Price2Txt = itemStationList2Price2Txt;
        this.itemStationList2PriceTxt = itemStationList2PriceTxt;
        this.itemStationList2PriceTxt2 = itemStationList2PriceTxt2;
        this.itemStationList2TitleTxt = itemStationList2TitleTxt;
        this.itemStationList2Txt1 = itemStationList2Txt1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root rather than the parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.item_station_list2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationList2Binding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_station_list2_pic;
            // findViewById searches the root and its descendants, and its result type is inferred
            // from the variable. A matching view of another class therefore throws
            // ClassCastException rather than breaking out.
            ImageView itemStationList2Pic = rootView.findViewById(id);
            if (itemStationList2Pic == null) {
                break missingId;
            }

            id = R.id.item_station_list2_price2Txt;
            // price2Txt and priceTxt2 are separate ids, and each must be present on its own.
            TextView itemStationList2Price2Txt = rootView.findViewById(id);
            if (itemStationList2Price2Txt == null) {
                break missingId;
            }

            id = R.id.item_station_list2_priceTxt;
            TextView itemStationList2PriceTxt = rootView.findViewById(id);
            if (itemStationList2PriceTxt == null) {
                break missingId;
            }

            id = R.id.item_station_list2_priceTxt2;
            TextView itemStationList2PriceTxt2 = rootView.findViewById(id);
            if (itemStationList2PriceTxt2 == null) {
                break missingId;
            }

            id = R.id.item_station_list2_titleTxt;
            TextView itemStationList2TitleTxt = rootView.findViewById(id);
            if (itemStationList2TitleTxt == null) {
                break missingId;
            }

            id = R.id.item_station_list2_txt1;
            TextView itemStationList2Txt1 = rootView.findViewById(id);
            if (itemStationList2Txt1 == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all six lookups, so a wrong root type throws
            // ClassCastException only when every child exists.
            return new ItemStationList2Binding((ConstraintLayout) rootView, itemStationList2Pic,
                    itemStationList2Price2Txt, itemStationList2PriceTxt, itemStationList2PriceTxt2,
                    itemStationList2TitleTxt, itemStationList2Txt1);
        }
        // Example: if only txt1 is missing, id still holds item_station_list2_txt1 and its
        // resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
