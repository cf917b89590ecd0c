/*
 * Binds the item_station layout, a ConstraintLayout root with a buy button, an ImageView and six
 * TextViews. inflate builds the tree and calls bind, which looks up the eight children in a fixed
 * order. bind stops at the first missing child and throws NullPointerException with that id's
 * resource name. On success, all eight fields and getRoot stay fixed for the binding's lifetime.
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

public final class ItemStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup without a type check.
     */
    @NonNull
    public final View itemStationBuyBtn;

    @NonNull
    public final TextView itemStationContentTxt;

    @NonNull
    public final TextView itemStationFh;

    @NonNull
    public final ImageView itemStationPic;

    @NonNull
    public final TextView itemStationPriceTxt;

    @NonNull
    public final TextView itemStationPriceTxt2;

    @NonNull
    public final TextView itemStationTitle2Txt;

    @NonNull
    public final TextView itemStationTitleTxt;

    private ItemStationBinding(@NonNull ConstraintLayout rootView, @NonNull View itemStationBuyBtn,
                               @NonNull TextView itemStationContentTxt, @NonNull TextView itemStationFh,
                               @NonNull ImageView itemStationPic, @NonNull TextView itemStationPriceTxt,
                               @NonNull TextView itemStationPriceTxt2,
                               @NonNull TextView itemStationTitle2Txt,
                               @NonNull TextView itemStationTitleTxt) {
        // Only bind calls this constructor, and only after every lookup has returned a non-null
        // view.
        this.rootView = rootView;
        this.itemStationBuyBtn = itemStationBuyBtn;
        this.itemStationContentTxt = itemStationContentTxt;
        this.itemStationFh = itemStationFh;
        this.itemStationPic = itemStationPic;
        this.itemStationPriceTxt = itemStationPriceTxt;
        this.itemStationPriceTxt2 = itemStationPriceTxt2;
        this.itemStationTitle2Txt = itemStationTitle2Txt;
        this.itemStationTitleTxt = itemStationTitleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the new root; passing the parent still lets
        // its layout params apply.
        View root = inflater.inflate(R.layout.item_station, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_station_buyBtn;
            // findViewById infers its return type from the variable, so the later lookups throw
            // ClassCastException instead of breaking out when the id matches a view of the wrong
            // class. This one, declared as View, cannot.
            View itemStationBuyBtn = rootView.findViewById(id);
            if (itemStationBuyBtn == null) {
                break missingId;
            }

            id = R.id.item_station_contentTxt;
            TextView itemStationContentTxt = rootView.findViewById(id);
            if (itemStationContentTxt == null) {
                break missingId;
            }

            id = R.id.item_station_fh;
            TextView itemStationFh = rootView.findViewById(id);
            if (itemStationFh == null) {
                break missingId;
            }

            // Order decides the report: with both the picture and the title missing, the message
            // names item_station_pic because its lookup comes first.
            id = R.id.item_station_pic;
            ImageView itemStationPic = rootView.findViewById(id);
            if (itemStationPic == null) {
                break missingId;
            }

            id = R.id.item_station_priceTxt;
            TextView itemStationPriceTxt = rootView.findViewById(id);
            if (itemStationPriceTxt == null) {
                break missingId;
            }

            id = R.id.item_station_priceTxt2;
            TextView itemStationPriceTxt2 = rootView.findViewById(id);
            if (itemStationPriceTxt2 == null) {
                break missingId;
            }

            id = R.id.item_station_title2Txt;
            TextView itemStationTitle2Txt = rootView.findViewById(id);
            if (itemStationTitle2Txt == null) {
                break missingId;
            }

            id = R.id.item_station_titleTxt;
            TextView itemStationTitleTxt = rootView.findViewById(id);
            if (itemStationTitleTxt == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all eight lookups succeed, so a wrong root
            // type shows up as ClassCastException only when every child exists.
            return new ItemStationBinding((ConstraintLayout) rootView, itemStationBuyBtn,
                    itemStationContentTxt, itemStationFh, itemStationPic, itemStationPriceTxt,
                    itemStationPriceTxt2, itemStationTitle2Txt, itemStationTitleTxt);
        }
        // getResourceName converts the id left by the failed lookup into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
