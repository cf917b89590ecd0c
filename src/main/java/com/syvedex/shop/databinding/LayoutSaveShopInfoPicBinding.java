/*
 * Wraps an inflated layout with a ConstraintLayout root holding image, text and container views,
 * and exposes each as a final field. Either inflate overload builds the tree and passes it to
 * bind. bind looks up the eleven ids in a fixed order and builds the binding only when all are
 * found under the root. The first missing id is reported by resource name in a
 * NullPointerException, so any binding returned has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSaveShopInfoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget class the layout uses for ssip_bottomBg is accepted
   * without a cast failure.
   */
  @NonNull
  public final View ssipBottomBg;

  @NonNull
  public final ImageView ssipCodePic;

  @NonNull
  public final TextView ssipFhTxt;

  /**
   * Typed as CircleImageView, so the view with ssip_icon must be that library class or a subclass,
   * while ssip_icon3 and the other images only need to be an ImageView.
   */
  @NonNull
  public final CircleImageView ssipIcon;

  @NonNull
  public final ImageView ssipIcon3;

  @NonNull
  public final TextView ssipNameTxt;

  @NonNull
  public final ImageView ssipPic;

  /**
   * The only container among the fields; ssip_priceTxt is looked up separately, so it can sit
   * inside this layout or anywhere else under the root.
   */
  @NonNull
  public final LinearLayout ssipPriceLayout;

  @NonNull
  public final TextView ssipPriceTxt;

  @NonNull
  public final TextView ssipShopNameTxt;

  @NonNull
  public final TextView ssipTxt1;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutSaveShopInfoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ssipBottomBg, @NonNull ImageView ssipCodePic, @NonNull TextView ssipFhTxt,
      @NonNull CircleImageView ssipIcon, @NonNull ImageView ssipIcon3,
      @NonNull TextView ssipNameTxt, @NonNull ImageView ssipPic,
      @NonNull LinearLayout ssipPriceLayout, @NonNull TextView ssipPriceTxt,
      @NonNull TextView ssipShopNameTxt, @NonNull TextView ssipTxt1) {
    this.rootView = rootView;
    this.ssipBottomBg = ssipBottomBg;
    this.ssipCodePic = ssipCodePic;
    this.ssipFhTxt = ssipFhTxt;
    this.ssipIcon = ssipIcon;
    this.ssipIcon3 = ssipIcon3;
    this.ssipNameTxt = ssipNameTxt;
    this.ssipPic = ssipPic;
    this.ssipPriceLayout = ssipPriceLayout;
    this.ssipPriceTxt = ssipPriceTxt;
    this.ssipShopNameTxt = ssipShopNameTxt;
    this.ssipTxt1 = ssipTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveShopInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveShopInfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachment is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_save_shop_info_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveShopInfoPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every failed lookup jumps out of this block with id left at the view it was looking for,
    // skipping the constructor and landing on the shared error path.
    missingId: {
      id = R.id.ssip_bottomBg;
      View ssipBottomBg = rootView.findViewById(id);
      if (ssipBottomBg == null) {
        break missingId;
      }

      id = R.id.ssip_codePic;
      ImageView ssipCodePic = rootView.findViewById(id);
      if (ssipCodePic == null) {
        break missingId;
      }

      id = R.id.ssip_fhTxt;
      TextView ssipFhTxt = rootView.findViewById(id);
      if (ssipFhTxt == null) {
        break missingId;
      }

      id = R.id.ssip_icon;
      // A view with this id that is not a CircleImageView throws ClassCastException at this typed
      // assignment rather than taking the missing-view path.
      CircleImageView ssipIcon = rootView.findViewById(id);
      if (ssipIcon == null) {
        break missingId;
      }

      id = R.id.ssip_icon3;
      ImageView ssipIcon3 = rootView.findViewById(id);
      if (ssipIcon3 == null) {
        break missingId;
      }

      id = R.id.ssip_nameTxt;
      TextView ssipNameTxt = rootView.findViewById(id);
      if (ssipNameTxt == null) {
        break missingId;
      }

      id = R.id.ssip_pic;
      ImageView ssipPic = rootView.findViewById(id);
      if (ssipPic == null) {
        break missingId;
      }

      id = R.id.ssip_priceLayout;
      LinearLayout ssipPriceLayout = rootView.findViewById(id);
      if (ssipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ssip_priceTxt;
      TextView ssipPriceTxt = rootView.findViewById(id);
      if (ssipPriceTxt == null) {
        break missingId;
      }

      id = R.id.ssip_shopNameTxt;
      TextView ssipShopNameTxt = rootView.findViewById(id);
      if (ssipShopNameTxt == null) {
        break missingId;
      }

      id = R.id.ssip_txt1;
      TextView ssipTxt1 = rootView.findViewById(id);
      if (ssipTxt1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even with all children present.
      return new LayoutSaveShopInfoPicBinding((ConstraintLayout) rootView, ssipBottomBg,
          ssipCodePic, ssipFhTxt, ssipIcon, ssipIcon3, ssipNameTxt, ssipPic, ssipPriceLayout,
          ssipPriceTxt, ssipShopNameTxt, ssipTxt1);
    }
    // id names the failed check, so with ssip_pic and ssip_txt1 both absent the message names
    // ssip_pic, the earlier one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
