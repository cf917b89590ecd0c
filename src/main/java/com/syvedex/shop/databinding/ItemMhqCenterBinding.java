/*
 * Wraps one inflated item_mhq_center view tree and exposes its children as typed final fields, so
 * callers can fill them without their own lookups. Both inflate overloads build the tree and end
 * in bind. bind finds each required child by id in a fixed order, throws on the first one absent,
 * and otherwise hands every view to the private constructor. That constructor has no other caller,
 * so a binding always holds views from the tree it was built on. itemMhqcRootLayout is the very
 * object returned by getRoot.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemMhqCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout itemMhqcClickLayout;

    @NonNull
    public final TextView itemMhqcPriceTxt;

    @NonNull
    public final FrameLayout itemMhqcRootLayout;

    @NonNull
    public final ImageView itemMhqcShopPic;

    @NonNull
    public final TextView itemMhqcTitleTxt;

    private ItemMhqCenterBinding(@NonNull FrameLayout rootView,
                                 @NonNull LinearLayout itemMhqcClickLayout,
                                 @NonNull TextView itemMhqcPriceTxt, @NonNull FrameLayout itemMhqcRootLayout,
                                 @NonNull ImageView itemMhqcShopPic,
                                 @NonNull TextView itemMhqcTitleTxt) {
        this.rootView = rootView;
        this.itemMhqcClickLayout = itemMhqcClickLayout;
        this.itemMhqcPriceTxt = itemMhqcPriceTxt;
        this.itemMhqcRootLayout = itemMhqcRootLayout;
        this.itemMhqcShopPic = itemMhqcShopPic;
        this.itemMhqcTitleTxt = itemMhqcTitleTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMhqCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so the root's own
        // layout_width and layout_height take no effect until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMhqCenterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root rather than the
        // parent, since the root is the tree bind must search. A non-null parent still gives the
        // root matching layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_mhq_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMhqCenterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            id = R.id.item_mhqc_clickLayout;
            LinearLayout itemMhqcClickLayout = rootView.findViewById(id);
            if (itemMhqcClickLayout == null) {
                break missingId;
            }

            id = R.id.item_mhqc_priceTxt;
            TextView itemMhqcPriceTxt = rootView.findViewById(id);
            if (itemMhqcPriceTxt == null) {
                break missingId;
            }

            // No lookup for the root: it is cast in place, so a rootView that is not a FrameLayout
            // throws ClassCastException instead of the missing-view error.
            FrameLayout itemMhqcRootLayout = (FrameLayout) rootView;

            id = R.id.item_mhqc_shopPic;
            ImageView itemMhqcShopPic = rootView.findViewById(id);
            if (itemMhqcShopPic == null) {
                break missingId;
            }

            id = R.id.item_mhqc_titleTxt;
            TextView itemMhqcTitleTxt = rootView.findViewById(id);
            if (itemMhqcTitleTxt == null) {
                break missingId;
            }

            return new ItemMhqCenterBinding((FrameLayout) rootView, itemMhqcClickLayout,
                    itemMhqcPriceTxt, itemMhqcRootLayout, itemMhqcShopPic, itemMhqcTitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
