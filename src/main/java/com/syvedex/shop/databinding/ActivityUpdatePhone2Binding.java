/*
 * Gives typed access to the views of the activity_update_phone2 layout. Its ConstraintLayout root
 * holds a number field, a code field, a VerificationCodeView, a background view, a FrameLayout and
 * a SubmitTextView. inflate creates the view tree and hands its root to bind, which resolves the
 * six ids one after another. It stops at the first id not found and turns it into a
 * NullPointerException that names it. A successful bind fills every public field with a non-null
 * view, so callers need no null checks.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityUpdatePhone2Binding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout only after the lookups, so a root of another
     * type can pass all six lookups and still fail at construction with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText updatePhone2NumEdit;

    /**
     * Typed as plain View, so any view class carrying the id update_phone_bg1 satisfies the
     * lookup.
     */
    @NonNull
    public final View updatePhoneBg1;

    @NonNull
    public final EditText updatePhoneCodeEdit2;

    @NonNull
    public final VerificationCodeView updatePhoneCodeView2;

    @NonNull
    public final FrameLayout updatePhoneInclud2;

    @NonNull
    public final SubmitTextView updatePhoneNow;

    private ActivityUpdatePhone2Binding(@NonNull ConstraintLayout rootView,
            @NonNull EditText updatePhone2NumEdit, @NonNull View updatePhoneBg1,
            @NonNull EditText updatePhoneCodeEdit2,
            @NonNull VerificationCodeView updatePhoneCodeView2,
            @NonNull FrameLayout updatePhoneInclud2, @NonNull SubmitTextView updatePhoneNow) {
        this.rootView = rootView;
        this.updatePhone2NumEdit = updatePhone2NumEdit;
        this.updatePhoneBg1 = updatePhoneBg1;
        this.updatePhoneCodeEdit2 = updatePhoneCodeEdit2;
        this.updatePhoneCodeView2 = updatePhoneCodeView2;
        this.updatePhoneInclud2 = updatePhoneInclud2;
        this.updatePhoneNow = updatePhoneNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePhone2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhone2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself; the
        // addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_update_phone2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so the six ids may sit at any depth
     * under the root.
     */
    @NonNull
    public static ActivityUpdatePhone2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.update_phone2_numEdit;
            EditText updatePhone2NumEdit = rootView.findViewById(id);
            if (updatePhone2NumEdit == null) {
                break missingId;
            }

            id = R.id.update_phone_bg1;
            View updatePhoneBg1 = rootView.findViewById(id);
            if (updatePhoneBg1 == null) {
                break missingId;
            }

            id = R.id.update_phone_codeEdit2;
            EditText updatePhoneCodeEdit2 = rootView.findViewById(id);
            if (updatePhoneCodeEdit2 == null) {
                break missingId;
            }

            id = R.id.update_phone_codeView2;
            VerificationCodeView updatePhoneCodeView2 = rootView.findViewById(id);
            if (updatePhoneCodeView2 == null) {
                break missingId;
            }

            id = R.id.update_phone_includ2;
            FrameLayout updatePhoneInclud2 = rootView.findViewById(id);
            if (updatePhoneInclud2 == null) {
                break missingId;
            }

            // This is the last lookup: a missing update_phone_now still throws even when the five
            // views before it were all found, and the message names update_phone_now.
            id = R.id.update_phone_now;
            SubmitTextView updatePhoneNow = rootView.findViewById(id);
            if (updatePhoneNow == null) {
                break missingId;
            }

            return new ActivityUpdatePhone2Binding((ConstraintLayout) rootView, updatePhone2NumEdit,
                    updatePhoneBg1, updatePhoneCodeEdit2, updatePhoneCodeView2, updatePhoneInclud2,
                    updatePhoneNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
