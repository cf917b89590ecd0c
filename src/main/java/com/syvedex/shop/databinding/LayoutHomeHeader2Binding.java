/*
 * Binds layout_home_header2, a LinearLayout root holding an address selector and a price selector,
 * each a container with a TriangleAnimView and a TextView, plus two RecyclerViews, four scheme
 * images and a text view. inflate creates the tree and calls bind, which resolves thirteen views
 * by ID in a fixed order before calling the private constructor. Every field is final and non-null
 * once construction succeeds; the first missing view ends bind with a NullPointerException that
 * names its resource ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.TriangleAnimView;

public final class LayoutHomeHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address container, its TriangleAnimView and its text are three separate lookups; this
   * class sets no relation between them.
   */
  @NonNull
  public final LinearLayout homeHeaderAddressLayout;

  @NonNull
  public final TriangleAnimView homeHeaderAddressTav;

  @NonNull
  public final TextView homeHeaderAddressTxt;

  @NonNull
  public final RecyclerView homeHeaderClassifyRv;

  /**
   * The price selector repeats the address selector's shape: a container, a TriangleAnimView and a
   * TextView.
   */
  @NonNull
  public final LinearLayout homeHeaderPriceLayout;

  @NonNull
  public final TriangleAnimView homeHeaderPriceTav;

  @NonNull
  public final TextView homeHeaderPriceTxt;

  /**
   * bind only finds this RecyclerView and homeHeaderClassifyRv; this class sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView homeHeaderRecBrandRV;

  /**
   * The four scheme images are looked up one by one with their own IDs, in the order 1 to 4.
   */
  @NonNull
  public final ImageView homeHeaderScheme1;

  @NonNull
  public final ImageView homeHeaderScheme2;

  @NonNull
  public final ImageView homeHeaderScheme3;

  @NonNull
  public final ImageView homeHeaderScheme4;

  @NonNull
  public final TextView homeHeaderSynthesizeTxt;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutHomeHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeHeaderAddressLayout,
      @NonNull TriangleAnimView homeHeaderAddressTav, @NonNull TextView homeHeaderAddressTxt,
      @NonNull RecyclerView homeHeaderClassifyRv, @NonNull LinearLayout homeHeaderPriceLayout,
      @NonNull TriangleAnimView homeHeaderPriceTav, @NonNull TextView homeHeaderPriceTxt,
      @NonNull RecyclerView homeHeaderRecBrandRV, @NonNull ImageView homeHeaderScheme1,
      @NonNull ImageView homeHeaderScheme2, @NonNull ImageView homeHeaderScheme3,
      @NonNull ImageView homeHeaderScheme4, @NonNull TextView homeHeaderSynthesizeTxt) {
    this.rootView = rootView;
    this.homeHeaderAddressLayout = homeHeaderAddressLayout;
    this.homeHeaderAddressTav = homeHeaderAddressTav;
    this.homeHeaderAddressTxt = homeHeaderAddressTxt;
    this.homeHeaderClassifyRv = homeHeaderClassifyRv;
    this.homeHeaderPriceLayout = homeHeaderPriceLayout;
    this.homeHeaderPriceTav = homeHeaderPriceTav;
    this.homeHeaderPriceTxt = homeHeaderPriceTxt;
    this.homeHeaderRecBrandRV = homeHeaderRecBrandRV;
    this.homeHeaderScheme1 = homeHeaderScheme1;
    this.homeHeaderScheme2 = homeHeaderScheme2;
    this.homeHeaderScheme3 = homeHeaderScheme3;
    this.homeHeaderScheme4 = homeHeaderScheme4;
    this.homeHeaderSynthesizeTxt = homeHeaderSynthesizeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_home_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeader2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, and the first null result breaks out with that
    // ID kept. For example, if the address and price views are found but home_headerRec_brandRV is
    // not, id is R.id.home_headerRec_brandRV at the break, the scheme images are never looked up,
    // and the message names that ID.
    missingId: {
      // The order of these thirteen lookups decides which ID is reported when several are absent;
      // an earlier one always wins over a later one.
      id = R.id.home_headerAddressLayout;
      LinearLayout homeHeaderAddressLayout = rootView.findViewById(id);
      if (homeHeaderAddressLayout == null) {
        break missingId;
      }

      id = R.id.home_headerAddressTav;
      TriangleAnimView homeHeaderAddressTav = rootView.findViewById(id);
      if (homeHeaderAddressTav == null) {
        break missingId;
      }

      id = R.id.home_headerAddressTxt;
      TextView homeHeaderAddressTxt = rootView.findViewById(id);
      if (homeHeaderAddressTxt == null) {
        break missingId;
      }

      id = R.id.home_headerClassifyRv;
      RecyclerView homeHeaderClassifyRv = rootView.findViewById(id);
      if (homeHeaderClassifyRv == null) {
        break missingId;
      }

      id = R.id.home_headerPriceLayout;
      LinearLayout homeHeaderPriceLayout = rootView.findViewById(id);
      if (homeHeaderPriceLayout == null) {
        break missingId;
      }

      id = R.id.home_headerPriceTav;
      TriangleAnimView homeHeaderPriceTav = rootView.findViewById(id);
      if (homeHeaderPriceTav == null) {
        break missingId;
      }

      id = R.id.home_headerPriceTxt;
      TextView homeHeaderPriceTxt = rootView.findViewById(id);
      if (homeHeaderPriceTxt == null) {
        break missingId;
      }

      // The resource ID is home_headerRec_brandRV while the field is homeHeaderRecBrandRV;
      // searches must use the resource name.
      id = R.id.home_headerRec_brandRV;
      RecyclerView homeHeaderRecBrandRV = rootView.findViewById(id);
      if (homeHeaderRecBrandRV == null) {
        break missingId;
      }

      id = R.id.home_headerScheme1;
      ImageView homeHeaderScheme1 = rootView.findViewById(id);
      if (homeHeaderScheme1 == null) {
        break missingId;
      }

      id = R.id.home_headerScheme2;
      ImageView homeHeaderScheme2 = rootView.findViewById(id);
      if (homeHeaderScheme2 == null) {
        break missingId;
      }

      id = R.id.home_headerScheme3;
      ImageView homeHeaderScheme3 = rootView.findViewById(id);
      if (homeHeaderScheme3 == null) {
        break missingId;
      }

      id = R.id.home_headerScheme4;
      ImageView homeHeaderScheme4 = rootView.findViewById(id);
      if (homeHeaderScheme4 == null) {
        break missingId;
      }

      id = R.id.home_headerSynthesizeTxt;
      TextView homeHeaderSynthesizeTxt = rootView.findViewById(id);
      if (homeHeaderSynthesizeTxt == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all thirteen lookups, so a root of another type fails
      // with ClassCastException only after every child is found.
      return new LayoutHomeHeader2Binding((LinearLayout) rootView, homeHeaderAddressLayout,
          homeHeaderAddressTav, homeHeaderAddressTxt, homeHeaderClassifyRv, homeHeaderPriceLayout,
          homeHeaderPriceTav, homeHeaderPriceTxt, homeHeaderRecBrandRV, homeHeaderScheme1,
          homeHeaderScheme2, homeHeaderScheme3, homeHeaderScheme4, homeHeaderSynthesizeTxt);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
