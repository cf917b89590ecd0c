/*
 * Binds a list-item layout whose root is a SwipeMenuView and exposes fifteen children found by id,
 * plus the root, as final fields. inflate builds the tree from the layout resource and hands it to
 * bind. bind searches the root for each id in a fixed order and throws on the first one that is
 * absent, so a partly built binding is never returned. The fields are fixed at construction and
 * the class holds no other state.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.other.NumView;
import com.syvedex.base.widget.other.SwipeMenuView;
import com.syvedex.shop.R;

public final class ItemCarShopBinding implements ViewBinding {
    /**
     * Same object as itemIcsSmv; getRoot returns it.
     */
    @NonNull
    private final SwipeMenuView rootView;

    /**
     * Both Group fields are ConstraintLayout helpers that set the visibility of the views they
     * reference rather than containing them.
     */
    @NonNull
    public final Group itemIcsBadGroup;

    @NonNull
    public final SuperTextView itemIcsBadState;

    @NonNull
    public final TextView itemIcsBadTxt;

    @NonNull
    public final CheckBox itemIcsBox;

    /**
     * Typed as plain View, so a view of any type carrying this id passes the lookup.
     */
    @NonNull
    public final View itemIcsBoxLayout;

    @NonNull
    public final TextView itemIcsDelTxt;

    @NonNull
    public final Group itemIcsGoodGroup;

    @NonNull
    public final NumView itemIcsNumView;

    @NonNull
    public final ImageView itemIcsPic;

    @NonNull
    public final TextView itemIcsPriceTxt;

    /**
     * This is a child found by id; the root is itemIcsSmv.
     */
    @NonNull
    public final ConstraintLayout itemIcsRootLayout;

    @NonNull
    public final ConstraintLayout itemIcsSkuLayout;

    @NonNull
    public final TextView itemIcsSkuTxt;

    @NonNull
    public final FrameLayout itemIcsSkuemp1;

    @NonNull
    public final SwipeMenuView itemIcsSmv;

    @NonNull
    public final TextView itemIcsTitleTxt;

    /**
     * Private so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private ItemCarShopBinding(@NonNull SwipeMenuView rootView, @NonNull Group itemIcsBadGroup,
            @NonNull SuperTextView itemIcsBadState, @NonNull TextView itemIcsBadTxt,
            @NonNull CheckBox itemIcsBox, @NonNull View itemIcsBoxLayout,
            @NonNull TextView itemIcsDelTxt, @NonNull Group itemIcsGoodGroup,
            @NonNull NumView itemIcsNumView, @NonNull ImageView itemIcsPic,
            @NonNull TextView itemIcsPriceTxt, @NonNull ConstraintLayout itemIcsRootLayout,
            @NonNull ConstraintLayout itemIcsSkuLayout, @NonNull TextView itemIcsSkuTxt,
            @NonNull FrameLayout itemIcsSkuemp1, @NonNull SwipeMenuView itemIcsSmv,
            @NonNull TextView itemIcsTitleTxt) {
        this.rootView = rootView;
        this.itemIcsBadGroup = itemIcsBadGroup;
        this.itemIcsBadState = itemIcsBadState;
        this.itemIcsBadTxt = itemIcsBadTxt;
        this.itemIcsBox = itemIcsBox;
        this.itemIcsBoxLayout = itemIcsBoxLayout;
        this.itemIcsDelTxt = itemIcsDelTxt;
        this.itemIcsGoodGroup = itemIcsGoodGroup;
        this.itemIcsNumView = itemIcsNumView;
        this.itemIcsPic = itemIcsPic;
        this.itemIcsPriceTxt = itemIcsPriceTxt;
        this.itemIcsRootLayout = itemIcsRootLayout;
        this.itemIcsSkuLayout = itemIcsSkuLayout;
        this.itemIcsSkuTxt = itemIcsSkuTxt;
        this.itemIcsSkuemp1 = itemIcsSkuemp1;
        this.itemIcsSmv = itemIcsSmv;
        this.itemIcsTitleTxt = itemIcsTitleTxt;
    }

    @Override
    @NonNull
    public SwipeMenuView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed only so inflation can build matching layout params;
        // attachment is left to addView below, and a true attachToParent with a null parent throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.item_car_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout lacking one of the ids fails here,
        // before the caller gets a binding.
        return bind(root);
    }

    @NonNull
    public static ItemCarShopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes its id first and breaks out on null, so after the block id names the
        // first absent view; the order of lookups decides which one is reported when several are
        // missing.
        missingId: {
            id = R.id.item_ics_badGroup;
            // findViewById searches the root and all its descendants, and the typed assignment
            // throws ClassCastException if the view with this id has another type.
            Group itemIcsBadGroup = rootView.findViewById(id);
            if (itemIcsBadGroup == null) {
                break missingId;
            }

            id = R.id.item_ics_badState;
            SuperTextView itemIcsBadState = rootView.findViewById(id);
            if (itemIcsBadState == null) {
                break missingId;
            }

            id = R.id.item_ics_badTxt;
            TextView itemIcsBadTxt = rootView.findViewById(id);
            if (itemIcsBadTxt == null) {
                break missingId;
            }

            id = R.id.item_ics_box;
            CheckBox itemIcsBox = rootView.findViewById(id);
            if (itemIcsBox == null) {
                break missingId;
            }

            id = R.id.item_ics_boxLayout;
            View itemIcsBoxLayout = rootView.findViewById(id);
            if (itemIcsBoxLayout == null) {
                break missingId;
            }

            id = R.id.item_ics_delTxt;
            TextView itemIcsDelTxt = rootView.findViewById(id);
            if (itemIcsDelTxt == null) {
                break missingId;
            }

            id = R.id.item_ics_goodGroup;
            Group itemIcsGoodGroup = rootView.findViewById(id);
            if (itemIcsGoodGroup == null) {
                break missingId;
            }

            id = R.id.item_ics_numView;
            NumView itemIcsNumView = rootView.findViewById(id);
            if (itemIcsNumView == null) {
                break missingId;
            }

            id = R.id.item_ics_pic;
            ImageView itemIcsPic = rootView.findViewById(id);
            if (itemIcsPic == null) {
                break missingId;
            }

            id = R.id.item_ics_priceTxt;
            TextView itemIcsPriceTxt = rootView.findViewById(id);
            if (itemIcsPriceTxt == null) {
                break missingId;
            }

            id = R.id.item_ics_rootLayout;
            ConstraintLayout itemIcsRootLayout = rootView.findViewById(id);
            if (itemIcsRootLayout == null) {
                break missingId;
            }

            id = R.id.item_ics_skuLayout;
            ConstraintLayout itemIcsSkuLayout = rootView.findViewById(id);
            if (itemIcsSkuLayout == null) {
                break missingId;
            }

            id = R.id.item_ics_skuTxt;
            TextView itemIcsSkuTxt = rootView.findViewById(id);
            if (itemIcsSkuTxt == null) {
                break missingId;
            }

            id = R.id.item_ics_skuemp1;
            FrameLayout itemIcsSkuemp1 = rootView.findViewById(id);
            if (itemIcsSkuemp1 == null) {
                break missingId;
            }

            // The root is cast instead of searched, so this step never takes the missing-id path
            // but throws ClassCastException when the root is not a SwipeMenuView; the title lookup
            // still runs after it.
            SwipeMenuView itemIcsSmv = (SwipeMenuView) rootView;

            id = R.id.item_ics_titleTxt;
            TextView itemIcsTitleTxt = rootView.findViewById(id);
            if (itemIcsTitleTxt == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root is passed twice, as
            // rootView and as itemIcsSmv.
            return new ItemCarShopBinding((SwipeMenuView) rootView, itemIcsBadGroup,
                    itemIcsBadState, itemIcsBadTxt, itemIcsBox, itemIcsBoxLayout, itemIcsDelTxt,
                    itemIcsGoodGroup, itemIcsNumView, itemIcsPic, itemIcsPriceTxt,
                    itemIcsRootLayout, itemIcsSkuLayout, itemIcsSkuTxt, itemIcsSkuemp1, itemIcsSmv,
                    itemIcsTitleTxt);
        }
        // getResourceName returns the full package:type/entry name, so the message carries the
        // id's resource name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
