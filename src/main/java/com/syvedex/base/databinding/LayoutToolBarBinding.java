/*
 * Maps the layout_tool_bar resource onto typed fields for the Toolbar, a status view and a title
 * TextView. inflate builds the hierarchy from the layout resource and passes the root to bind,
 * which casts it and then looks up the three children by id. The binding keeps two references to
 * the root: rootView and toolAppBarLayout.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

/**
 * toolbar视图
 */
public final class LayoutToolBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolAppBarLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final View toolBarStatusView;

    @NonNull
    public final TextView toolBarTitle;

    private LayoutToolBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toolAppBarLayout, @NonNull Toolbar toolBar,
            @NonNull View toolBarStatusView, @NonNull TextView toolBarTitle) {
        this.rootView = rootView;
        this.toolAppBarLayout = toolAppBarLayout;
        this.toolBar = toolBar;
        this.toolBarStatusView = toolBarStatusView;
        this.toolBarTitle = toolBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that addView below controls attaching; a true flag
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolBarBinding bind(@NonNull View rootView) {
        int id;
        // The cast inside this block runs before any lookup, so a root that is not a LinearLayout
        // fails with ClassCastException rather than the missing-id message.
        missingId: {
            // The root layout doubles as the app bar layout
            LinearLayout toolAppBarLayout = (LinearLayout) rootView;

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tool_bar_statusView;
            // Typed as plain View, so any view type carrying this id is accepted.
            View toolBarStatusView = rootView.findViewById(id);
            if (toolBarStatusView == null) {
                break missingId;
            }

            id = R.id.tool_bar_title;
            TextView toolBarTitle = rootView.findViewById(id);
            if (toolBarTitle == null) {
                break missingId;
            }

            return new LayoutToolBarBinding((LinearLayout) rootView, toolAppBarLayout, toolBar,
                    toolBarStatusView, toolBarTitle);
        }
        // id holds whichever of tool_bar, tool_bar_statusView or tool_bar_title failed first,
        // checked in that order; a layout lacking only the title reports tool_bar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
