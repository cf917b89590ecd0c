/*
 * Binds an inflated item_order_top tree, rooted in a FrameLayout, to five public fields: four
 * TextViews and the root itself as itemOrderTopRootLayout. Both inflate overloads end in bind.
 * bind casts the root first, then resolves the four TextViews by id, throwing on the first that is
 * absent.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemOrderTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout itemOrderTopRootLayout;

    @NonNull
    public final TextView itemOrderTopStateTxt;

    @NonNull
    public final TextView itemOrderTopTagTxt1;

    @NonNull
    public final TextView itemOrderTopTagTxt2;

    @NonNull
    public final TextView itemOrderTopTimeTxt;

    private ItemOrderTopBinding(@NonNull FrameLayout rootView,
                                @NonNull FrameLayout itemOrderTopRootLayout,
                                @NonNull TextView itemOrderTopStateTxt,
                                @NonNull TextView itemOrderTopTagTxt1,
                                @NonNull TextView itemOrderTopTagTxt2,
                                @NonNull TextView itemOrderTopTimeTxt) {
        this.rootView = rootView;
        this.itemOrderTopRootLayout = itemOrderTopRootLayout;
        this.itemOrderTopStateTxt = itemOrderTopStateTxt;
        this.itemOrderTopTagTxt1 = itemOrderTopTagTxt1;
        this.itemOrderTopTagTxt2 = itemOrderTopTagTxt2;
        this.itemOrderTopTimeTxt = itemOrderTopTimeTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderTopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated view rather than parent. Attaching
        // is done afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_order_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderTopBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and its id is reported below.
        int id;
        missingId:
        {
            // The cast comes first here, so a rootView that is not a FrameLayout fails with
            // ClassCastException before any id is checked.
            FrameLayout itemOrderTopRootLayout = (FrameLayout) rootView;

            // With item_order_top_stateTxt present and item_order_top_tagTxt1 absent, id still
            // holds tagTxt1's id at the break. The message names item_order_top_tagTxt1, and
            // timeTxt is never looked up.
            id = R.id.item_order_top_stateTxt;
            TextView itemOrderTopStateTxt = rootView.findViewById(id);
            if (itemOrderTopStateTxt == null) {
                break missingId;
            }

            id = R.id.item_order_top_tagTxt1;
            TextView itemOrderTopTagTxt1 = rootView.findViewById(id);
            if (itemOrderTopTagTxt1 == null) {
                break missingId;
            }

            id = R.id.item_order_top_tagTxt2;
            TextView itemOrderTopTagTxt2 = rootView.findViewById(id);
            if (itemOrderTopTagTxt2 == null) {
                break missingId;
            }

            id = R.id.item_order_top_timeTxt;
            TextView itemOrderTopTimeTxt = rootView.findViewById(id);
            if (itemOrderTopTimeTxt == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as itemOrderTopRootLayout, so getRoot and
            // that field return the same FrameLayout.
            return new ItemOrderTopBinding((FrameLayout) rootView, itemOrderTopRootLayout,
                    itemOrderTopStateTxt, itemOrderTopTagTxt1, itemOrderTopTagTxt2, itemOrderTopTimeTxt);
        }
        // Every break follows an assignment to id, which Java's definite-assignment rule needs for
        // this read, so a new lookup must set id before its own break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
