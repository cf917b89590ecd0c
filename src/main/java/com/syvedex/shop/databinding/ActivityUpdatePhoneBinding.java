/*
 * Wraps the activity_update_phone layout, which has a ConstraintLayout root, so code can reach its
 * seven views through fields. The views are a background view, a SubmitTextView button, a code
 * field with its VerificationCodeView, a FrameLayout and two text views. inflate always passes its
 * root on to bind, and bind may also be called directly on a root inflated elsewhere. bind checks
 * the ids in declaration order and builds the binding once all seven are found. Otherwise it
 * throws a NullPointerException naming the first absent id, so a layout missing several views
 * reports only one.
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

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View updatePhoneBg1;

    @NonNull
    public final SubmitTextView updatePhoneBtn;

    @NonNull
    public final EditText updatePhoneCodeEdit;

    @NonNull
    public final VerificationCodeView updatePhoneCodeView;

    @NonNull
    public final FrameLayout updatePhoneInclude;

    @NonNull
    public final TextView updatePhoneNumTxt;

    @NonNull
    public final TextView updatePhoneTopTxt;

    /**
     * Takes views that bind has already confirmed are non-null; the argument order matches the
     * field order.
     */
    private ActivityUpdatePhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull View updatePhoneBg1, @NonNull SubmitTextView updatePhoneBtn,
            @NonNull EditText updatePhoneCodeEdit,
            @NonNull VerificationCodeView updatePhoneCodeView,
            @NonNull FrameLayout updatePhoneInclude, @NonNull TextView updatePhoneNumTxt,
            @NonNull TextView updatePhoneTopTxt) {
        this.rootView = rootView;
        this.updatePhoneBg1 = updatePhoneBg1;
        this.updatePhoneBtn = updatePhoneBtn;
        this.updatePhoneCodeEdit = updatePhoneCodeEdit;
        this.updatePhoneCodeView = updatePhoneCodeView;
        this.updatePhoneInclude = updatePhoneInclude;
        this.updatePhoneNumTxt = updatePhoneNumTxt;
        this.updatePhoneTopTxt = updatePhoneTopTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): a detached root with no parent layout params.
     */
    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
        // The attach step runs before bind, so if a view is missing the exception is thrown after
        // the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // update_phone_bg1 is also looked up by the activity_update_phone2 binding; each
            // binding searches only its own root, so the id resolves separately in each.
            id = R.id.update_phone_bg1;
            View updatePhoneBg1 = rootView.findViewById(id);
            if (updatePhoneBg1 == null) {
                break missingId;
            }

            id = R.id.update_phone_btn;
            SubmitTextView updatePhoneBtn = rootView.findViewById(id);
            if (updatePhoneBtn == null) {
                break missingId;
            }

            id = R.id.update_phone_codeEdit;
            EditText updatePhoneCodeEdit = rootView.findViewById(id);
            if (updatePhoneCodeEdit == null) {
                break missingId;
            }

            id = R.id.update_phone_codeView;
            VerificationCodeView updatePhoneCodeView = rootView.findViewById(id);
            if (updatePhoneCodeView == null) {
                break missingId;
            }

            id = R.id.update_phone_include;
            FrameLayout updatePhoneInclude = rootView.findViewById(id);
            if (updatePhoneInclude == null) {
                break missingId;
            }

            id = R.id.update_phone_numTxt;
            TextView updatePhoneNumTxt = rootView.findViewById(id);
            if (updatePhoneNumTxt == null) {
                break missingId;
            }

            id = R.id.update_phone_topTxt;
            TextView updatePhoneTopTxt = rootView.findViewById(id);
            if (updatePhoneTopTxt == null) {
                break missingId;
            }

            // All seven lookups have succeeded at this point; the cast assumes rootView is a
            // ConstraintLayout.
            return new ActivityUpdatePhoneBinding((ConstraintLayout) rootView, updatePhoneBg1,
                    updatePhoneBtn, updatePhoneCodeEdit, updatePhoneCodeView, updatePhoneInclude,
                    updatePhoneNumTxt, updatePhoneTopTxt);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // For example, if update_phone_codeEdit is missing, update_phone_bg1 and update_phone_btn
        // were found and the message names update_phone_codeEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
