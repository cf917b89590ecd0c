/*
 * Binds layout_home_header1, a FrameLayout root holding a banner with its indicator, a message
 * area with a count, three images, a scan area and a search area with a button, edit field and
 * text. inflate builds the tree and calls bind, which resolves twelve views by ID in a fixed order
 * and hands them with the root to the private constructor. All fields are final and set once, so a
 * binding that exists has every view present; any missing view stops bind with a
 * NullPointerException naming the first missing ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.syvedex.shop.R;

public final class LayoutHomeHeader1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Banner and its CircleIndicator are looked up separately; this class does not link them to
   * each other.
   */
  @NonNull
  public final Banner homeHeaderBanner;

  @NonNull
  public final CircleIndicator homeHeaderBannerIndicator;

  /**
   * The message count is a SuperTextView inside the layout, distinct from the homeHeaderMsgLayout
   * container that is looked up next.
   */
  @NonNull
  public final SuperTextView homeHeaderMsgCountTxt;

  @NonNull
  public final FrameLayout homeHeaderMsgLayout;

  /**
   * Each of the three images has its own ID and lookup; none is derived from another.
   */
  @NonNull
  public final ImageView homeHeaderPic1;

  @NonNull
  public final ImageView homeHeaderPic2;

  @NonNull
  public final ImageView homeHeaderPic3;

  @NonNull
  public final LinearLayout homeHeaderScanLayout;

  @NonNull
  public final ConstraintLayout homeHeaderSeachLayout;

  @NonNull
  public final SuperTextView homeHeaderSearchBtn;

  @NonNull
  public final EditText homeHeaderSearchEdit;

  @NonNull
  public final TextView homeHeaderSearchTxt;

  /**
   * Private so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private LayoutHomeHeader1Binding(@NonNull FrameLayout rootView,
      @NonNull Banner homeHeaderBanner, @NonNull CircleIndicator homeHeaderBannerIndicator,
      @NonNull SuperTextView homeHeaderMsgCountTxt, @NonNull FrameLayout homeHeaderMsgLayout,
      @NonNull ImageView homeHeaderPic1, @NonNull ImageView homeHeaderPic2,
      @NonNull ImageView homeHeaderPic3, @NonNull LinearLayout homeHeaderScanLayout,
      @NonNull ConstraintLayout homeHeaderSeachLayout, @NonNull SuperTextView homeHeaderSearchBtn,
      @NonNull EditText homeHeaderSearchEdit, @NonNull TextView homeHeaderSearchTxt) {
    this.rootView = rootView;
    this.homeHeaderBanner = homeHeaderBanner;
    this.homeHeaderBannerIndicator = homeHeaderBannerIndicator;
    this.homeHeaderMsgCountTxt = homeHeaderMsgCountTxt;
    this.homeHeaderMsgLayout = homeHeaderMsgLayout;
    this.homeHeaderPic1 = homeHeaderPic1;
    this.homeHeaderPic2 = homeHeaderPic2;
    this.homeHeaderPic3 = homeHeaderPic3;
    this.homeHeaderScanLayout = homeHeaderScanLayout;
    this.homeHeaderSeachLayout = homeHeaderSeachLayout;
    this.homeHeaderSearchBtn = homeHeaderSearchBtn;
    this.homeHeaderSearchEdit = homeHeaderSearchEdit;
    this.homeHeaderSearchTxt = homeHeaderSearchTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches when asked and throws if parent
    // is null at that point.
    View root = inflater.inflate(R.layout.layout_home_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeader1Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, and a null result breaks out of this block
    // with id still holding it. For example, if home_headerPic1 is found but home_headerPic2 is
    // not, the break leaves id at R.id.home_headerPic2, the views already found are dropped, and
    // the message names home_headerPic2.
    missingId: {
      // The order of these twelve lookups decides which ID is reported when several are absent:
      // with both home_headerMsgLayout and home_headerSearchTxt missing, the message names
      // home_headerMsgLayout because it is checked first.
      id = R.id.home_headerBanner;
      Banner homeHeaderBanner = rootView.findViewById(id);
      if (homeHeaderBanner == null) {
        break missingId;
      }

      id = R.id.home_headerBannerIndicator;
      CircleIndicator homeHeaderBannerIndicator = rootView.findViewById(id);
      if (homeHeaderBannerIndicator == null) {
        break missingId;
      }

      id = R.id.home_headerMsgCountTxt;
      SuperTextView homeHeaderMsgCountTxt = rootView.findViewById(id);
      if (homeHeaderMsgCountTxt == null) {
        break missingId;
      }

      id = R.id.home_headerMsgLayout;
      FrameLayout homeHeaderMsgLayout = rootView.findViewById(id);
      if (homeHeaderMsgLayout == null) {
        break missingId;
      }

      id = R.id.home_headerPic1;
      ImageView homeHeaderPic1 = rootView.findViewById(id);
      if (homeHeaderPic1 == null) {
        break missingId;
      }

      id = R.id.home_headerPic2;
      ImageView homeHeaderPic2 = rootView.findViewById(id);
      if (homeHeaderPic2 == null) {
        break missingId;
      }

      id = R.id.home_headerPic3;
      ImageView homeHeaderPic3 = rootView.findViewById(id);
      if (homeHeaderPic3 == null) {
        break missingId;
      }

      id = R.id.home_headerScanLayout;
      LinearLayout homeHeaderScanLayout = rootView.findViewById(id);
      if (homeHeaderScanLayout == null) {
        break missingId;
      }

      id = R.id.home_headerSeachLayout;
      ConstraintLayout homeHeaderSeachLayout = rootView.findViewById(id);
      if (homeHeaderSeachLayout == null) {
        break missingId;
      }

      id = R.id.home_headerSearchBtn;
      SuperTextView homeHeaderSearchBtn = rootView.findViewById(id);
      if (homeHeaderSearchBtn == null) {
        break missingId;
      }

      id = R.id.home_headerSearchEdit;
      // Declared as EditText, so a view with this ID of an unrelated type would fail with
      // ClassCastException rather than a missing-ID error.
      EditText homeHeaderSearchEdit = rootView.findViewById(id);
      if (homeHeaderSearchEdit == null) {
        break missingId;
      }

      id = R.id.home_headerSearchTxt;
      TextView homeHeaderSearchTxt = rootView.findViewById(id);
      if (homeHeaderSearchTxt == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds, so a root that is not a FrameLayout
      // is reported as ClassCastException after the children are found.
      return new LayoutHomeHeader1Binding((FrameLayout) rootView, homeHeaderBanner,
          homeHeaderBannerIndicator, homeHeaderMsgCountTxt, homeHeaderMsgLayout, homeHeaderPic1,
          homeHeaderPic2, homeHeaderPic3, homeHeaderScanLayout, homeHeaderSeachLayout,
          homeHeaderSearchBtn, homeHeaderSearchEdit, homeHeaderSearchTxt);
    }
    // getResourceName maps the recorded numeric ID back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
