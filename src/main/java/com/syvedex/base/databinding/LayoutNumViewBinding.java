/*
 * Turns the layout_num_view resource into typed view references: inflate builds the tree and hands
 * its root to bind, which finds four child views by id before constructing the binding. The
 * references are final, so they stay fixed for the binding's lifetime.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class LayoutNumViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView numAddTxt;

    @NonNull
    public final TextView numJianTxt;

    @NonNull
    public final EditText numValueEdit;

    @NonNull
    public final TextView numValueTxt;

    /**
     * Private, so instances only come from bind after all four lookups have succeeded.
     */
    private LayoutNumViewBinding(@NonNull LinearLayout rootView, @NonNull TextView numAddTxt,
            @NonNull TextView numJianTxt, @NonNull EditText numValueEdit,
            @NonNull TextView numValueTxt) {
        this.rootView = rootView;
        this.numAddTxt = numAddTxt;
        this.numJianTxt = numJianTxt;
        this.numValueEdit = numValueEdit;
        this.numValueTxt = numValueTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNumViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and its layout_ attributes unresolved, since
        // there is no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNumViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_num_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNumViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the first missing view; if
        // num_jianTxt is absent, the message names that resource.
        int id;
        missingId: {
            id = R.id.num_addTxt;
            TextView numAddTxt = rootView.findViewById(id);
            if (numAddTxt == null) {
                break missingId;
            }

            id = R.id.num_jianTxt;
            TextView numJianTxt = rootView.findViewById(id);
            if (numJianTxt == null) {
                break missingId;
            }

            id = R.id.num_valueEdit;
            EditText numValueEdit = rootView.findViewById(id);
            if (numValueEdit == null) {
                break missingId;
            }

            id = R.id.num_valueTxt;
            TextView numValueTxt = rootView.findViewById(id);
            if (numValueTxt == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutNumViewBinding((LinearLayout) rootView, numAddTxt, numJianTxt,
                    numValueEdit, numValueTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
