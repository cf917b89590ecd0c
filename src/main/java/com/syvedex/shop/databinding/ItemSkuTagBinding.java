/*
 * Binds the item_sku_tag layout, a LinearLayout root holding one TextView. Both inflate overloads
 * end in bind, which finds the text view by id. If the text view is absent, bind throws
 * NullPointerException carrying the resource name of the missing id.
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

import com.syvedex.shop.R;

public final class ItemSkuTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemSkuTagTxt;

    private ItemSkuTagBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSkuTagTxt) {
        this.rootView = rootView;
        this.itemSkuTagTxt = itemSkuTagTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkuTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkuTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root, which bind needs;
        // the addView call below does the attaching.
        View root = inflater.inflate(R.layout.item_sku_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSkuTagBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId:
        {
            id = R.id.item_sku_tag_txt;
            // findViewById also matches the root itself; a view with this id that is not a
            // TextView throws ClassCastException on assignment.
            TextView itemSkuTagTxt = rootView.findViewById(id);
            if (itemSkuTagTxt == null) {
                break missingId;
            }

            return new ItemSkuTagBinding((LinearLayout) rootView, itemSkuTagTxt);
        }
        // Converts the numeric id into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
