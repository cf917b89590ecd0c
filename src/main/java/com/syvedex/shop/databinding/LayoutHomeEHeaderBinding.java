/*
 * Binds layout_home_e_header, whose LinearLayout root holds a Banner, its CircleIndicator and a
 * TextView. inflate creates the tree and passes it to bind, which resolves all three children
 * before constructing the binding, so a finished instance never holds a null field. A missing
 * child ends in a NullPointerException that names its resource ID.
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

public final class LayoutHomeEHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner homeEheaderBanner;

  @NonNull
  public final CircleIndicator homeEheaderBannerIndicator;

  @NonNull
  public final TextView homeElookLike;

  private LayoutHomeEHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Banner homeEheaderBanner, @NonNull CircleIndicator homeEheaderBannerIndicator,
      @NonNull TextView homeElookLike) {
    this.rootView = rootView;
    this.homeEheaderBanner = homeEheaderBanner;
    this.homeEheaderBannerIndicator = homeEheaderBannerIndicator;
    this.homeElookLike = homeElookLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_e_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in this order, each recording its ID first; the first one that returns
    // null breaks out with id still set. If the Banner and indicator exist but home_elookLike does
    // not, id is R.id.home_elookLike when the message is built.
    missingId: {
      id = R.id.home_eheaderBanner;
      Banner homeEheaderBanner = rootView.findViewById(id);
      if (homeEheaderBanner == null) {
        break missingId;
      }

      id = R.id.home_eheaderBannerIndicator;
      CircleIndicator homeEheaderBannerIndicator = rootView.findViewById(id);
      if (homeEheaderBannerIndicator == null) {
        break missingId;
      }

      id = R.id.home_elookLike;
      TextView homeElookLike = rootView.findViewById(id);
      if (homeElookLike == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a non-LinearLayout root is reported as
      // ClassCastException only once every child has been found.
      return new LayoutHomeEHeaderBinding((LinearLayout) rootView, homeEheaderBanner,
          homeEheaderBannerIndicator, homeElookLike);
    }
    // Only the first missing ID is reported; later lookups are never tried once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
