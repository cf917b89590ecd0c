/*
 * Connects the activity_web layout, a LinearLayout root, to its MyWebView, ProgressBar and
 * SwipeRefreshLayout. inflate produces the tree, and bind resolves the three ids in order. If one
 * is absent, bind throws a NullPointerException that names the first missing id, so callers get
 * either all three views or none.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.MyWebView;
import com.syvedex.shop.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id at any depth under the root, so it may be nested inside the SwipeRefreshLayout
     * without any change to bind.
     */
    @NonNull
    public final MyWebView webView;

    @NonNull
    public final ProgressBar webViewProgressBar;

    @NonNull
    public final SwipeRefreshLayout webViewRefreshLayout;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull MyWebView webView,
            @NonNull ProgressBar webViewProgressBar,
            @NonNull SwipeRefreshLayout webViewRefreshLayout) {
        this.rootView = rootView;
        this.webView = webView;
        this.webViewProgressBar = webViewProgressBar;
        this.webViewRefreshLayout = webViewRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added to it below when attachToParent is
        // true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checked first, so a layout missing both webView and webView_progressBar reports
            // webView.
            id = R.id.webView;
            MyWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webView_progressBar;
            ProgressBar webViewProgressBar = rootView.findViewById(id);
            if (webViewProgressBar == null) {
                break missingId;
            }

            id = R.id.webView_refreshLayout;
            SwipeRefreshLayout webViewRefreshLayout = rootView.findViewById(id);
            if (webViewRefreshLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; rootView must be a LinearLayout for
            // the cast to pass.
            return new ActivityWebBinding((LinearLayout) rootView, webView, webViewProgressBar,
                    webViewRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
