/*
 * Builds and holds typed references to the activity_hc_car view tree: a LinearLayout root and
 * seven child views found by ID, including a Banner and a CircleIndicator. inflate creates the
 * tree and then calls bind, and bind can also be applied to an existing tree. bind looks up the
 * views in a fixed order and throws at the first missing one. The class only stores references;
 * the Banner, its indicator and the text views are wired up by the caller.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityHcCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; this class sets no data on the banner and does not link it to
   * hccBannerIndicator, so the caller must do both.
   */
  @NonNull
  public final Banner hccBanner;

  @NonNull
  public final TextView hccBannerContentTxt;

  @NonNull
  public final CircleIndicator hccBannerIndicator;

  @NonNull
  public final TextView hccBannerTitleTxt;

  @NonNull
  public final TextView hccBtn1;

  @NonNull
  public final TextView hccBtn2;

  @NonNull
  public final AutoImageView hccTxtPic;

  private ActivityHcCarBinding(@NonNull LinearLayout rootView, @NonNull Banner hccBanner,
      @NonNull TextView hccBannerContentTxt, @NonNull CircleIndicator hccBannerIndicator,
      @NonNull TextView hccBannerTitleTxt, @NonNull TextView hccBtn1, @NonNull TextView hccBtn2,
      @NonNull AutoImageView hccTxtPic) {
    this.rootView = rootView;
    this.hccBanner = hccBanner;
    this.hccBannerContentTxt = hccBannerContentTxt;
    this.hccBannerIndicator = hccBannerIndicator;
    this.hccBannerTitleTxt = hccBannerTitleTxt;
    this.hccBtn1 = hccBtn1;
    this.hccBtn2 = hccBtn2;
    this.hccTxtPic = hccTxtPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHcCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied, since there is no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHcCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hc_car, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHcCarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first null result leaves it naming that view; e.g. if
    // hcc_btn1 is absent, four lookups succeed and the error reports hcc_btn1.
    missingId: {
      id = R.id.hcc_banner;
      Banner hccBanner = rootView.findViewById(id);
      if (hccBanner == null) {
        break missingId;
      }

      id = R.id.hcc_bannerContentTxt;
      TextView hccBannerContentTxt = rootView.findViewById(id);
      if (hccBannerContentTxt == null) {
        break missingId;
      }

      id = R.id.hcc_bannerIndicator;
      CircleIndicator hccBannerIndicator = rootView.findViewById(id);
      if (hccBannerIndicator == null) {
        break missingId;
      }

      id = R.id.hcc_bannerTitleTxt;
      TextView hccBannerTitleTxt = rootView.findViewById(id);
      if (hccBannerTitleTxt == null) {
        break missingId;
      }

      id = R.id.hcc_btn1;
      TextView hccBtn1 = rootView.findViewById(id);
      if (hccBtn1 == null) {
        break missingId;
      }

      id = R.id.hcc_btn2;
      TextView hccBtn2 = rootView.findViewById(id);
      if (hccBtn2 == null) {
        break missingId;
      }

      id = R.id.hcc_txtPic;
      AutoImageView hccTxtPic = rootView.findViewById(id);
      if (hccTxtPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups succeed.
      return new ActivityHcCarBinding((LinearLayout) rootView, hccBanner, hccBannerContentTxt,
          hccBannerIndicator, hccBannerTitleTxt, hccBtn1, hccBtn2, hccTxtPic);
    }
    // Reached only via a break; it converts the stored ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
