/*
 * Binds a ConstraintLayout-rooted layout and exposes an ImageView and five TextViews, for count,
 * name, two prices and sku, as final fields. inflate builds the tree and hands its root to bind.
 * bind looks up all six ids in order and throws on the first missing one; only then is the root
 * cast and the binding built.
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

public final class ItemConfirmOrderShopBinding implements ViewBinding {
    /**
     * The root is not exposed as a named field; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemCosCountTxt;

    @NonNull
    public final TextView itemCosNameTxt;

    @NonNull
    public final ImageView itemCosPic;

    @NonNull
    public final TextView itemCosPrice2Txt;

    @NonNull
    public final TextView itemCosPriceTxt;

    @NonNull
    public final TextView itemCosSkuTxt;

    /**
     * Private, so every instance comes from bind with all six children already checked for null.
     */
    private ItemConfirmOrderShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemCosCountTxt, @NonNull TextView itemCosNameTxt,
            @NonNull ImageView itemCosPic, @NonNull TextView itemCosPrice2Txt,
            @NonNull TextView itemCosPriceTxt, @NonNull TextView itemCosSkuTxt) {
        this.rootView = rootView;
        this.itemCosCountTxt = itemCosCountTxt;
        this.itemCosNameTxt = itemCosNameTxt;
        this.itemCosPic = itemCosPic;
        this.itemCosPrice2Txt = itemCosPrice2Txt;
        this.itemCosPriceTxt = itemCosPriceTxt;
        this.itemCosSkuTxt = itemCosSkuTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, lets inflation build layout params but is not attached to here;
        // addView below does that only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_confirm_order_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderShopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id, so a break leaves id at the id of the view that was not
        // found; with several missing, the count text is checked first and so reported first.
        missingId: {
            id = R.id.item_cos_countTxt;
            // findViewById searches the whole tree from the root; a view of another type under
            // this id throws ClassCastException on assignment.
            TextView itemCosCountTxt = rootView.findViewById(id);
            if (itemCosCountTxt == null) {
                break missingId;
            }

            id = R.id.item_cos_nameTxt;
            TextView itemCosNameTxt = rootView.findViewById(id);
            if (itemCosNameTxt == null) {
                break missingId;
            }

            id = R.id.item_cos_pic;
            ImageView itemCosPic = rootView.findViewById(id);
            if (itemCosPic == null) {
                break missingId;
            }

            id = R.id.item_cos_price2Txt;
            TextView itemCosPrice2Txt = rootView.findViewById(id);
            if (itemCosPrice2Txt == null) {
                break missingId;
            }

            id = R.id.item_cos_priceTxt;
            TextView itemCosPriceTxt = rootView.findViewById(id);
            if (itemCosPriceTxt == null) {
                break missingId;
            }

            id = R.id.item_cos_skuTxt;
            TextView itemCosSkuTxt = rootView.findViewById(id);
            if (itemCosSkuTxt == null) {
                break missingId;
            }

            return new ItemConfirmOrderShopBinding((ConstraintLayout) rootView, itemCosCountTxt,
                    itemCosNameTxt, itemCosPic, itemCosPrice2Txt, itemCosPriceTxt, itemCosSkuTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
