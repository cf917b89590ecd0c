/*
 * Gives typed access to the views of the activity_shop_info layout, including library widgets such
 * as a Banner with a CircleIndicator, two SuperTextViews, a SubmitTextView and a WebView. inflate
 * creates the tree from R.layout.activity_shop_info and passes its root to bind. bind resolves
 * each child id in a fixed order, stops at the first one not found and reports it by resource
 * name. Only when every lookup succeeds does bind call the private constructor, so each public
 * field of a built instance refers to a view in that one tree. Beyond returning its root, the
 * object has no behaviour of its own.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * All fields are final and assigned once, so to bind a different view tree a caller must create a
 * new instance through bind.
 */
public final class ActivityShopInfoBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shopInfoAddCarTxt;

    @NonNull
    public final TextView shopInfoAddressTxt;

    /**
     * Typed as the Banner class from com.youth.banner; the view under shop_info_banner must be a
     * Banner or subclass, otherwise bind fails with ClassCastException rather than with the
     * missing-view exception.
     */
    @NonNull
    public final Banner shopInfoBanner;

    /**
     * bind only fetches this indicator; nothing here connects it to shopInfoBanner, so any wiring
     * between the two is up to the caller.
     */
    @NonNull
    public final CircleIndicator shopInfoBannerIndicator;

    @NonNull
    public final FrameLayout shopInfoBannerLayout;

    @NonNull
    public final TextView shopInfoBuyTxt;

    /**
     * Typed as the library SuperTextView rather than TextView, so its extra methods are reachable
     * without a cast; shopInfoZxTxt uses the same type.
     */
    @NonNull
    public final SuperTextView shopInfoCarCountTxt;

    @NonNull
    public final ImageView shopInfoCarPic;

    @NonNull
    public final TextView shopInfoCarTxt;

    @NonNull
    public final TextView shopInfoDyTxt;

    @NonNull
    public final TextView shopInfoFh;

    /**
     * Declared as plain View, so any widget class placed under shop_info_line1 satisfies bind;
     * only its absence makes bind fail.
     */
    @NonNull
    public final View shopInfoLine1;

    @NonNull
    public final LinearLayout shopInfoMarkLayout;

    @NonNull
    public final TextView shopInfoMarkTxt;

    @NonNull
    public final LinearLayout shopInfoMaterialLayout;

    @NonNull
    public final TextView shopInfoMaterialTxt;

    @NonNull
    public final TextView shopInfoNameTxt;

    @NonNull
    public final TextView shopInfoOPriceTxt;

    @NonNull
    public final TextView shopInfoPpnameTxt;

    @NonNull
    public final TextView shopInfoPriceTxt;

    @NonNull
    public final TextView shopInfoQiTxt;

    @NonNull
    public final LinearLayout shopInfoServiceLayout;

    @NonNull
    public final LinearLayout shopInfoShareLayout;

    /**
     * Typed as SubmitTextView from the base widget package, so bind accepts only a view of that
     * class or a subclass under shop_info_telUsBtn.
     */
    @NonNull
    public final SubmitTextView shopInfoTelUsBtn;

    /**
     * bind does no configuration of this WebView, so any settings and the content it loads are
     * left to the code that uses the binding.
     */
    @NonNull
    public final WebView shopInfoWebView;

    @NonNull
    public final TextView shopInfoYfTxt;

    @NonNull
    public final LinearLayout shopInfoZkLayout;

    @NonNull
    public final ImageView shopInfoZkPic;

    @NonNull
    public final SuperTextView shopInfoZxTxt;

    /**
     * Private, with view arguments in the same order as the fields and as the call in bind; many
     * share the TextView type, so swapping two of them would still compile while wiring fields to
     * the wrong views.
     */
    private ActivityShopInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView shopInfoAddCarTxt, @NonNull TextView shopInfoAddressTxt,
            @NonNull Banner shopInfoBanner, @NonNull CircleIndicator shopInfoBannerIndicator,
            @NonNull FrameLayout shopInfoBannerLayout, @NonNull TextView shopInfoBuyTxt,
            @NonNull SuperTextView shopInfoCarCountTxt, @NonNull ImageView shopInfoCarPic,
            @NonNull TextView shopInfoCarTxt, @NonNull TextView shopInfoDyTxt,
            @NonNull TextView shopInfoFh, @NonNull View shopInfoLine1,
            @NonNull LinearLayout shopInfoMarkLayout, @NonNull TextView shopInfoMarkTxt,
            @NonNull LinearLayout shopInfoMaterialLayout, @NonNull TextView shopInfoMaterialTxt,
            @NonNull TextView shopInfoNameTxt, @NonNull TextView shopInfoOPriceTxt,
            @NonNull TextView shopInfoPpnameTxt, @NonNull TextView shopInfoPriceTxt,
            @NonNull TextView shopInfoQiTxt, @NonNull LinearLayout shopInfoServiceLayout,
            @NonNull LinearLayout shopInfoShareLayout, @NonNull SubmitTextView shopInfoTelUsBtn,
            @NonNull WebView shopInfoWebView, @NonNull TextView shopInfoYfTxt,
            @NonNull LinearLayout shopInfoZkLayout, @NonNull ImageView shopInfoZkPic,
            @NonNull SuperTextView shopInfoZxTxt) {
        this.rootView = rootView;
        this.shopInfoAddCarTxt = shopInfoAddCarTxt;
        this.shopInfoAddressTxt = shopInfoAddressTxt;
        this.shopInfoBanner = shopInfoBanner;
        this.shopInfoBannerIndicator = shopInfoBannerIndicator;
        this.shopInfoBannerLayout = shopInfoBannerLayout;
        this.shopInfoBuyTxt = shopInfoBuyTxt;
        this.shopInfoCarCountTxt = shopInfoCarCountTxt;
        this.shopInfoCarPic = shopInfoCarPic;
        this.shopInfoCarTxt = shopInfoCarTxt;
        this.shopInfoDyTxt = shopInfoDyTxt;
        this.shopInfoFh = shopInfoFh;
        this.shopInfoLine1 = shopInfoLine1;
        this.shopInfoMarkLayout = shopInfoMarkLayout;
        this.shopInfoMarkTxt = shopInfoMarkTxt;
        this.shopInfoMaterialLayout = shopInfoMaterialLayout;
        this.shopInfoMaterialTxt = shopInfoMaterialTxt;
        this.shopInfoNameTxt = shopInfoNameTxt;
        this.shopInfoOPriceTxt = shopInfoOPriceTxt;
        this.shopInfoPpnameTxt = shopInfoPpnameTxt;
        this.shopInfoPriceTxt = shopInfoPriceTxt;
        this.shopInfoQiTxt = shopInfoQiTxt;
        this.shopInfoServiceLayout = shopInfoServiceLayout;
        this.shopInfoShareLayout = shopInfoShareLayout;
        this.shopInfoTelUsBtn = shopInfoTelUsBtn;
        this.shopInfoWebView = shopInfoWebView;
        this.shopInfoYfTxt = shopInfoYfTxt;
        this.shopInfoZkLayout = shopInfoZkLayout;
        this.shopInfoZkPic = shopInfoZkPic;
        this.shopInfoZxTxt = shopInfoZxTxt;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
     * layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params generated by
        // that parent while leaving it detached, so the returned View is the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
        // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because this follows addView, a bind failure leaves the freshly inflated root already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityShopInfoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Example: a layout lacking only shop_info_webView passes the 24 checks before it and
        // breaks at that lookup, with id set to R.id.shop_info_webView, and the message then names
        // that entry.
        missingId: {
            id = R.id.shop_info_addCarTxt;
            // findViewById searches rootView and every descendant, so each id may sit at any depth
            // of the layout.
            TextView shopInfoAddCarTxt = rootView.findViewById(R.id.shop_info_addCarTxt);
            if (shopInfoAddCarTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_addressTxt;
            TextView shopInfoAddressTxt = rootView.findViewById(R.id.shop_info_addressTxt);
            if (shopInfoAddressTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_banner;
            Banner shopInfoBanner = rootView.findViewById(R.id.shop_info_banner);
            if (shopInfoBanner == null) {
                break missingId;
            }

            id = R.id.shop_info_bannerIndicator;
            CircleIndicator shopInfoBannerIndicator = rootView.findViewById(R.id.shop_info_bannerIndicator);
            if (shopInfoBannerIndicator == null) {
                break missingId;
            }

            id = R.id.shop_info_bannerLayout;
            FrameLayout shopInfoBannerLayout = rootView.findViewById(R.id.shop_info_bannerLayout);
            if (shopInfoBannerLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_buyTxt;
            TextView shopInfoBuyTxt = rootView.findViewById(R.id.shop_info_buyTxt);
            if (shopInfoBuyTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_carCountTxt;
            SuperTextView shopInfoCarCountTxt = rootView.findViewById(R.id.shop_info_carCountTxt);
            if (shopInfoCarCountTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_carPic;
            ImageView shopInfoCarPic = rootView.findViewById(R.id.shop_info_carPic);
            if (shopInfoCarPic == null) {
                break missingId;
            }

            id = R.id.shop_info_carTxt;
            TextView shopInfoCarTxt = rootView.findViewById(R.id.shop_info_carTxt);
            if (shopInfoCarTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_dyTxt;
            TextView shopInfoDyTxt = rootView.findViewById(R.id.shop_info_dyTxt);
            if (shopInfoDyTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_fh;
            TextView shopInfoFh = rootView.findViewById(R.id.shop_info_fh);
            if (shopInfoFh == null) {
                break missingId;
            }

            id = R.id.shop_info_line1;
            // The inferred type here is plain View, so no cast can fail for this id; only a
            // missing view stops bind.
            View shopInfoLine1 = rootView.findViewById(R.id.shop_info_line1);
            if (shopInfoLine1 == null) {
                break missingId;
            }

            id = R.id.shop_info_markLayout;
            LinearLayout shopInfoMarkLayout = rootView.findViewById(R.id.shop_info_markLayout);
            if (shopInfoMarkLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_markTxt;
            TextView shopInfoMarkTxt = rootView.findViewById(R.id.shop_info_markTxt);
            if (shopInfoMarkTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_materialLayout;
            LinearLayout shopInfoMaterialLayout = rootView.findViewById(R.id.shop_info_materialLayout);
            if (shopInfoMaterialLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_materialTxt;
            TextView shopInfoMaterialTxt = rootView.findViewById(R.id.shop_info_materialTxt);
            if (shopInfoMaterialTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_nameTxt;
            TextView shopInfoNameTxt = rootView.findViewById(R.id.shop_info_nameTxt);
            if (shopInfoNameTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_oPriceTxt;
            TextView shopInfoOPriceTxt = rootView.findViewById(R.id.shop_info_oPriceTxt);
            if (shopInfoOPriceTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_ppnameTxt;
            TextView shopInfoPpnameTxt = rootView.findViewById(R.id.shop_info_ppnameTxt);
            if (shopInfoPpnameTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_priceTxt;
            TextView shopInfoPriceTxt = rootView.findViewById(R.id.shop_info_priceTxt);
            if (shopInfoPriceTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_qiTxt;
            TextView shopInfoQiTxt = rootView.findViewById(R.id.shop_info_qiTxt);
            if (shopInfoQiTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_serviceLayout;
            LinearLayout shopInfoServiceLayout = rootView.findViewById(R.id.shop_info_serviceLayout);
            if (shopInfoServiceLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_shareLayout;
            LinearLayout shopInfoShareLayout = rootView.findViewById(R.id.shop_info_shareLayout);
            if (shopInfoShareLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_telUsBtn;
            // The assignment casts to SubmitTextView, so a view of another class under this id
            // throws ClassCastException at this line instead of breaking out of the block.
            SubmitTextView shopInfoTelUsBtn = rootView.findViewById(R.id.shop_info_telUsBtn);
            if (shopInfoTelUsBtn == null) {
                break missingId;
            }

            id = R.id.shop_info_webView;
            WebView shopInfoWebView = rootView.findViewById(R.id.shop_info_webView);
            if (shopInfoWebView == null) {
                break missingId;
            }

            id = R.id.shop_info_yfTxt;
            TextView shopInfoYfTxt = rootView.findViewById(R.id.shop_info_yfTxt);
            if (shopInfoYfTxt == null) {
                break missingId;
            }

            id = R.id.shop_info_zkLayout;
            LinearLayout shopInfoZkLayout = rootView.findViewById(R.id.shop_info_zkLayout);
            if (shopInfoZkLayout == null) {
                break missingId;
            }

            id = R.id.shop_info_zkPic;
            ImageView shopInfoZkPic = rootView.findViewById(R.id.shop_info_zkPic);
            if (shopInfoZkPic == null) {
                break missingId;
            }

            id = R.id.shop_info_zxTxt;
            SuperTextView shopInfoZxTxt = rootView.findViewById(R.id.shop_info_zxTxt);
            if (shopInfoZxTxt == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the cast of rootView still
            // requires the layout root to be a LinearLayout.
            return new ActivityShopInfoBinding((LinearLayout) rootView, shopInfoAddCarTxt,
                    shopInfoAddressTxt, shopInfoBanner, shopInfoBannerIndicator, shopInfoBannerLayout,
                    shopInfoBuyTxt, shopInfoCarCountTxt, shopInfoCarPic, shopInfoCarTxt, shopInfoDyTxt,
                    shopInfoFh, shopInfoLine1, shopInfoMarkLayout, shopInfoMarkTxt, shopInfoMaterialLayout,
                    shopInfoMaterialTxt, shopInfoNameTxt, shopInfoOPriceTxt, shopInfoPpnameTxt,
                    shopInfoPriceTxt, shopInfoQiTxt, shopInfoServiceLayout, shopInfoShareLayout,
                    shopInfoTelUsBtn, shopInfoWebView, shopInfoYfTxt, shopInfoZkLayout, shopInfoZkPic,
                    shopInfoZxTxt);
        }
        // Converts the id recorded just before the failing lookup into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries that resource name, so a caller catching it can
        // tell which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
