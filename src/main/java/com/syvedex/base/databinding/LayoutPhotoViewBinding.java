/*
 * Wraps the layout_photo_view resource in a binding whose single child reference is a
 * RecyclerView; inflate creates the tree and bind resolves the list by id, failing with a
 * NullPointerException naming the id when it is absent.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class LayoutPhotoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView photoViewPicRv;

    private LayoutPhotoViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView photoViewPicRv) {
        this.rootView = rootView;
        this.photoViewPicRv = photoViewPicRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent, when given, only provides layout params;
        // addView below then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.photo_view_picRv;
            RecyclerView photoViewPicRv = rootView.findViewById(id);
            if (photoViewPicRv == null) {
                break missingId;
            }

            // Succeeds only when the root view is a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutPhotoViewBinding((LinearLayout) rootView, photoViewPicRv);
        }
        // Reached only through the break above, so id still names the RecyclerView that
        // findViewById could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
