/*
 * Binds an inflated item_order_info tree, rooted in a ConstraintLayout, to seven public fields:
 * five TextViews, one ImageView, and the root itself as itemOrderInfoRootLayout. The inflate
 * overloads create the tree and hand its root to bind. bind looks up the six children by id in a
 * fixed sequence, throws on the first absent one, and otherwise passes every view to the private
 * constructor.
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

public final class ItemOrderInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemOrderInfoCountTxt;

    @NonNull
    public final TextView itemOrderInfoNameTxt;

    @NonNull
    public final ImageView itemOrderInfoPic;

    @NonNull
    public final TextView itemOrderInfoPirce2Txt;

    @NonNull
    public final TextView itemOrderInfoPirceTxt;

    @NonNull
    public final ConstraintLayout itemOrderInfoRootLayout;

    @NonNull
    public final TextView itemOrderInfoSkuTxt;

    /**
     * Argument order must match bind's call exactly, since the five TextView parameters share one
     * type and a swap would still compile.
     */
    private ItemOrderInfoBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView itemOrderInfoCountTxt,
                                 @NonNull TextView itemOrderInfoNameTxt,
                                 @NonNull ImageView itemOrderInfoPic,
                                 @NonNull TextView itemOrderInfoPirce2Txt,
                                 @NonNull TextView itemOrderInfoPirceTxt,
                                 @NonNull ConstraintLayout itemOrderInfoRootLayout,
                                 @NonNull TextView itemOrderInfoSkuTxt) {
        this.rootView = rootView;
        this.itemOrderInfoCountTxt = itemOrderInfoCountTxt;
        this.itemOrderInfoNameTxt = itemOrderInfoNameTxt;
        this.itemOrderInfoPic = itemOrderInfoPic;
        this.itemOrderInfoPirce2Txt = itemOrderInfoPirce2Txt;
        this.itemOrderInfoPirceTxt = itemOrderInfoPirceTxt;
        this.itemOrderInfoRootLayout = itemOrderInfoRootLayout;
        this.itemOrderInfoSkuTxt = itemOrderInfoSkuTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning the root itself, which bind needs. Attaching is then done separately by
        // addView.
        View root = inflater.inflate(R.layout.item_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            // Lookups follow the order of the fields, and id is reassigned before each one. So
            // when item_order_info_pic is the first absent id, the message names it even if
            // item_order_info_skuTxt is missing too.
            id = R.id.item_order_info_countTxt;
            TextView itemOrderInfoCountTxt = rootView.findViewById(id);
            if (itemOrderInfoCountTxt == null) {
                break missingId;
            }

            id = R.id.item_order_info_nameTxt;
            TextView itemOrderInfoNameTxt = rootView.findViewById(id);
            if (itemOrderInfoNameTxt == null) {
                break missingId;
            }

            id = R.id.item_order_info_pic;
            ImageView itemOrderInfoPic = rootView.findViewById(id);
            if (itemOrderInfoPic == null) {
                break missingId;
            }

            id = R.id.item_order_info_pirce2Txt;
            TextView itemOrderInfoPirce2Txt = rootView.findViewById(id);
            if (itemOrderInfoPirce2Txt == null) {
                break missingId;
            }

            id = R.id.item_order_info_pirceTxt;
            TextView itemOrderInfoPirceTxt = rootView.findViewById(id);
            if (itemOrderInfoPirceTxt == null) {
                break missingId;
            }

            // The root needs no lookup and no null check; it is cast, so a root that is not a
            // ConstraintLayout fails here with ClassCastException after the five lookups before it
            // have succeeded.
            ConstraintLayout itemOrderInfoRootLayout = (ConstraintLayout) rootView;

            id = R.id.item_order_info_skuTxt;
            TextView itemOrderInfoSkuTxt = rootView.findViewById(id);
            if (itemOrderInfoSkuTxt == null) {
                break missingId;
            }

            // Both rootView and itemOrderInfoRootLayout refer to the same ConstraintLayout, so
            // getRoot and that field are interchangeable.
            return new ItemOrderInfoBinding((ConstraintLayout) rootView, itemOrderInfoCountTxt,
                    itemOrderInfoNameTxt, itemOrderInfoPic, itemOrderInfoPirce2Txt, itemOrderInfoPirceTxt,
                    itemOrderInfoRootLayout, itemOrderInfoSkuTxt);
        }
        // Only a break reaches this line, and every break comes after id was set, as Java's
        // definite-assignment rule requires for id to be read here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
