/*
 * Binds the views of the fragment_my layout to typed, final fields. inflate builds the tree from
 * the layout, adds it to a parent when asked, and hands the root to bind. bind looks up
 * thirty-three required views by id, one after another, and throws a NullPointerException naming
 * the first id that is absent. Only when all are present does it call the private constructor.
 * Most fields are ItemView or TextView widgets and several are plain Views, while the root must be
 * a FrameLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.ItemView;

/**
 * Every field is final and assigned once by bind, so it refers to a view in the one tree that bind
 * received; each new inflate yields a separate instance over a new tree.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * This is the view given to bind and the one getRoot returns; it is cast rather than found by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemView myAddressView;

  @NonNull
  public final TextView myAllOrderTxt;

  /**
   * This field is typed as plain View, as are the other Bg fields and mySvipBtn. Callers get only
   * View methods without a cast, and bind checks only that the view is present.
   */
  @NonNull
  public final View myBuyBg;

  @NonNull
  public final ItemView myBuyEmpView;

  @NonNull
  public final ItemView myBuyListView;

  @NonNull
  public final ItemView myBuySubmitView;

  @NonNull
  public final LinearLayout myCompanyNameLayout;

  @NonNull
  public final TextView myCompanyNameTxt;

  @NonNull
  public final ItemView myDownView;

  @NonNull
  public final ItemView myExchangeView;

  @NonNull
  public final SuperTextView myMsgDianView;

  @NonNull
  public final ImageView myMsgPic;

  @NonNull
  public final TextView myNameTxt;

  @NonNull
  public final ItemView myNoHadView;

  @NonNull
  public final ItemView myNoPayView;

  @NonNull
  public final View myOrderBg;

  @NonNull
  public final ItemView myPayedView;

  @NonNull
  public final ItemView myPriceListView;

  @NonNull
  public final ItemView myServiceView;

  @NonNull
  public final View mySvipBg;

  @NonNull
  public final View mySvipBtn;

  @NonNull
  public final TextView mySvipEndTimeTxt;

  @NonNull
  public final ImageView mySvipPic;

  @NonNull
  public final TextView mySvipTxt1;

  @NonNull
  public final TextView mySvipTxt2;

  @NonNull
  public final ItemView myTickerView;

  @NonNull
  public final View myTopBg;

  @NonNull
  public final TextView myTxt1;

  @NonNull
  public final TextView myTxt2;

  @NonNull
  public final TextView myTxt3;

  @NonNull
  public final ShapeableImageView myUserIcon;

  @NonNull
  public final View myUtilBg;

  @NonNull
  public final ItemView myUtilEmpView;

  /**
   * Arguments are positional, and many share a type: thirteen are ItemView and nine are TextView.
   * The call in bind must keep this exact order, because swapping two arguments of the same type
   * still compiles but binds the wrong view.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ItemView myAddressView,
      @NonNull TextView myAllOrderTxt, @NonNull View myBuyBg, @NonNull ItemView myBuyEmpView,
      @NonNull ItemView myBuyListView, @NonNull ItemView myBuySubmitView,
      @NonNull LinearLayout myCompanyNameLayout, @NonNull TextView myCompanyNameTxt,
      @NonNull ItemView myDownView, @NonNull ItemView myExchangeView,
      @NonNull SuperTextView myMsgDianView, @NonNull ImageView myMsgPic, @NonNull TextView myNameTxt,
      @NonNull ItemView myNoHadView, @NonNull ItemView myNoPayView, @NonNull View myOrderBg,
      @NonNull ItemView myPayedView, @NonNull ItemView myPriceListView,
      @NonNull ItemView myServiceView, @NonNull View mySvipBg, @NonNull View mySvipBtn,
      @NonNull TextView mySvipEndTimeTxt, @NonNull ImageView mySvipPic,
      @NonNull TextView mySvipTxt1, @NonNull TextView mySvipTxt2, @NonNull ItemView myTickerView,
      @NonNull View myTopBg, @NonNull TextView myTxt1, @NonNull TextView myTxt2,
      @NonNull TextView myTxt3, @NonNull ShapeableImageView myUserIcon, @NonNull View myUtilBg,
      @NonNull ItemView myUtilEmpView) {
    this.rootView = rootView;
    this.myAddressView = myAddressView;
    this.myAllOrderTxt = myAllOrderTxt;
    this.myBuyBg = myBuyBg;
    this.myBuyEmpView = myBuyEmpView;
    this.myBuyListView = myBuyListView;
    this.myBuySubmitView = myBuySubmitView;
    this.myCompanyNameLayout = myCompanyNameLayout;
    this.myCompanyNameTxt = myCompanyNameTxt;
    this.myDownView = myDownView;
    this.myExchangeView = myExchangeView;
    this.myMsgDianView = myMsgDianView;
    this.myMsgPic = myMsgPic;
    this.myNameTxt = myNameTxt;
    this.myNoHadView = myNoHadView;
    this.myNoPayView = myNoPayView;
    this.myOrderBg = myOrderBg;
    this.myPayedView = myPayedView;
    this.myPriceListView = myPriceListView;
    this.myServiceView = myServiceView;
    this.mySvipBg = mySvipBg;
    this.mySvipBtn = mySvipBtn;
    this.mySvipEndTimeTxt = mySvipEndTimeTxt;
    this.mySvipPic = mySvipPic;
    this.mySvipTxt1 = mySvipTxt1;
    this.mySvipTxt2 = mySvipTxt2;
    this.myTickerView = myTickerView;
    this.myTopBg = myTopBg;
    this.myTxt1 = myTxt1;
    this.myTxt2 = myTxt2;
    this.myTxt3 = myTxt3;
    this.myUserIcon = myUserIcon;
    this.myUtilBg = myUtilBg;
    this.myUtilEmpView = myUtilEmpView;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers can use FrameLayout methods
   * on the root directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached; the caller adds
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout's root. Attaching is
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree contains all these ids, but it also requires the root itself
   * to be a FrameLayout.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported. For example, with my_svipBtn and my_txt1 both absent, the block is left at
    // my_svipBtn and my_txt1 is never checked.
    missingId: {
      id = R.id.my_addressView;
      // findViewById is generic, so its result is assigned to ItemView without a written cast. A
      // view of another type under this id fails here with ClassCastException rather than
      // returning null.
      ItemView myAddressView = rootView.findViewById(id);
      if (myAddressView == null) {
        break missingId;
      }

      id = R.id.my_allOrderTxt;
      TextView myAllOrderTxt = rootView.findViewById(id);
      if (myAllOrderTxt == null) {
        break missingId;
      }

      id = R.id.my_buyBg;
      View myBuyBg = rootView.findViewById(id);
      if (myBuyBg == null) {
        break missingId;
      }

      id = R.id.my_buyEmpView;
      ItemView myBuyEmpView = rootView.findViewById(id);
      if (myBuyEmpView == null) {
        break missingId;
      }

      id = R.id.my_buyListView;
      ItemView myBuyListView = rootView.findViewById(id);
      if (myBuyListView == null) {
        break missingId;
      }

      id = R.id.my_buySubmitView;
      ItemView myBuySubmitView = rootView.findViewById(id);
      if (myBuySubmitView == null) {
        break missingId;
      }

      id = R.id.my_companyNameLayout;
      LinearLayout myCompanyNameLayout = rootView.findViewById(id);
      if (myCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.my_companyNameTxt;
      TextView myCompanyNameTxt = rootView.findViewById(id);
      if (myCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.my_downView;
      ItemView myDownView = rootView.findViewById(id);
      if (myDownView == null) {
        break missingId;
      }

      id = R.id.my_exchangeView;
      ItemView myExchangeView = rootView.findViewById(id);
      if (myExchangeView == null) {
        break missingId;
      }

      id = R.id.my_msgDianView;
      SuperTextView myMsgDianView = rootView.findViewById(id);
      if (myMsgDianView == null) {
        break missingId;
      }

      id = R.id.my_msgPic;
      ImageView myMsgPic = rootView.findViewById(id);
      if (myMsgPic == null) {
        break missingId;
      }

      id = R.id.my_nameTxt;
      TextView myNameTxt = rootView.findViewById(id);
      if (myNameTxt == null) {
        break missingId;
      }

      id = R.id.my_noHadView;
      ItemView myNoHadView = rootView.findViewById(id);
      if (myNoHadView == null) {
        break missingId;
      }

      id = R.id.my_noPayView;
      ItemView myNoPayView = rootView.findViewById(id);
      if (myNoPayView == null) {
        break missingId;
      }

      id = R.id.my_orderBg;
      View myOrderBg = rootView.findViewById(id);
      if (myOrderBg == null) {
        break missingId;
      }

      id = R.id.my_payedView;
      ItemView myPayedView = rootView.findViewById(id);
      if (myPayedView == null) {
        break missingId;
      }

      id = R.id.my_priceListView;
      ItemView myPriceListView = rootView.findViewById(id);
      if (myPriceListView == null) {
        break missingId;
      }

      id = R.id.my_serviceView;
      ItemView myServiceView = rootView.findViewById(id);
      if (myServiceView == null) {
        break missingId;
      }

      id = R.id.my_svipBg;
      // A lookup typed as plain View succeeds for any view under the id, so only the view's
      // presence is checked.
      View mySvipBg = rootView.findViewById(id);
      if (mySvipBg == null) {
        break missingId;
      }

      id = R.id.my_svipBtn;
      View mySvipBtn = rootView.findViewById(id);
      if (mySvipBtn == null) {
        break missingId;
      }

      id = R.id.my_svipEndTimeTxt;
      TextView mySvipEndTimeTxt = rootView.findViewById(id);
      if (mySvipEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.my_svipPic;
      ImageView mySvipPic = rootView.findViewById(id);
      if (mySvipPic == null) {
        break missingId;
      }

      id = R.id.my_svipTxt1;
      TextView mySvipTxt1 = rootView.findViewById(id);
      if (mySvipTxt1 == null) {
        break missingId;
      }

      id = R.id.my_svipTxt2;
      TextView mySvipTxt2 = rootView.findViewById(id);
      if (mySvipTxt2 == null) {
        break missingId;
      }

      id = R.id.my_tickerView;
      ItemView myTickerView = rootView.findViewById(id);
      if (myTickerView == null) {
        break missingId;
      }

      // The lookup uses the exact id my_top_bg, written in snake case unlike its neighbours, while
      // the field is named myTopBg.
      id = R.id.my_top_bg;
      View myTopBg = rootView.findViewById(id);
      if (myTopBg == null) {
        break missingId;
      }

      id = R.id.my_txt1;
      TextView myTxt1 = rootView.findViewById(id);
      if (myTxt1 == null) {
        break missingId;
      }

      id = R.id.my_txt2;
      TextView myTxt2 = rootView.findViewById(id);
      if (myTxt2 == null) {
        break missingId;
      }

      id = R.id.my_txt3;
      TextView myTxt3 = rootView.findViewById(id);
      if (myTxt3 == null) {
        break missingId;
      }

      id = R.id.my_userIcon;
      ShapeableImageView myUserIcon = rootView.findViewById(id);
      if (myUserIcon == null) {
        break missingId;
      }

      id = R.id.my_utilBg;
      View myUtilBg = rootView.findViewById(id);
      if (myUtilBg == null) {
        break missingId;
      }

      id = R.id.my_utilEmpView;
      ItemView myUtilEmpView = rootView.findViewById(id);
      if (myUtilEmpView == null) {
        break missingId;
      }

      // This is reached only when all thirty-three lookups succeed. The cast throws
      // ClassCastException if rootView is not a FrameLayout, and the arguments must follow the
      // constructor's order.
      return new FragmentMyBinding((FrameLayout) rootView, myAddressView, myAllOrderTxt, myBuyBg,
          myBuyEmpView, myBuyListView, myBuySubmitView, myCompanyNameLayout, myCompanyNameTxt,
          myDownView, myExchangeView, myMsgDianView, myMsgPic, myNameTxt, myNoHadView, myNoPayView,
          myOrderBg, myPayedView, myPriceListView, myServiceView, mySvipBg, mySvipBtn,
          mySvipEndTimeTxt, mySvipPic, mySvipTxt1, mySvipTxt2, myTickerView, myTopBg, myTxt1, myTxt2,
          myTxt3, myUserIcon, myUtilBg, myUtilEmpView);
    }
    // id holds the last id assigned before the block was left, which is the absent one.
    // getResourceName turns it into a readable resource name, so the exception names a view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
