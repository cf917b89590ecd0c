/*
 * Wraps the activity_main layout, whose root is a ConstraintLayout, and exposes four views as
 * final fields: an ImageView, a BottomNavigationView, a FrameLayout and a MyViewPager. inflate
 * builds the tree and delegates to bind. bind finds each view by ID and throws naming the first
 * absent one; otherwise it calls the private constructor.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvedex.base.widget.basic.MyViewPager;
import com.syvedex.shop.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mainAnimView;

    @NonNull
    public final BottomNavigationView mainBnv;

    @NonNull
    public final FrameLayout mainBnvLayout;

    @NonNull
    public final MyViewPager mainVp;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainAnimView,
            @NonNull BottomNavigationView mainBnv, @NonNull FrameLayout mainBnvLayout,
            @NonNull MyViewPager mainVp) {
        this.rootView = rootView;
        this.mainAnimView = mainAnimView;
        this.mainBnv = mainBnv;
        this.mainBnvLayout = mainBnvLayout;
        this.mainVp = mainVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root's layout params fit parent's type.
     * Only a true attachToParent adds the root, and parent must then not be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in field order, and a break leaves id on the lookup that failed. For
     * example, if main_bnvLayout is missing after main_animView and main_bnv were found, the
     * exception reports main_bnvLayout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_animView;
            ImageView mainAnimView = rootView.findViewById(id);
            if (mainAnimView == null) {
                break missingId;
            }

            id = R.id.main_bnv;
            BottomNavigationView mainBnv = rootView.findViewById(id);
            if (mainBnv == null) {
                break missingId;
            }

            id = R.id.main_bnvLayout;
            FrameLayout mainBnvLayout = rootView.findViewById(id);
            if (mainBnvLayout == null) {
                break missingId;
            }

            id = R.id.main_vp;
            MyViewPager mainVp = rootView.findViewById(id);
            if (mainVp == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, mainAnimView, mainBnv,
                    mainBnvLayout, mainVp);
        }
        // Converts the ID that failed into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
