/*
 * Inflates or adopts the activity_eh_shop_info view tree and holds final references to its
 * LinearLayout root and 13 required child views, among them a Banner with its CircleIndicator and
 * a WebView. Both inflate overloads funnel into bind, which looks views up by ID in a fixed order
 * and either constructs the binding or throws a NullPointerException naming the first missing ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.syvedex.shop.R;

public final class ActivityEhShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ehsiAddressTxt;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the layout element with this
   * ID must be that class or the lookup in bind throws ClassCastException; the same holds for the
   * CircleIndicator below.
   */
  @NonNull
  public final Banner ehsiBanner;

  @NonNull
  public final CircleIndicator ehsiBannerIndicator;

  @NonNull
  public final FrameLayout ehsiBannerLayout;

  @NonNull
  public final TextView ehsiFh;

  @NonNull
  public final LinearLayout ehsiMarkLayout;

  @NonNull
  public final TextView ehsiMarkTxt;

  @NonNull
  public final LinearLayout ehsiMaterialLayout;

  @NonNull
  public final TextView ehsiMaterialTxt;

  @NonNull
  public final TextView ehsiNameTxt;

  @NonNull
  public final TextView ehsiPpnameTxt;

  @NonNull
  public final TextView ehsiPriceTxt;

  /**
   * Only the reference is held; no WebView settings or content are applied here, so callers
   * configure and load it themselves.
   */
  @NonNull
  public final WebView ehsiWebView;

  /**
   * Private, so bind, which checks every view first, is the only way to create an instance.
   */
  private ActivityEhShopInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ehsiAddressTxt,
      @NonNull Banner ehsiBanner, @NonNull CircleIndicator ehsiBannerIndicator,
      @NonNull FrameLayout ehsiBannerLayout, @NonNull TextView ehsiFh,
      @NonNull LinearLayout ehsiMarkLayout, @NonNull TextView ehsiMarkTxt,
      @NonNull LinearLayout ehsiMaterialLayout, @NonNull TextView ehsiMaterialTxt,
      @NonNull TextView ehsiNameTxt, @NonNull TextView ehsiPpnameTxt, @NonNull TextView ehsiPriceTxt,
      @NonNull WebView ehsiWebView) {
    this.rootView = rootView;
    this.ehsiAddressTxt = ehsiAddressTxt;
    this.ehsiBanner = ehsiBanner;
    this.ehsiBannerIndicator = ehsiBannerIndicator;
    this.ehsiBannerLayout = ehsiBannerLayout;
    this.ehsiFh = ehsiFh;
    this.ehsiMarkLayout = ehsiMarkLayout;
    this.ehsiMarkTxt = ehsiMarkTxt;
    this.ehsiMaterialLayout = ehsiMaterialLayout;
    this.ehsiMaterialTxt = ehsiMaterialTxt;
    this.ehsiNameTxt = ehsiNameTxt;
    this.ehsiPpnameTxt = ehsiPpnameTxt;
    this.ehsiPriceTxt = ehsiPriceTxt;
    this.ehsiWebView = ehsiWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEhShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEhShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root, which bind searches; the
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_eh_shop_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it, and the root stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEhShopInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the missing ID, so the
    // first absent view in this order is the one named in the exception.
    missingId: {
      id = R.id.ehsi_addressTxt;
      TextView ehsiAddressTxt = rootView.findViewById(id);
      if (ehsiAddressTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_banner;
      Banner ehsiBanner = rootView.findViewById(id);
      if (ehsiBanner == null) {
        break missingId;
      }

      id = R.id.ehsi_bannerIndicator;
      CircleIndicator ehsiBannerIndicator = rootView.findViewById(id);
      if (ehsiBannerIndicator == null) {
        break missingId;
      }

      id = R.id.ehsi_bannerLayout;
      FrameLayout ehsiBannerLayout = rootView.findViewById(id);
      if (ehsiBannerLayout == null) {
        break missingId;
      }

      id = R.id.ehsi_fh;
      TextView ehsiFh = rootView.findViewById(id);
      if (ehsiFh == null) {
        break missingId;
      }

      id = R.id.ehsi_markLayout;
      LinearLayout ehsiMarkLayout = rootView.findViewById(id);
      if (ehsiMarkLayout == null) {
        break missingId;
      }

      id = R.id.ehsi_markTxt;
      TextView ehsiMarkTxt = rootView.findViewById(id);
      if (ehsiMarkTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_materialLayout;
      LinearLayout ehsiMaterialLayout = rootView.findViewById(id);
      if (ehsiMaterialLayout == null) {
        break missingId;
      }

      id = R.id.ehsi_materialTxt;
      TextView ehsiMaterialTxt = rootView.findViewById(id);
      if (ehsiMaterialTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_nameTxt;
      TextView ehsiNameTxt = rootView.findViewById(id);
      if (ehsiNameTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_ppnameTxt;
      TextView ehsiPpnameTxt = rootView.findViewById(id);
      if (ehsiPpnameTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_priceTxt;
      TextView ehsiPriceTxt = rootView.findViewById(id);
      if (ehsiPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehsi_webView;
      WebView ehsiWebView = rootView.findViewById(id);
      if (ehsiWebView == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityEhShopInfoBinding((LinearLayout) rootView, ehsiAddressTxt, ehsiBanner,
          ehsiBannerIndicator, ehsiBannerLayout, ehsiFh, ehsiMarkLayout, ehsiMarkTxt,
          ehsiMaterialLayout, ehsiMaterialTxt, ehsiNameTxt, ehsiPpnameTxt, ehsiPriceTxt,
          ehsiWebView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
