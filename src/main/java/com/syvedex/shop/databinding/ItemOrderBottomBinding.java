/*
 * Binds an inflated item_order_bottom tree, rooted in a ConstraintLayout, to twelve public typed
 * fields: a LinearLayout, three TextViews, five SuperTextViews, a plain View, a SubmitTextView,
 * and the root again as itemOrderBottomRootLayout. Both inflate overloads end in bind, so a tree
 * inflated elsewhere is bound the same way. bind resolves eleven children by id in a fixed order
 * and reuses the root for the twelfth field. It either throws naming the first absent id or passes
 * all views to the private constructor, which alone sets the final fields.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ItemOrderBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout itemOrderBottomBtnLayout;

    @NonNull
    public final TextView itemOrderBottomCountTxt;

    @NonNull
    public final TextView itemOrderBottomPriceTxt;

    @NonNull
    public final ConstraintLayout itemOrderBottomRootLayout;

    @NonNull
    public final SuperTextView itemOrderBtn1;

    @NonNull
    public final SuperTextView itemOrderBtn2;

    @NonNull
    public final SuperTextView itemOrderBtn3;

    @NonNull
    public final SuperTextView itemOrderBtn4;

    @NonNull
    public final SuperTextView itemOrderBtn5;

    @NonNull
    public final TextView itemOrderFh;

    /**
     * Declared as plain View, so a child of any class under item_order_line satisfies the lookup.
     */
    @NonNull
    public final View itemOrderLine;

    @NonNull
    public final SubmitTextView itemOrderPayBtn;

    /**
     * Parameters are positional and bind is the only caller, so adding a view to this binding
     * means a new field, parameter, assignment and argument, all in matching order.
     */
    private ItemOrderBottomBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout itemOrderBottomBtnLayout,
                                   @NonNull TextView itemOrderBottomCountTxt,
                                   @NonNull TextView itemOrderBottomPriceTxt,
                                   @NonNull ConstraintLayout itemOrderBottomRootLayout,
                                   @NonNull SuperTextView itemOrderBtn1,
                                   @NonNull SuperTextView itemOrderBtn2,
                                   @NonNull SuperTextView itemOrderBtn3,
                                   @NonNull SuperTextView itemOrderBtn4,
                                   @NonNull SuperTextView itemOrderBtn5,
                                   @NonNull TextView itemOrderFh, @NonNull View itemOrderLine,
                                   @NonNull SubmitTextView itemOrderPayBtn) {
        this.rootView = rootView;
        this.itemOrderBottomBtnLayout = itemOrderBottomBtnLayout;
        this.itemOrderBottomCountTxt = itemOrderBottomCountTxt;
        this.itemOrderBottomPriceTxt = itemOrderBottomPriceTxt;
        this.itemOrderBottomRootLayout = itemOrderBottomRootLayout;
        this.itemOrderBtn1 = itemOrderBtn1;
        this.itemOrderBtn2 = itemOrderBtn2;
        this.itemOrderBtn3 = itemOrderBtn3;
        this.itemOrderBtn4 = itemOrderBtn4;
        this.itemOrderBtn5 = itemOrderBtn5;
        this.itemOrderFh = itemOrderFh;
        this.itemOrderLine = itemOrderLine;
        this.itemOrderPayBtn = itemOrderPayBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because then it would return parent and bind would cast and
        // search the wrong view. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_order_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            // With btn1 and btn2 found but btn3 absent, id holds R.id.item_order_btn3 when the
            // break runs. The message then names item_order_btn3, and btn4 onward are never looked
            // up.
            id = R.id.item_order_bottom_btnLayout;
            LinearLayout itemOrderBottomBtnLayout = rootView.findViewById(id);
            if (itemOrderBottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.item_order_bottom_countTxt;
            TextView itemOrderBottomCountTxt = rootView.findViewById(id);
            if (itemOrderBottomCountTxt == null) {
                break missingId;
            }

            id = R.id.item_order_bottom_priceTxt;
            TextView itemOrderBottomPriceTxt = rootView.findViewById(id);
            if (itemOrderBottomPriceTxt == null) {
                break missingId;
            }

            // The root is taken as a field without any id, so this step cannot break out; the cast
            // relies on rootView being a ConstraintLayout.
            ConstraintLayout itemOrderBottomRootLayout = (ConstraintLayout) rootView;

            id = R.id.item_order_btn1;
            // findViewById is generic and its result is cast to SuperTextView on assignment, so a
            // view with this id but of another class throws ClassCastException rather than
            // reaching the null check.
            SuperTextView itemOrderBtn1 = rootView.findViewById(id);
            if (itemOrderBtn1 == null) {
                break missingId;
            }

            id = R.id.item_order_btn2;
            SuperTextView itemOrderBtn2 = rootView.findViewById(id);
            if (itemOrderBtn2 == null) {
                break missingId;
            }

            id = R.id.item_order_btn3;
            SuperTextView itemOrderBtn3 = rootView.findViewById(id);
            if (itemOrderBtn3 == null) {
                break missingId;
            }

            id = R.id.item_order_btn4;
            SuperTextView itemOrderBtn4 = rootView.findViewById(id);
            if (itemOrderBtn4 == null) {
                break missingId;
            }

            id = R.id.item_order_btn5;
            SuperTextView itemOrderBtn5 = rootView.findViewById(id);
            if (itemOrderBtn5 == null) {
                break missingId;
            }

            id = R.id.item_order_fh;
            TextView itemOrderFh = rootView.findViewById(id);
            if (itemOrderFh == null) {
                break missingId;
            }

            id = R.id.item_order_line;
            View itemOrderLine = rootView.findViewById(id);
            if (itemOrderLine == null) {
                break missingId;
            }

            id = R.id.item_order_payBtn;
            // Same cast rule as the buttons above: the view under item_order_payBtn must be a
            // SubmitTextView.
            SubmitTextView itemOrderPayBtn = rootView.findViewById(id);
            if (itemOrderPayBtn == null) {
                break missingId;
            }

            return new ItemOrderBottomBinding((ConstraintLayout) rootView, itemOrderBottomBtnLayout,
                    itemOrderBottomCountTxt, itemOrderBottomPriceTxt, itemOrderBottomRootLayout,
                    itemOrderBtn1, itemOrderBtn2, itemOrderBtn3, itemOrderBtn4, itemOrderBtn5,
                    itemOrderFh, itemOrderLine, itemOrderPayBtn);
        }
        // Reached only by a break, and each break follows an assignment to id, so id names the
        // view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
