/*
 * Binds the activity_message_info layout: a LinearLayout root holding three TextViews, exposed as
 * final fields. inflate creates the tree and hands it to bind. bind finds each TextView by ID and
 * builds the instance only when all three exist, otherwise it throws naming the first absent ID.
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

public final class ActivityMessageInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageInfoContentTxt;

    @NonNull
    public final TextView messageInfoTimeTxt;

    @NonNull
    public final TextView messageInfoTitleTxt;

    private ActivityMessageInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageInfoContentTxt, @NonNull TextView messageInfoTimeTxt,
            @NonNull TextView messageInfoTitleTxt) {
        this.rootView = rootView;
        this.messageInfoContentTxt = messageInfoContentTxt;
        this.messageInfoTimeTxt = messageInfoTimeTxt;
        this.messageInfoTitleTxt = messageInfoTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root layout params suited to parent.
     * The later addView runs only for a true attachToParent, which therefore needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The TextViews are found in content, time, title order, with id holding the one being
     * searched. For example, if only message_info_timeTxt is absent, the content lookup succeeds,
     * the time lookup breaks out, and the exception names message_info_timeTxt.
     */
    @NonNull
    public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_info_contentTxt;
            TextView messageInfoContentTxt = rootView.findViewById(id);
            if (messageInfoContentTxt == null) {
                break missingId;
            }

            id = R.id.message_info_timeTxt;
            TextView messageInfoTimeTxt = rootView.findViewById(id);
            if (messageInfoTimeTxt == null) {
                break missingId;
            }

            id = R.id.message_info_titleTxt;
            TextView messageInfoTitleTxt = rootView.findViewById(id);
            if (messageInfoTitleTxt == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. rootView must be a LinearLayout for
            // the cast to pass.
            return new ActivityMessageInfoBinding((LinearLayout) rootView, messageInfoContentTxt,
                    messageInfoTimeTxt, messageInfoTitleTxt);
        }
        // id still holds the ID that failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
