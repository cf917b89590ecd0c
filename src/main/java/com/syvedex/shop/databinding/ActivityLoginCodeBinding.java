/*
 * Holds typed references to fourteen views of the activity_login_code layout, plus its
 * LinearLayout root, so callers reach them through final fields instead of repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind can also wrap a tree inflated
 * elsewhere. It resolves every ID once and passes the results to the private constructor. A
 * missing view stops binding with an exception that names its resource, so a returned instance
 * never holds a null field.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.ClearEditText;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top
     * element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View codeLoginBackBg;

    @NonNull
    public final LinearLayout codeLoginBackLayout;

    @NonNull
    public final CheckBox codeLoginBox;

    @NonNull
    public final LinearLayout codeLoginBoxLayout;

    @NonNull
    public final View codeLoginCodeBg;

    @NonNull
    public final EditText codeLoginCodeEdit;

    @NonNull
    public final VerificationCodeView codeLoginCodeView;

    @NonNull
    public final View codeLoginLine1;

    @NonNull
    public final View codeLoginLine2;

    @NonNull
    public final SuperTextView codeLoginNextBtn;

    @NonNull
    public final View codeLoginPhoneBg;

    @NonNull
    public final ClearEditText codeLoginPhoneEdit;

    @NonNull
    public final TextView codeLoginXyTxt;

    @NonNull
    public final TextView codeLoginYsTxt;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null. It only stores the references and changes no view state.
     */
    private ActivityLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull View codeLoginBackBg,
            @NonNull LinearLayout codeLoginBackLayout, @NonNull CheckBox codeLoginBox,
            @NonNull LinearLayout codeLoginBoxLayout, @NonNull View codeLoginCodeBg,
            @NonNull EditText codeLoginCodeEdit, @NonNull VerificationCodeView codeLoginCodeView,
            @NonNull View codeLoginLine1, @NonNull View codeLoginLine2,
            @NonNull SuperTextView codeLoginNextBtn, @NonNull View codeLoginPhoneBg,
            @NonNull ClearEditText codeLoginPhoneEdit, @NonNull TextView codeLoginXyTxt,
            @NonNull TextView codeLoginYsTxt) {
        this.rootView = rootView;
        this.codeLoginBackBg = codeLoginBackBg;
        this.codeLoginBackLayout = codeLoginBackLayout;
        this.codeLoginBox = codeLoginBox;
        this.codeLoginBoxLayout = codeLoginBoxLayout;
        this.codeLoginCodeBg = codeLoginCodeBg;
        this.codeLoginCodeEdit = codeLoginCodeEdit;
        this.codeLoginCodeView = codeLoginCodeView;
        this.codeLoginLine1 = codeLoginLine1;
        this.codeLoginLine2 = codeLoginLine2;
        this.codeLoginNextBtn = codeLoginNextBtn;
        this.codeLoginPhoneBg = codeLoginPhoneBg;
        this.codeLoginPhoneEdit = codeLoginPhoneEdit;
        this.codeLoginXyTxt = codeLoginXyTxt;
        this.codeLoginYsTxt = codeLoginYsTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a container and is
     * left detached.
     */
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false lets the inflater create layout params for the root
     * that match parent's type without adding it. The root is then added by hand only when asked.
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each ID in turn inside the labeled block. The shared id variable always holds the
     * ID just tried, so a break leaves it on the first view not found. For example, if
     * code_login_box is absent, the two earlier lookups succeed, id becomes R.id.code_login_box,
     * the check breaks out, and the message names that resource. findViewById searches rootView
     * and its descendants. A view found under an ID but of another type fails with
     * ClassCastException at the typed assignment.
     */
    @NonNull
    public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.code_login_backBg;
            View codeLoginBackBg = rootView.findViewById(id);
            if (codeLoginBackBg == null) {
                break missingId;
            }

            id = R.id.code_login_backLayout;
            LinearLayout codeLoginBackLayout = rootView.findViewById(id);
            if (codeLoginBackLayout == null) {
                break missingId;
            }

            id = R.id.code_login_box;
            CheckBox codeLoginBox = rootView.findViewById(id);
            if (codeLoginBox == null) {
                break missingId;
            }

            id = R.id.code_login_boxLayout;
            LinearLayout codeLoginBoxLayout = rootView.findViewById(id);
            if (codeLoginBoxLayout == null) {
                break missingId;
            }

            id = R.id.code_login_codeBg;
            View codeLoginCodeBg = rootView.findViewById(id);
            if (codeLoginCodeBg == null) {
                break missingId;
            }

            id = R.id.code_login_codeEdit;
            EditText codeLoginCodeEdit = rootView.findViewById(id);
            if (codeLoginCodeEdit == null) {
                break missingId;
            }

            id = R.id.code_login_codeView;
            VerificationCodeView codeLoginCodeView = rootView.findViewById(id);
            if (codeLoginCodeView == null) {
                break missingId;
            }

            id = R.id.code_login_line1;
            View codeLoginLine1 = rootView.findViewById(id);
            if (codeLoginLine1 == null) {
                break missingId;
            }

            id = R.id.code_login_line2;
            View codeLoginLine2 = rootView.findViewById(id);
            if (codeLoginLine2 == null) {
                break missingId;
            }

            id = R.id.code_login_nextBtn;
            SuperTextView codeLoginNextBtn = rootView.findViewById(id);
            if (codeLoginNextBtn == null) {
                break missingId;
            }

            id = R.id.code_login_phoneBg;
            View codeLoginPhoneBg = rootView.findViewById(id);
            if (codeLoginPhoneBg == null) {
                break missingId;
            }

            id = R.id.code_login_phoneEdit;
            ClearEditText codeLoginPhoneEdit = rootView.findViewById(id);
            if (codeLoginPhoneEdit == null) {
                break missingId;
            }

            id = R.id.code_login_xyTxt;
            TextView codeLoginXyTxt = rootView.findViewById(id);
            if (codeLoginXyTxt == null) {
                break missingId;
            }

            id = R.id.code_login_ysTxt;
            TextView codeLoginYsTxt = rootView.findViewById(id);
            if (codeLoginYsTxt == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ActivityLoginCodeBinding((LinearLayout) rootView, codeLoginBackBg,
                    codeLoginBackLayout, codeLoginBox, codeLoginBoxLayout, codeLoginCodeBg,
                    codeLoginCodeEdit, codeLoginCodeView, codeLoginLine1, codeLoginLine2,
                    codeLoginNextBtn, codeLoginPhoneBg, codeLoginPhoneEdit, codeLoginXyTxt,
                    codeLoginYsTxt);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
