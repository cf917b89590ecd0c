/*
 * Binds a LinearLayout-rooted layout and exposes two tag TextViews and a title TextView as final
 * fields. inflate builds the tree and passes it to bind, which resolves the three ids in order,
 * throws on the first absent one, and casts the root last.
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

public final class ItemConfirmOrderTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCotTagTxt1;

    @NonNull
    public final TextView itemCotTagTxt2;

    @NonNull
    public final TextView itemCotTitleTxt;

    private ItemConfirmOrderTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCotTagTxt1, @NonNull TextView itemCotTagTxt2,
            @NonNull TextView itemCotTitleTxt) {
        this.rootView = rootView;
        this.itemCotTagTxt1 = itemCotTagTxt1;
        this.itemCotTagTxt2 = itemCotTagTxt2;
        this.itemCotTitleTxt = itemCotTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView does so only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_confirm_order_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmOrderTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so on a break it names the view just missed;
        // tagTxt1 is checked first, then tagTxt2, then the title.
        missingId: {
            id = R.id.item_cot_tagTxt1;
            TextView itemCotTagTxt1 = rootView.findViewById(id);
            if (itemCotTagTxt1 == null) {
                break missingId;
            }

            id = R.id.item_cot_tagTxt2;
            TextView itemCotTagTxt2 = rootView.findViewById(id);
            if (itemCotTagTxt2 == null) {
                break missingId;
            }

            id = R.id.item_cot_titleTxt;
            TextView itemCotTitleTxt = rootView.findViewById(id);
            if (itemCotTitleTxt == null) {
                break missingId;
            }

            // Reached only when all three lookups found a TextView; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ItemConfirmOrderTitleBinding((LinearLayout) rootView, itemCotTagTxt1,
                    itemCotTagTxt2, itemCotTitleTxt);
        }
        // The message uses the resource name, in package:type/entry form, rather than the raw
        // integer, so a missing tag shows which of the two it was.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
