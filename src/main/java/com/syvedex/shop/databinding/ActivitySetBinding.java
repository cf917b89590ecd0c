/*
 * Holds typed references to the views of the activity_set layout so callers can reach them without
 * their own findViewById calls. Either inflate method builds the layout from R.layout.activity_set
 * and hands the resulting root to bind. bind looks up every required child by id, checks each for
 * null, and passes them all with the root to the private constructor. The object keeps nothing
 * beyond those final references, so it is only meaningful for the one view tree it was built from.
 * bind can also be called directly on a tree inflated elsewhere, as long as that tree contains
 * every id and its root is a LinearLayout.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or the inflate methods and can't be repointed at another tree.
 */
public final class ActivitySetBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is never null on a built instance, because bind refuses
     * to construct the object while any lookup returns null.
     */
    @NonNull
    public final TextView setBindQQBtn;

    @NonNull
    public final TextView setBindQQTxt;

    @NonNull
    public final TextView setBindQQTxt2;

    @NonNull
    public final TextView setBindWechatBtn;

    @NonNull
    public final TextView setBindWechatTxt;

    @NonNull
    public final TextView setBindWechatTxt2;

    @NonNull
    public final TextView setCacheTxt;

    /**
     * The set_*Layout entries are all read as FrameLayout, so changing one of those containers to
     * another class in the XML needs a matching type change here and in bind.
     */
    @NonNull
    public final FrameLayout setChangeAboutLayout;

    @NonNull
    public final FrameLayout setChangeCacheLayout;

    @NonNull
    public final FrameLayout setChangeMsgLayout;

    @NonNull
    public final FrameLayout setChangePhoneLayout;

    @NonNull
    public final FrameLayout setChangePwdLayout;

    @NonNull
    public final FrameLayout setClearNoLayout;

    @NonNull
    public final TextView setExitTxt;

    @NonNull
    public final TextView setPhoneTxt;

    @NonNull
    public final FrameLayout setPtgzLayout;

    @NonNull
    public final ImageView setQqPic;

    /**
     * Typed as the AppCompat SwitchCompat, so the view under R.id.set_switch must be that class or
     * a subclass.
     */
    @NonNull
    public final SwitchCompat setSwitch;

    @NonNull
    public final ImageView setWechatPic;

    @NonNull
    public final FrameLayout setXyLayout;

    @NonNull
    public final FrameLayout setZcLayout;

    /**
     * Private so that only bind can create instances, which guarantees the null checks have run;
     * the argument order matches both the field order and the call in bind, so adding a view means
     * editing all three places together.
     */
    private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView setBindQQBtn,
            @NonNull TextView setBindQQTxt, @NonNull TextView setBindQQTxt2,
            @NonNull TextView setBindWechatBtn, @NonNull TextView setBindWechatTxt,
            @NonNull TextView setBindWechatTxt2, @NonNull TextView setCacheTxt,
            @NonNull FrameLayout setChangeAboutLayout, @NonNull FrameLayout setChangeCacheLayout,
            @NonNull FrameLayout setChangeMsgLayout, @NonNull FrameLayout setChangePhoneLayout,
            @NonNull FrameLayout setChangePwdLayout, @NonNull FrameLayout setClearNoLayout,
            @NonNull TextView setExitTxt, @NonNull TextView setPhoneTxt,
            @NonNull FrameLayout setPtgzLayout, @NonNull ImageView setQqPic,
            @NonNull SwitchCompat setSwitch, @NonNull ImageView setWechatPic,
            @NonNull FrameLayout setXyLayout, @NonNull FrameLayout setZcLayout) {
        this.rootView = rootView;
        this.setBindQQBtn = setBindQQBtn;
        this.setBindQQTxt = setBindQQTxt;
        this.setBindQQTxt2 = setBindQQTxt2;
        this.setBindWechatBtn = setBindWechatBtn;
        this.setBindWechatTxt = setBindWechatTxt;
        this.setBindWechatTxt2 = setBindWechatTxt2;
        this.setCacheTxt = setCacheTxt;
        this.setChangeAboutLayout = setChangeAboutLayout;
        this.setChangeCacheLayout = setChangeCacheLayout;
        this.setChangeMsgLayout = setChangeMsgLayout;
        this.setChangePhoneLayout = setChangePhoneLayout;
        this.setChangePwdLayout = setChangePwdLayout;
        this.setClearNoLayout = setClearNoLayout;
        this.setExitTxt = setExitTxt;
        this.setPhoneTxt = setPhoneTxt;
        this.setPtgzLayout = setPtgzLayout;
        this.setQqPic = setQqPic;
        this.setSwitch = setSwitch;
        this.setWechatPic = setWechatPic;
        this.setXyLayout = setXyLayout;
        this.setZcLayout = setZcLayout;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout params from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // for the root; passing true would make inflate return the parent instead of the layout
        // root, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the new
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Lookups run in a fixed order, so the first absent id wins: if both set_cacheTxt and
        // set_zcLayout were missing, the exception would name set_cacheTxt because it is checked
        // earlier.
        missingId: {
            id = R.id.set_bindQQBtn;
            // findViewById searches rootView itself and all of its descendants, so these views may
            // sit at any depth in the layout.
            TextView setBindQQBtn = rootView.findViewById(R.id.set_bindQQBtn);
            if (setBindQQBtn == null) {
                break missingId;
            }

            id = R.id.set_bindQQTxt;
            TextView setBindQQTxt = rootView.findViewById(R.id.set_bindQQTxt);
            if (setBindQQTxt == null) {
                break missingId;
            }

            id = R.id.set_bindQQTxt2;
            TextView setBindQQTxt2 = rootView.findViewById(R.id.set_bindQQTxt2);
            if (setBindQQTxt2 == null) {
                break missingId;
            }

            id = R.id.set_bindWechatBtn;
            TextView setBindWechatBtn = rootView.findViewById(R.id.set_bindWechatBtn);
            if (setBindWechatBtn == null) {
                break missingId;
            }

            id = R.id.set_bindWechatTxt;
            TextView setBindWechatTxt = rootView.findViewById(R.id.set_bindWechatTxt);
            if (setBindWechatTxt == null) {
                break missingId;
            }

            id = R.id.set_bindWechatTxt2;
            TextView setBindWechatTxt2 = rootView.findViewById(R.id.set_bindWechatTxt2);
            if (setBindWechatTxt2 == null) {
                break missingId;
            }

            id = R.id.set_cacheTxt;
            TextView setCacheTxt = rootView.findViewById(R.id.set_cacheTxt);
            if (setCacheTxt == null) {
                break missingId;
            }

            id = R.id.set_changeAboutLayout;
            FrameLayout setChangeAboutLayout = rootView.findViewById(R.id.set_changeAboutLayout);
            if (setChangeAboutLayout == null) {
                break missingId;
            }

            id = R.id.set_changeCacheLayout;
            FrameLayout setChangeCacheLayout = rootView.findViewById(R.id.set_changeCacheLayout);
            if (setChangeCacheLayout == null) {
                break missingId;
            }

            id = R.id.set_changeMsgLayout;
            FrameLayout setChangeMsgLayout = rootView.findViewById(R.id.set_changeMsgLayout);
            if (setChangeMsgLayout == null) {
                break missingId;
            }

            id = R.id.set_changePhoneLayout;
            FrameLayout setChangePhoneLayout = rootView.findViewById(R.id.set_changePhoneLayout);
            if (setChangePhoneLayout == null) {
                break missingId;
            }

            id = R.id.set_changePwdLayout;
            FrameLayout setChangePwdLayout = rootView.findViewById(R.id.set_changePwdLayout);
            if (setChangePwdLayout == null) {
                break missingId;
            }

            id = R.id.set_clearNoLayout;
            FrameLayout setClearNoLayout = rootView.findViewById(R.id.set_clearNoLayout);
            if (setClearNoLayout == null) {
                break missingId;
            }

            id = R.id.set_exitTxt;
            TextView setExitTxt = rootView.findViewById(R.id.set_exitTxt);
            if (setExitTxt == null) {
                break missingId;
            }

            id = R.id.set_phoneTxt;
            TextView setPhoneTxt = rootView.findViewById(R.id.set_phoneTxt);
            if (setPhoneTxt == null) {
                break missingId;
            }

            id = R.id.set_ptgzLayout;
            FrameLayout setPtgzLayout = rootView.findViewById(R.id.set_ptgzLayout);
            if (setPtgzLayout == null) {
                break missingId;
            }

            id = R.id.set_qqPic;
            ImageView setQqPic = rootView.findViewById(R.id.set_qqPic);
            if (setQqPic == null) {
                break missingId;
            }

            id = R.id.set_switch;
            // The generic findViewById takes its type from the variable, so a view of another
            // class under this id fails here with ClassCastException rather than breaking out of
            // the block.
            SwitchCompat setSwitch = rootView.findViewById(R.id.set_switch);
            if (setSwitch == null) {
                break missingId;
            }

            id = R.id.set_wechatPic;
            ImageView setWechatPic = rootView.findViewById(R.id.set_wechatPic);
            if (setWechatPic == null) {
                break missingId;
            }

            id = R.id.set_xyLayout;
            FrameLayout setXyLayout = rootView.findViewById(R.id.set_xyLayout);
            if (setXyLayout == null) {
                break missingId;
            }

            id = R.id.set_zcLayout;
            FrameLayout setZcLayout = rootView.findViewById(R.id.set_zcLayout);
            if (setZcLayout == null) {
                break missingId;
            }

            // Reached only after all lookups returned non-null; the cast still throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivitySetBinding((LinearLayout) rootView, setBindQQBtn, setBindQQTxt,
                    setBindQQTxt2, setBindWechatBtn, setBindWechatTxt, setBindWechatTxt2,
                    setCacheTxt, setChangeAboutLayout, setChangeCacheLayout, setChangeMsgLayout,
                    setChangePhoneLayout, setChangePwdLayout, setClearNoLayout, setExitTxt,
                    setPhoneTxt, setPtgzLayout, setQqPic, setSwitch, setWechatPic, setXyLayout,
                    setZcLayout);
        }
        // getResourceName turns the numeric id recorded before the failed lookup into its
        // package:type/entry form, so the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a partly filled binding, keeping
        // the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
