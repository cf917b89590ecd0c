/*
 * Holds direct references to the views of the activity_svipe_result layout: a LinearLayout root
 * with a back button, state and content texts, an error layout with its text, and a picture. Both
 * inflate overloads end in bind. bind looks up six ids under the root in a fixed order and builds
 * the binding only when all six are found; otherwise it throws a NullPointerException naming the
 * first absent id. Views are found once per bind, so later code reads the public final fields
 * instead of searching the tree again.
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

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class ActivitySvipeResultBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, so that view must be a LinearLayout or the cast at
     * construction fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView svipResultBackBtn;

    @NonNull
    public final TextView svipResultContentTxt;

    @NonNull
    public final LinearLayout svipResultErrorLayout;

    @NonNull
    public final TextView svipResultErrorTxt;

    @NonNull
    public final ImageView svipResultPic;

    @NonNull
    public final TextView svipResultStateTxt;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivitySvipeResultBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView svipResultBackBtn, @NonNull TextView svipResultContentTxt,
            @NonNull LinearLayout svipResultErrorLayout, @NonNull TextView svipResultErrorTxt,
            @NonNull ImageView svipResultPic, @NonNull TextView svipResultStateTxt) {
        this.rootView = rootView;
        this.svipResultBackBtn = svipResultBackBtn;
        this.svipResultContentTxt = svipResultContentTxt;
        this.svipResultErrorLayout = svipResultErrorLayout;
        this.svipResultErrorTxt = svipResultErrorTxt;
        this.svipResultPic = svipResultPic;
        this.svipResultStateTxt = svipResultStateTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static ActivitySvipeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySvipeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params while still returning the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_svipe_result, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySvipeResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.svip_result_backBtn;
            SuperTextView svipResultBackBtn = rootView.findViewById(id);
            if (svipResultBackBtn == null) {
                break missingId;
            }

            id = R.id.svip_result_contentTxt;
            TextView svipResultContentTxt = rootView.findViewById(id);
            if (svipResultContentTxt == null) {
                break missingId;
            }

            id = R.id.svip_result_errorLayout;
            LinearLayout svipResultErrorLayout = rootView.findViewById(id);
            if (svipResultErrorLayout == null) {
                break missingId;
            }

            id = R.id.svip_result_errorTxt;
            TextView svipResultErrorTxt = rootView.findViewById(id);
            if (svipResultErrorTxt == null) {
                break missingId;
            }

            id = R.id.svip_result_pic;
            ImageView svipResultPic = rootView.findViewById(id);
            if (svipResultPic == null) {
                break missingId;
            }

            id = R.id.svip_result_stateTxt;
            TextView svipResultStateTxt = rootView.findViewById(id);
            if (svipResultStateTxt == null) {
                break missingId;
            }

            return new ActivitySvipeResultBinding((LinearLayout) rootView, svipResultBackBtn,
                    svipResultContentTxt, svipResultErrorLayout, svipResultErrorTxt, svipResultPic,
                    svipResultStateTxt);
        }
        // Example: if svip_result_backBtn is found but svip_result_contentTxt is not, id still
        // holds R.id.svip_result_contentTxt here, and the message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
