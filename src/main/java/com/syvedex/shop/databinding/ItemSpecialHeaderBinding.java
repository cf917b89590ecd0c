/*
 * Binds the item_special_header layout, a ConstraintLayout root with a SuperTextView from the
 * com.coorchice library and a title TextView. inflate builds the tree and passes its root to bind.
 * bind looks up the more button and then the title. It returns a binding, or throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class ItemSpecialHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView itemSpecialHeaderMoreBtn;

    @NonNull
    public final TextView itemSpecialHeaderTitleTxt;

    private ItemSpecialHeaderBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull SuperTextView itemSpecialHeaderMoreBtn,
                                     @NonNull TextView itemSpecialHeaderTitleTxt) {
        this.rootView = rootView;
        this.itemSpecialHeaderMoreBtn = itemSpecialHeaderMoreBtn;
        this.itemSpecialHeaderTitleTxt = itemSpecialHeaderTitleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the inflated root, not the parent, reaches bind; the parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.item_special_header, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_special_header_moreBtn;
            // A view with this id that is not a SuperTextView throws ClassCastException on
            // assignment rather than breaking out.
            SuperTextView itemSpecialHeaderMoreBtn = rootView.findViewById(id);
            if (itemSpecialHeaderMoreBtn == null) {
                break missingId;
            }

            id = R.id.item_special_header_titleTxt;
            TextView itemSpecialHeaderTitleTxt = rootView.findViewById(id);
            if (itemSpecialHeaderTitleTxt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after both lookups succeed.
            return new ItemSpecialHeaderBinding((ConstraintLayout) rootView, itemSpecialHeaderMoreBtn,
                    itemSpecialHeaderTitleTxt);
        }
        // Example: with the button present but the title absent, id holds
        // item_special_header_titleTxt and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
