/*
 * Binds the item_special_filter layout, a LinearLayout root holding one RecyclerView. bind finds
 * the list by id and returns a binding with root and list, or throws NullPointerException with the
 * missing id's name. It sets no adapter or layout manager; that is left to the caller.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemSpecialFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemSfFilterView;

    private ItemSpecialFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemSfFilterView) {
        this.rootView = rootView;
        this.itemSfFilterView = itemSfFilterView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the inflated root that bind expects.
        View root = inflater.inflate(R.layout.item_special_filter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialFilterBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_sf_filterView;
            RecyclerView itemSfFilterView = rootView.findViewById(id);
            if (itemSfFilterView == null) {
                break missingId;
            }

            // The root cast follows the lookup, so a wrong root type surfaces as
            // ClassCastException only when the list exists.
            return new ItemSpecialFilterBinding((LinearLayout) rootView, itemSfFilterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
