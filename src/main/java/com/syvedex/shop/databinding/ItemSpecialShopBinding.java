/*
 * Binds the item_special_shop layout, a LinearLayout root holding four TextViews and two
 * ShapeableImageViews, with the root exposed again as itemSpecialShopRootLayout. inflate builds
 * the tree and calls bind, which looks up each child by id in a fixed order. bind stops at the
 * first null result and throws NullPointerException naming the missing id. On success it returns a
 * binding whose seven public fields and getRoot stay fixed for its lifetime.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.shop.R;

public final class ItemSpecialShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemSpecialShopAddressTxt;

    @NonNull
    public final ShapeableImageView itemSpecialShopKk;

    @NonNull
    public final TextView itemSpecialShopPriceFH;

    @NonNull
    public final TextView itemSpecialShopPriceTxt;

    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final LinearLayout itemSpecialShopRootLayout;

    @NonNull
    public final ShapeableImageView itemSpecialShopShopPic;

    @NonNull
    public final TextView itemSpecialShopTitleTxt;

    private ItemSpecialShopBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView itemSpecialShopAddressTxt,
                                   @NonNull ShapeableImageView itemSpecialShopKk,
                                   @NonNull TextView itemSpecialShopPriceFH,
                                   @NonNull TextView itemSpecialShopPriceTxt,
                                   @NonNull LinearLayout itemSpecialShopRootLayout,
                                   @NonNull ShapeableImageView itemSpecialShopShopPic,
                                   @NonNull TextView itemSpecialShopTitleTxt) {
        // Only bind calls this constructor, after every lookup has returned a non-null view.
        this.rootView = rootView;
        this.itemSpecialShopAddressTxt = itemSpecialShopAddressTxt;
        this.itemSpecialShopKk = itemSpecialShopKk;
        this.itemSpecialShopPriceFH = itemSpecialShopPriceFH;
        this.itemSpecialShopPriceTxt = itemSpecialShopPriceTxt;
        this.itemSpecialShopRootLayout = itemSpecialShopRootLayout;
        this.itemSpecialShopShopPic = itemSpecialShopShopPic;
        this.itemSpecialShopTitleTxt = itemSpecialShopTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root that bind casts; with true
        // it would return the parent instead.
        View root = inflater.inflate(R.layout.item_special_shop, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialShopBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_special_shop_addressTxt;
            // Lookups run in the order address, kk, priceFH, priceTxt, shopPic, title, so the
            // message names the earliest missing one. For example, with kk and title both absent,
            // only item_special_shop_kk is reported.
            TextView itemSpecialShopAddressTxt = rootView.findViewById(id);
            if (itemSpecialShopAddressTxt == null) {
                break missingId;
            }

            id = R.id.item_special_shop_kk;
            ShapeableImageView itemSpecialShopKk = rootView.findViewById(id);
            if (itemSpecialShopKk == null) {
                break missingId;
            }

            id = R.id.item_special_shop_priceFH;
            TextView itemSpecialShopPriceFH = rootView.findViewById(id);
            if (itemSpecialShopPriceFH == null) {
                break missingId;
            }

            id = R.id.item_special_shop_priceTxt;
            TextView itemSpecialShopPriceTxt = rootView.findViewById(id);
            if (itemSpecialShopPriceTxt == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot break out. A root that is not a
            // LinearLayout throws ClassCastException here, before shopPic and title are searched.
            LinearLayout itemSpecialShopRootLayout = (LinearLayout) rootView;

            id = R.id.item_special_shop_shopPic;
            ShapeableImageView itemSpecialShopShopPic = rootView.findViewById(id);
            if (itemSpecialShopShopPic == null) {
                break missingId;
            }

            id = R.id.item_special_shop_titleTxt;
            TextView itemSpecialShopTitleTxt = rootView.findViewById(id);
            if (itemSpecialShopTitleTxt == null) {
                break missingId;
            }

            return new ItemSpecialShopBinding((LinearLayout) rootView, itemSpecialShopAddressTxt,
                    itemSpecialShopKk, itemSpecialShopPriceFH, itemSpecialShopPriceTxt,
                    itemSpecialShopRootLayout, itemSpecialShopShopPic, itemSpecialShopTitleTxt);
        }
        // getResourceName turns the numeric id left by the break into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
