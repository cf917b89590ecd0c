/*
 * Binds the activity_update_pwd layout to typed fields; its ConstraintLayout root contains three
 * password fields, a forget text view and a FrameLayout. inflate builds the tree and passes the
 * root to bind. bind resolves the five ids in order and either returns a binding with all five set
 * or throws a NullPointerException with the resource name of the first id it could not find.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityUpdatePwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView updatePwdForget;

    /**
     * Found through the id update_pwd_inculde exactly as spelled in the layout.
     */
    @NonNull
    public final FrameLayout updatePwdInculde;

    @NonNull
    public final EditText updatePwdNew2Edit;

    @NonNull
    public final EditText updatePwdNewEdit;

    @NonNull
    public final EditText updatePwdOldEdit;

    private ActivityUpdatePwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView updatePwdForget, @NonNull FrameLayout updatePwdInculde,
            @NonNull EditText updatePwdNew2Edit, @NonNull EditText updatePwdNewEdit,
            @NonNull EditText updatePwdOldEdit) {
        this.rootView = rootView;
        this.updatePwdForget = updatePwdForget;
        this.updatePwdInculde = updatePwdInculde;
        this.updatePwdNew2Edit = updatePwdNew2Edit;
        this.updatePwdNewEdit = updatePwdNewEdit;
        this.updatePwdOldEdit = updatePwdOldEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is detached and has no layout params from a container.
     */
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root and not parent, which
        // bind needs because it casts that view to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from activity_update_pwd, not only one from inflate; the
     * view must be a ConstraintLayout that contains all five ids.
     */
    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.update_pwd_forget;
            TextView updatePwdForget = rootView.findViewById(id);
            if (updatePwdForget == null) {
                break missingId;
            }

            id = R.id.update_pwd_inculde;
            FrameLayout updatePwdInculde = rootView.findViewById(id);
            if (updatePwdInculde == null) {
                break missingId;
            }

            id = R.id.update_pwd_new2Edit;
            EditText updatePwdNew2Edit = rootView.findViewById(id);
            if (updatePwdNew2Edit == null) {
                break missingId;
            }

            id = R.id.update_pwd_newEdit;
            EditText updatePwdNewEdit = rootView.findViewById(id);
            if (updatePwdNewEdit == null) {
                break missingId;
            }

            // Fifth and last lookup; reaching the return below means none of the five lookups
            // returned null.
            id = R.id.update_pwd_oldEdit;
            EditText updatePwdOldEdit = rootView.findViewById(id);
            if (updatePwdOldEdit == null) {
                break missingId;
            }

            return new ActivityUpdatePwdBinding((ConstraintLayout) rootView, updatePwdForget,
                    updatePwdInculde, updatePwdNew2Edit, updatePwdNewEdit, updatePwdOldEdit);
        }
        // For example, a layout lacking update_pwd_newEdit passes the first three lookups and
        // breaks with id set to R.id.update_pwd_newEdit, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
