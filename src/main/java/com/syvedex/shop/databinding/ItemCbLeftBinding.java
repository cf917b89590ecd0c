/*
 * Binds a layout whose root is a LinearLayout holding an ImageView and a title TextView, exposing
 * them as final fields. inflate builds the tree and passes it to bind, which finds both children
 * by id and throws on the first absent one; the root doubles as itemCblRootLayout.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemCbLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemCblPic;

    @NonNull
    public final LinearLayout itemCblRootLayout;

    @NonNull
    public final TextView itemCblTitleTxt;

    private ItemCbLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCblPic,
            @NonNull LinearLayout itemCblRootLayout, @NonNull TextView itemCblTitleTxt) {
        this.rootView = rootView;
        this.itemCblPic = itemCblPic;
        this.itemCblRootLayout = itemCblRootLayout;
        this.itemCblTitleTxt = itemCblTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCbLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCbLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cb_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCbLeftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks to the error path with id holding the id just tried; the picture
        // is checked before the title, so it is reported if both are absent.
        missingId: {
            id = R.id.item_cbl_pic;
            ImageView itemCblPic = rootView.findViewById(id);
            if (itemCblPic == null) {
                break missingId;
            }

            // Cast rather than searched, so this step cannot report a missing id and throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout itemCblRootLayout = (LinearLayout) rootView;

            id = R.id.item_cbl_titleTxt;
            TextView itemCblTitleTxt = rootView.findViewById(id);
            if (itemCblTitleTxt == null) {
                break missingId;
            }

            return new ItemCbLeftBinding((LinearLayout) rootView, itemCblPic, itemCblRootLayout,
                    itemCblTitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
