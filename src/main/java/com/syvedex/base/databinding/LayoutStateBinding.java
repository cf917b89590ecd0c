/*
 * Holds typed references to the three views of layout_state: a content TextView, an ImageView and
 * a SuperTextView. inflate creates the tree from the layout resource and bind resolves each view
 * by id, throwing a NullPointerException that names the first id not found.
 */
package com.syvedex.base.databinding;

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
import com.syvedex.base.R;

/**
 * 状态视图
 */
public final class LayoutStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stateContentTxt;

    @NonNull
    public final ImageView statePic;

    @NonNull
    public final SuperTextView stateRefreshBtn;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, which is what backs
     * the NonNull markings.
     */
    private LayoutStateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView stateContentTxt, @NonNull ImageView statePic,
            @NonNull SuperTextView stateRefreshBtn) {
        this.rootView = rootView;
        this.stateContentTxt = stateContentTxt;
        this.statePic = statePic;
        this.stateRefreshBtn = stateRefreshBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching;
        // attachment is a separate addView call.
        View root = inflater.inflate(R.layout.layout_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.state_contentTxt;
            TextView stateContentTxt = rootView.findViewById(id);
            if (stateContentTxt == null) {
                break missingId;
            }

            id = R.id.state_pic;
            ImageView statePic = rootView.findViewById(id);
            if (statePic == null) {
                break missingId;
            }

            id = R.id.state_refreshBtn;
            // findViewById is generic, so the result is cast to SuperTextView; a view with this id
            // of another type would throw ClassCastException.
            SuperTextView stateRefreshBtn = rootView.findViewById(id);
            if (stateRefreshBtn == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout for this cast to succeed.
            return new LayoutStateBinding((LinearLayout) rootView, stateContentTxt, statePic,
                    stateRefreshBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
