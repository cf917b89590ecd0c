/*
 * Binds a LinearLayout-rooted layout and exposes a TextView, an ImageView and a title TextView as
 * final fields. inflate produces the tree and hands its root to bind, which resolves the three ids
 * in order and throws on the first that is missing; the root is only cast, not looked up.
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

public final class ItemClassifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, and bind assigns the lookup to a TextView, so the view with this id
     * must be a TextView or binding throws ClassCastException.
     */
    @NonNull
    public final TextView itemClassifyHotPic;

    @NonNull
    public final ImageView itemClassifyPic;

    @NonNull
    public final TextView itemClassifyTitleTxt;

    private ItemClassifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemClassifyHotPic, @NonNull ImageView itemClassifyPic,
            @NonNull TextView itemClassifyTitleTxt) {
        this.rootView = rootView;
        this.itemClassifyHotPic = itemClassifyHotPic;
        this.itemClassifyPic = itemClassifyPic;
        this.itemClassifyTitleTxt = itemClassifyTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent, if any, only shapes layout params, and addView
        // runs only when attachToParent is true, requiring a non-null parent.
        View root = inflater.inflate(R.layout.item_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassifyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the last id tried, so breaking out reports exactly the first view found
        // missing.
        missingId: {
            id = R.id.item_classify_hotPic;
            TextView itemClassifyHotPic = rootView.findViewById(id);
            if (itemClassifyHotPic == null) {
                break missingId;
            }

            id = R.id.item_classifyPic;
            ImageView itemClassifyPic = rootView.findViewById(id);
            if (itemClassifyPic == null) {
                break missingId;
            }

            id = R.id.item_classifyTitleTxt;
            TextView itemClassifyTitleTxt = rootView.findViewById(id);
            if (itemClassifyTitleTxt == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a LinearLayout;
            // it happens only after all three lookups succeed.
            return new ItemClassifyBinding((LinearLayout) rootView, itemClassifyHotPic, itemClassifyPic, itemClassifyTitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
