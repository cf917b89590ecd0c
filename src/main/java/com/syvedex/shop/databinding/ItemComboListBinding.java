/*
 * Binds a LinearLayout-rooted layout exposing one title TextView. inflate builds the tree and
 * passes it to bind, which finds the title by id and throws naming that id if it is absent.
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

public final class ItemComboListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemClTitleTxt;

    private ItemComboListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemClTitleTxt) {
        this.rootView = rootView;
        this.itemClTitleTxt = itemClTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComboListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComboListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done only through addView below; a true attachToParent with a null parent
        // throws a NullPointerException there.
        View root = inflater.inflate(R.layout.item_combo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComboListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, the only id this error path can report is the title's.
        missingId: {
            id = R.id.item_cl_titleTxt;
            TextView itemClTitleTxt = rootView.findViewById(id);
            if (itemClTitleTxt == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a LinearLayout throws ClassCastException
            // after the title was found.
            return new ItemComboListBinding((LinearLayout) rootView, itemClTitleTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
