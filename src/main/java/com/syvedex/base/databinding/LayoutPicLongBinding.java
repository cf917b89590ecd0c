/*
 * Binds the layout_pic_long resource to its two TextViews, lplCancelTxt and lplSaveTxt. Both
 * inflate overloads end in bind, so every instance has both references resolved and a LinearLayout
 * root.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class LayoutPicLongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lplCancelTxt;

    @NonNull
    public final TextView lplSaveTxt;

    private LayoutPicLongBinding(@NonNull LinearLayout rootView, @NonNull TextView lplCancelTxt,
            @NonNull TextView lplSaveTxt) {
        this.rootView = rootView;
        this.lplCancelTxt = lplCancelTxt;
        this.lplSaveTxt = lplSaveTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPicLongBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPicLongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pic_long, parent, false);
        // addView is called on parent directly, so passing attachToParent as true with a null
        // parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPicLongBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel before save and the first null stops the block; if both are missing,
        // only lpl_cancelTxt is reported.
        missingId: {
            id = R.id.lpl_cancelTxt;
            TextView lplCancelTxt = rootView.findViewById(id);
            if (lplCancelTxt == null) {
                break missingId;
            }

            id = R.id.lpl_saveTxt;
            TextView lplSaveTxt = rootView.findViewById(id);
            if (lplSaveTxt == null) {
                break missingId;
            }

            return new LayoutPicLongBinding((LinearLayout) rootView, lplCancelTxt, lplSaveTxt);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
