/*
 * Binds an inflated item_order_shop tree, rooted in a ConstraintLayout, to six public fields: four
 * TextViews, one ImageView, and the root again as itemOrderShopRootLayout. Its field set is that
 * of ItemOrderInfoBinding without a second price TextView. Inflation ends in bind, which resolves
 * five children by id in order, throws on the first one absent, and otherwise builds the binding
 * through the private constructor.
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

public final class ItemOrderShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemOrderShopCountTxt;

    @NonNull
    public final TextView itemOrderShopNameTxt;

    @NonNull
    public final ImageView itemOrderShopPic;

    @NonNull
    public final TextView itemOrderShopPirceTxt;

    @NonNull
    public final ConstraintLayout itemOrderShopRootLayout;

    @NonNull
    public final TextView itemOrderShopSkuTxt;

    /**
     * Only bind calls this, passing views in parameter order. The four TextViews share a type, so
     * a swapped argument would compile and put text in the wrong view.
     */
    private ItemOrderShopBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView itemOrderShopCountTxt,
                                 @NonNull TextView itemOrderShopNameTxt,
                                 @NonNull ImageView itemOrderShopPic,
                                 @NonNull TextView itemOrderShopPirceTxt,
                                 @NonNull ConstraintLayout itemOrderShopRootLayout,
                                 @NonNull TextView itemOrderShopSkuTxt) {
        this.rootView = rootView;
        this.itemOrderShopCountTxt = itemOrderShopCountTxt;
        this.itemOrderShopNameTxt = itemOrderShopNameTxt;
        this.itemOrderShopPic = itemOrderShopPic;
        this.itemOrderShopPirceTxt = itemOrderShopPirceTxt;
        this.itemOrderShopRootLayout = itemOrderShopRootLayout;
        this.itemOrderShopSkuTxt = itemOrderShopSkuTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container, and the caller
        // must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderShopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is asked never to attach, which keeps root as the inflated view rather than
        // parent. The later addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderShopBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            // Each lookup sets id first. If item_order_shop_nameTxt is the first view absent, the
            // thrown message carries its resource name and the remaining ids go unchecked.
            id = R.id.item_order_shop_countTxt;
            TextView itemOrderShopCountTxt = rootView.findViewById(id);
            if (itemOrderShopCountTxt == null) {
                break missingId;
            }

            id = R.id.item_order_shop_nameTxt;
            TextView itemOrderShopNameTxt = rootView.findViewById(id);
            if (itemOrderShopNameTxt == null) {
                break missingId;
            }

            id = R.id.item_order_shop_pic;
            ImageView itemOrderShopPic = rootView.findViewById(id);
            if (itemOrderShopPic == null) {
                break missingId;
            }

            id = R.id.item_order_shop_pirceTxt;
            TextView itemOrderShopPirceTxt = rootView.findViewById(id);
            if (itemOrderShopPirceTxt == null) {
                break missingId;
            }

            // The root is assigned without a lookup, so rootView must itself be a ConstraintLayout
            // or the cast throws ClassCastException.
            ConstraintLayout itemOrderShopRootLayout = (ConstraintLayout) rootView;

            id = R.id.item_order_shop_skuTxt;
            TextView itemOrderShopSkuTxt = rootView.findViewById(id);
            if (itemOrderShopSkuTxt == null) {
                break missingId;
            }

            return new ItemOrderShopBinding((ConstraintLayout) rootView, itemOrderShopCountTxt,
                    itemOrderShopNameTxt, itemOrderShopPic, itemOrderShopPirceTxt,
                    itemOrderShopRootLayout, itemOrderShopSkuTxt);
        }
        // getResourceName gives the package:type/entry form of id for the message. The exception
        // type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
