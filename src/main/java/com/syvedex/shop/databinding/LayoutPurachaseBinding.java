/*
 * Wraps an inflated layout with a LinearLayout root holding ten TextViews and one FrameLayout, and
 * exposes each as a final field so callers can fill them without their own lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves the eleven ids in a fixed
 * order and calls the private constructor only when every one is present. The first missing id
 * stops the lookups and is reported by resource name in a NullPointerException, so a binding that
 * exists always has all fields set.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class LayoutPurachaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lpAddressTxt;

  @NonNull
  public final TextView lpBjStateTxt;

  @NonNull
  public final TextView lpBtn1;

  /**
   * Unlike the other fields this is a FrameLayout, so the view with lp_btnLayout in the layout
   * must be a FrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout lpBtnLayout;

  @NonNull
  public final TextView lpBuyCountTxt;

  @NonNull
  public final TextView lpBuyStateTxt;

  @NonNull
  public final TextView lpCountTxt;

  @NonNull
  public final TextView lpDateCountTxt;

  @NonNull
  public final TextView lpDateTxt;

  @NonNull
  public final TextView lpNoTxt;

  @NonNull
  public final TextView lpTitleTxt;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutPurachaseBinding(@NonNull LinearLayout rootView, @NonNull TextView lpAddressTxt,
      @NonNull TextView lpBjStateTxt, @NonNull TextView lpBtn1,
      @NonNull FrameLayout lpBtnLayout, @NonNull TextView lpBuyCountTxt,
      @NonNull TextView lpBuyStateTxt, @NonNull TextView lpCountTxt,
      @NonNull TextView lpDateCountTxt, @NonNull TextView lpDateTxt, @NonNull TextView lpNoTxt,
      @NonNull TextView lpTitleTxt) {
    this.rootView = rootView;
    this.lpAddressTxt = lpAddressTxt;
    this.lpBjStateTxt = lpBjStateTxt;
    this.lpBtn1 = lpBtn1;
    this.lpBtnLayout = lpBtnLayout;
    this.lpBuyCountTxt = lpBuyCountTxt;
    this.lpBuyStateTxt = lpBuyStateTxt;
    this.lpCountTxt = lpCountTxt;
    this.lpDateCountTxt = lpDateCountTxt;
    this.lpDateTxt = lpDateTxt;
    this.lpNoTxt = lpNoTxt;
    this.lpTitleTxt = lpTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurachaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurachaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_purachase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurachaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id set to the view it was looking for,
    // which skips the constructor call and reaches the shared error path.
    missingId: {
      id = R.id.lp_addressTxt;
      // findViewById searches the root and all its descendants; a view with this id of another
      // class throws ClassCastException at the typed assignment.
      TextView lpAddressTxt = rootView.findViewById(id);
      if (lpAddressTxt == null) {
        break missingId;
      }

      id = R.id.lp_bjStateTxt;
      TextView lpBjStateTxt = rootView.findViewById(id);
      if (lpBjStateTxt == null) {
        break missingId;
      }

      id = R.id.lp_btn1;
      TextView lpBtn1 = rootView.findViewById(id);
      if (lpBtn1 == null) {
        break missingId;
      }

      // The lookup order only decides which id the error reports first; for example, if
      // lp_btnLayout and lp_titleTxt are both absent, the message names lp_btnLayout.
      id = R.id.lp_btnLayout;
      FrameLayout lpBtnLayout = rootView.findViewById(id);
      if (lpBtnLayout == null) {
        break missingId;
      }

      id = R.id.lp_buyCountTxt;
      TextView lpBuyCountTxt = rootView.findViewById(id);
      if (lpBuyCountTxt == null) {
        break missingId;
      }

      id = R.id.lp_buyStateTxt;
      TextView lpBuyStateTxt = rootView.findViewById(id);
      if (lpBuyStateTxt == null) {
        break missingId;
      }

      id = R.id.lp_countTxt;
      TextView lpCountTxt = rootView.findViewById(id);
      if (lpCountTxt == null) {
        break missingId;
      }

      id = R.id.lp_dateCountTxt;
      TextView lpDateCountTxt = rootView.findViewById(id);
      if (lpDateCountTxt == null) {
        break missingId;
      }

      id = R.id.lp_dateTxt;
      TextView lpDateTxt = rootView.findViewById(id);
      if (lpDateTxt == null) {
        break missingId;
      }

      id = R.id.lp_noTxt;
      TextView lpNoTxt = rootView.findViewById(id);
      if (lpNoTxt == null) {
        break missingId;
      }

      id = R.id.lp_titleTxt;
      TextView lpTitleTxt = rootView.findViewById(id);
      if (lpTitleTxt == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type throws ClassCastException here
      // after every child was found.
      return new LayoutPurachaseBinding((LinearLayout) rootView, lpAddressTxt, lpBjStateTxt,
          lpBtn1, lpBtnLayout, lpBuyCountTxt, lpBuyStateTxt, lpCountTxt, lpDateCountTxt, lpDateTxt,
          lpNoTxt, lpTitleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is easier to
    // trace back to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
