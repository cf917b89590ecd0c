/*
 * Gives typed access to the views of the order-info layout, so screen code reads fields instead of
 * looking views up by id. Either inflate method builds the view tree from
 * R.layout.activity_order_info and hands its root to bind. bind looks up each required id under
 * that root, casts it to the field's type and passes every result to the private constructor,
 * which stores them in final fields. If any lookup returns null, bind throws instead of returning,
 * so a returned instance never holds a null view. Callers can only get an instance through inflate
 * or bind; getRoot then exposes the top LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * Instances never change after construction: every field is final and set once, so one binding
 * stays tied to one view tree for its whole life.
 */
public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout, so a view
   * tree with another root type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a CardView: bind casts the view found under this id, so the layout must declare a
   * CardView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CardView orderInfoAddressLayout;

  /**
   * Typed as plain View, so bind does no cast here and any widget type under this id is accepted.
   */
  @NonNull
  public final View orderInfoBg;

  @NonNull
  public final LinearLayout orderInfoBottomLayout;

  /**
   * The five buttons are separate fields with separate lookups. A layout that has btn1, btn2, btn4
   * and btn5 but not btn3 still fails, and the error names btn3.
   */
  @NonNull
  public final SuperTextView orderInfoBtn1;

  @NonNull
  public final SuperTextView orderInfoBtn2;

  @NonNull
  public final SuperTextView orderInfoBtn3;

  @NonNull
  public final SuperTextView orderInfoBtn4;

  @NonNull
  public final SuperTextView orderInfoBtn5;

  @NonNull
  public final LinearLayout orderInfoBtnLayout;

  @NonNull
  public final TextView orderInfoBtnTxt;

  @NonNull
  public final TextView orderInfoBzTxt;

  @NonNull
  public final TextView orderInfoCompanyNameTxt;

  @NonNull
  public final TextView orderInfoContentTxt;

  @NonNull
  public final TextView orderInfoJianPriceTxt;

  @NonNull
  public final FrameLayout orderInfoLayout1;

  @NonNull
  public final FrameLayout orderInfoLayout2;

  @NonNull
  public final FrameLayout orderInfoLayout3;

  @NonNull
  public final FrameLayout orderInfoLayout4;

  /**
   * The three line views are also plain View fields and are found without a cast, like
   * orderInfoBg.
   */
  @NonNull
  public final View orderInfoLine1;

  @NonNull
  public final View orderInfoLine2;

  @NonNull
  public final View orderInfoLine3;

  @NonNull
  public final TextView orderInfoNoTxt;

  @NonNull
  public final TextView orderInfoOrderTime;

  /**
   * Typed as SubmitTextView from the base widget module; the layout must use that class or a
   * subclass under order_info_payBtn.
   */
  @NonNull
  public final SubmitTextView orderInfoPayBtn;

  @NonNull
  public final LinearLayout orderInfoPayTimeLayout;

  @NonNull
  public final TextView orderInfoPayTimeTxt;

  @NonNull
  public final LinearLayout orderInfoPayTypeLayout;

  @NonNull
  public final TextView orderInfoPayTypeTxt;

  @NonNull
  public final TextView orderInfoPeopleAddressTxt;

  @NonNull
  public final TextView orderInfoPeopleNameTxt;

  @NonNull
  public final TextView orderInfoPeoplePhoneTxt;

  @NonNull
  public final ImageView orderInfoPic1;

  @NonNull
  public final TextView orderInfoPriceTxt;

  @NonNull
  public final TextView orderInfoRealPriceTxt;

  @NonNull
  public final LinearLayout orderInfoRefundLayout;

  @NonNull
  public final TextView orderInfoRefundPriceTxt;

  @NonNull
  public final TextView orderInfoRefundStateTxt;

  @NonNull
  public final TextView orderInfoRefundTimeTxt;

  /**
   * Only the RecyclerView reference is stored here; no adapter or layout manager is set on it by
   * this class.
   */
  @NonNull
  public final RecyclerView orderInfoRv;

  @NonNull
  public final TextView orderInfoStateTxt;

  @NonNull
  public final LinearLayout orderInfoTagLayout;

  @NonNull
  public final TextView orderInfoTagTxt1;

  @NonNull
  public final TextView orderInfoTagTxt2;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so findViewById finds it like any
   * widget. Visibility set on a Group also applies to the views it references.
   */
  @NonNull
  public final Group orderInfoWlGroup;

  @NonNull
  public final TextView orderInfoWlNameTxt;

  @NonNull
  public final TextView orderInfoWlNoTxt;

  @NonNull
  public final ImageView orderInfoWlPic;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space. A layout that uses the
   * platform Space for this id fails the cast in bind.
   */
  @NonNull
  public final Space orderInfoWlSpace;

  @NonNull
  public final TextView orderInfoWlTxt1;

  @NonNull
  public final TextView orderInfoWlTxt2;

  @NonNull
  public final TextView orderInfoYfTxt;

  @NonNull
  public final TextView orderInfoYsfsTxt;

  /**
   * Private, so the non-null guarantee comes only from the checks in bind; the constructor itself
   * checks nothing and just stores what it gets.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView orderInfoAddressLayout, @NonNull View orderInfoBg,
      @NonNull LinearLayout orderInfoBottomLayout, @NonNull SuperTextView orderInfoBtn1,
      @NonNull SuperTextView orderInfoBtn2, @NonNull SuperTextView orderInfoBtn3,
      @NonNull SuperTextView orderInfoBtn4, @NonNull SuperTextView orderInfoBtn5,
      @NonNull LinearLayout orderInfoBtnLayout, @NonNull TextView orderInfoBtnTxt,
      @NonNull TextView orderInfoBzTxt, @NonNull TextView orderInfoCompanyNameTxt,
      @NonNull TextView orderInfoContentTxt, @NonNull TextView orderInfoJianPriceTxt,
      @NonNull FrameLayout orderInfoLayout1, @NonNull FrameLayout orderInfoLayout2,
      @NonNull FrameLayout orderInfoLayout3, @NonNull FrameLayout orderInfoLayout4,
      @NonNull View orderInfoLine1, @NonNull View orderInfoLine2, @NonNull View orderInfoLine3,
      @NonNull TextView orderInfoNoTxt, @NonNull TextView orderInfoOrderTime,
      @NonNull SubmitTextView orderInfoPayBtn, @NonNull LinearLayout orderInfoPayTimeLayout,
      @NonNull TextView orderInfoPayTimeTxt, @NonNull LinearLayout orderInfoPayTypeLayout,
      @NonNull TextView orderInfoPayTypeTxt, @NonNull TextView orderInfoPeopleAddressTxt,
      @NonNull TextView orderInfoPeopleNameTxt, @NonNull TextView orderInfoPeoplePhoneTxt,
      @NonNull ImageView orderInfoPic1, @NonNull TextView orderInfoPriceTxt,
      @NonNull TextView orderInfoRealPriceTxt, @NonNull LinearLayout orderInfoRefundLayout,
      @NonNull TextView orderInfoRefundPriceTxt, @NonNull TextView orderInfoRefundStateTxt,
      @NonNull TextView orderInfoRefundTimeTxt, @NonNull RecyclerView orderInfoRv,
      @NonNull TextView orderInfoStateTxt, @NonNull LinearLayout orderInfoTagLayout,
      @NonNull TextView orderInfoTagTxt1, @NonNull TextView orderInfoTagTxt2,
      @NonNull Group orderInfoWlGroup, @NonNull TextView orderInfoWlNameTxt,
      @NonNull TextView orderInfoWlNoTxt, @NonNull ImageView orderInfoWlPic,
      @NonNull Space orderInfoWlSpace, @NonNull TextView orderInfoWlTxt1,
      @NonNull TextView orderInfoWlTxt2, @NonNull TextView orderInfoYfTxt,
      @NonNull TextView orderInfoYsfsTxt) {
    // Plain field stores in no required order; adding a view means adding a field, a constructor
    // parameter, this assignment, and a lookup plus argument in bind.
    this.rootView = rootView;
    this.orderInfoAddressLayout = orderInfoAddressLayout;
    this.orderInfoBg = orderInfoBg;
    this.orderInfoBottomLayout = orderInfoBottomLayout;
    this.orderInfoBtn1 = orderInfoBtn1;
    this.orderInfoBtn2 = orderInfoBtn2;
    this.orderInfoBtn3 = orderInfoBtn3;
    this.orderInfoBtn4 = orderInfoBtn4;
    this.orderInfoBtn5 = orderInfoBtn5;
    this.orderInfoBtnLayout = orderInfoBtnLayout;
    this.orderInfoBtnTxt = orderInfoBtnTxt;
    this.orderInfoBzTxt = orderInfoBzTxt;
    this.orderInfoCompanyNameTxt = orderInfoCompanyNameTxt;
    this.orderInfoContentTxt = orderInfoContentTxt;
    this.orderInfoJianPriceTxt = orderInfoJianPriceTxt;
    this.orderInfoLayout1 = orderInfoLayout1;
    this.orderInfoLayout2 = orderInfoLayout2;
    this.orderInfoLayout3 = orderInfoLayout3;
    this.orderInfoLayout4 = orderInfoLayout4;
    this.orderInfoLine1 = orderInfoLine1;
    this.orderInfoLine2 = orderInfoLine2;
    this.orderInfoLine3 = orderInfoLine3;
    this.orderInfoNoTxt = orderInfoNoTxt;
    this.orderInfoOrderTime = orderInfoOrderTime;
    this.orderInfoPayBtn = orderInfoPayBtn;
    this.orderInfoPayTimeLayout = orderInfoPayTimeLayout;
    this.orderInfoPayTimeTxt = orderInfoPayTimeTxt;
    this.orderInfoPayTypeLayout = orderInfoPayTypeLayout;
    this.orderInfoPayTypeTxt = orderInfoPayTypeTxt;
    this.orderInfoPeopleAddressTxt = orderInfoPeopleAddressTxt;
    this.orderInfoPeopleNameTxt = orderInfoPeopleNameTxt;
    this.orderInfoPeoplePhoneTxt = orderInfoPeoplePhoneTxt;
    this.orderInfoPic1 = orderInfoPic1;
    this.orderInfoPriceTxt = orderInfoPriceTxt;
    this.orderInfoRealPriceTxt = orderInfoRealPriceTxt;
    this.orderInfoRefundLayout = orderInfoRefundLayout;
    this.orderInfoRefundPriceTxt = orderInfoRefundPriceTxt;
    this.orderInfoRefundStateTxt = orderInfoRefundStateTxt;
    this.orderInfoRefundTimeTxt = orderInfoRefundTimeTxt;
    this.orderInfoRv = orderInfoRv;
    this.orderInfoStateTxt = orderInfoStateTxt;
    this.orderInfoTagLayout = orderInfoTagLayout;
    this.orderInfoTagTxt1 = orderInfoTagTxt1;
    this.orderInfoTagTxt2 = orderInfoTagTxt2;
    this.orderInfoWlGroup = orderInfoWlGroup;
    this.orderInfoWlNameTxt = orderInfoWlNameTxt;
    this.orderInfoWlNoTxt = orderInfoWlNoTxt;
    this.orderInfoWlPic = orderInfoWlPic;
    this.orderInfoWlSpace = orderInfoWlSpace;
    this.orderInfoWlTxt1 = orderInfoWlTxt1;
    this.orderInfoWlTxt2 = orderInfoWlTxt2;
    this.orderInfoYfTxt = orderInfoYfTxt;
    this.orderInfoYsfsTxt = orderInfoYsfsTxt;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods without a cast. It returns the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. With no parent,
   * LayoutInflater does not create layout params from the root element's layout attributes, so the
   * caller must set them or let a later addView supply defaults.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. With a non-null parent, layout params come from the parent's type
   * whether or not the view is attached.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the
    // layout's own root rather than the parent. bind needs that root. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing view, the inflated tree is already a
      // child of parent.
      parent.addView(root);
    }
    // The binding wraps the layout root, never the parent, even when the root was just added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate, for example a root
   * taken from an activity's content view. findViewById searches the given view and its
   * descendants. If an id occurs more than once, the first match found is used.
   */
  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed check breaks out past the return statement to the error code
    // after the block. Reaching that code means id still holds the id whose lookup returned null.
    missingId: {
      // id is set before each lookup and never after it, so when a break happens it names exactly
      // the view that was not found.
      id = R.id.order_info_addressLayout;
      // The cast runs before the null check. A view that exists with the wrong type throws
      // ClassCastException here, not the missing-view error; a null result casts without error.
      CardView orderInfoAddressLayout = (CardView) rootView.findViewById(id);
      if (orderInfoAddressLayout == null) {
        break missingId;
      }

      id = R.id.order_info_bg;
      // No cast, matching the plain View field; only absence can fail this step.
      View orderInfoBg = rootView.findViewById(id);
      if (orderInfoBg == null) {
        break missingId;
      }

      id = R.id.order_info_bottomLayout;
      LinearLayout orderInfoBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_info_btn1;
      // Each button is checked separately, in btn1 to btn5 order, so the first absent button is
      // the one reported.
      SuperTextView orderInfoBtn1 = (SuperTextView) rootView.findViewById(id);
      if (orderInfoBtn1 == null) {
        break missingId;
      }

      id = R.id.order_info_btn2;
      SuperTextView orderInfoBtn2 = (SuperTextView) rootView.findViewById(id);
      if (orderInfoBtn2 == null) {
        break missingId;
      }

      id = R.id.order_info_btn3;
      SuperTextView orderInfoBtn3 = (SuperTextView) rootView.findViewById(id);
      if (orderInfoBtn3 == null) {
        break missingId;
      }

      id = R.id.order_info_btn4;
      SuperTextView orderInfoBtn4 = (SuperTextView) rootView.findViewById(id);
      if (orderInfoBtn4 == null) {
        break missingId;
      }

      id = R.id.order_info_btn5;
      SuperTextView orderInfoBtn5 = (SuperTextView) rootView.findViewById(id);
      if (orderInfoBtn5 == null) {
        break missingId;
      }

      id = R.id.order_info_btnLayout;
      LinearLayout orderInfoBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoBtnLayout == null) {
        break missingId;
      }

      id = R.id.order_info_btnTxt;
      TextView orderInfoBtnTxt = (TextView) rootView.findViewById(id);
      if (orderInfoBtnTxt == null) {
        break missingId;
      }

      id = R.id.order_info_bzTxt;
      TextView orderInfoBzTxt = (TextView) rootView.findViewById(id);
      if (orderInfoBzTxt == null) {
        break missingId;
      }

      id = R.id.order_info_companyNameTxt;
      TextView orderInfoCompanyNameTxt = (TextView) rootView.findViewById(id);
      if (orderInfoCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.order_info_contentTxt;
      TextView orderInfoContentTxt = (TextView) rootView.findViewById(id);
      if (orderInfoContentTxt == null) {
        break missingId;
      }

      id = R.id.order_info_jianPriceTxt;
      TextView orderInfoJianPriceTxt = (TextView) rootView.findViewById(id);
      if (orderInfoJianPriceTxt == null) {
        break missingId;
      }

      id = R.id.order_info_layout1;
      FrameLayout orderInfoLayout1 = (FrameLayout) rootView.findViewById(id);
      if (orderInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.order_info_layout2;
      FrameLayout orderInfoLayout2 = (FrameLayout) rootView.findViewById(id);
      if (orderInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.order_info_layout3;
      FrameLayout orderInfoLayout3 = (FrameLayout) rootView.findViewById(id);
      if (orderInfoLayout3 == null) {
        break missingId;
      }

      id = R.id.order_info_layout4;
      FrameLayout orderInfoLayout4 = (FrameLayout) rootView.findViewById(id);
      if (orderInfoLayout4 == null) {
        break missingId;
      }

      id = R.id.order_info_line1;
      View orderInfoLine1 = rootView.findViewById(id);
      if (orderInfoLine1 == null) {
        break missingId;
      }

      id = R.id.order_info_line2;
      View orderInfoLine2 = rootView.findViewById(id);
      if (orderInfoLine2 == null) {
        break missingId;
      }

      id = R.id.order_info_line3;
      View orderInfoLine3 = rootView.findViewById(id);
      if (orderInfoLine3 == null) {
        break missingId;
      }

      id = R.id.order_info_noTxt;
      TextView orderInfoNoTxt = (TextView) rootView.findViewById(id);
      if (orderInfoNoTxt == null) {
        break missingId;
      }

      id = R.id.order_info_orderTime;
      TextView orderInfoOrderTime = (TextView) rootView.findViewById(id);
      if (orderInfoOrderTime == null) {
        break missingId;
      }

      id = R.id.order_info_payBtn;
      // The lookup expects the SubmitTextView class from the base widget module; any other view
      // class under this id fails the cast.
      SubmitTextView orderInfoPayBtn = (SubmitTextView) rootView.findViewById(id);
      if (orderInfoPayBtn == null) {
        break missingId;
      }

      id = R.id.order_info_payTimeLayout;
      LinearLayout orderInfoPayTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoPayTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_info_payTimeTxt;
      TextView orderInfoPayTimeTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPayTimeTxt == null) {
        break missingId;
      }

      id = R.id.order_info_payTypeLayout;
      LinearLayout orderInfoPayTypeLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoPayTypeLayout == null) {
        break missingId;
      }

      id = R.id.order_info_payTypeTxt;
      TextView orderInfoPayTypeTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPayTypeTxt == null) {
        break missingId;
      }

      id = R.id.order_info_peopleAddressTxt;
      TextView orderInfoPeopleAddressTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPeopleAddressTxt == null) {
        break missingId;
      }

      id = R.id.order_info_peopleNameTxt;
      TextView orderInfoPeopleNameTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPeopleNameTxt == null) {
        break missingId;
      }

      id = R.id.order_info_peoplePhoneTxt;
      TextView orderInfoPeoplePhoneTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPeoplePhoneTxt == null) {
        break missingId;
      }

      id = R.id.order_info_pic1;
      ImageView orderInfoPic1 = (ImageView) rootView.findViewById(id);
      if (orderInfoPic1 == null) {
        break missingId;
      }

      id = R.id.order_info_priceTxt;
      TextView orderInfoPriceTxt = (TextView) rootView.findViewById(id);
      if (orderInfoPriceTxt == null) {
        break missingId;
      }

      id = R.id.order_info_realPriceTxt;
      TextView orderInfoRealPriceTxt = (TextView) rootView.findViewById(id);
      if (orderInfoRealPriceTxt == null) {
        break missingId;
      }

      id = R.id.order_info_refundLayout;
      LinearLayout orderInfoRefundLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoRefundLayout == null) {
        break missingId;
      }

      id = R.id.order_info_refundPriceTxt;
      TextView orderInfoRefundPriceTxt = (TextView) rootView.findViewById(id);
      if (orderInfoRefundPriceTxt == null) {
        break missingId;
      }

      id = R.id.order_info_refundStateTxt;
      TextView orderInfoRefundStateTxt = (TextView) rootView.findViewById(id);
      if (orderInfoRefundStateTxt == null) {
        break missingId;
      }

      id = R.id.order_info_refundTimeTxt;
      TextView orderInfoRefundTimeTxt = (TextView) rootView.findViewById(id);
      if (orderInfoRefundTimeTxt == null) {
        break missingId;
      }

      id = R.id.order_info_rv;
      // Found by id only; it does not matter whether the RecyclerView sits directly under the root
      // or deeper, because the lookup searches the whole subtree.
      RecyclerView orderInfoRv = (RecyclerView) rootView.findViewById(id);
      if (orderInfoRv == null) {
        break missingId;
      }

      id = R.id.order_info_stateTxt;
      TextView orderInfoStateTxt = (TextView) rootView.findViewById(id);
      if (orderInfoStateTxt == null) {
        break missingId;
      }

      id = R.id.order_info_tagLayout;
      LinearLayout orderInfoTagLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoTagLayout == null) {
        break missingId;
      }

      id = R.id.order_info_tagTxt1;
      TextView orderInfoTagTxt1 = (TextView) rootView.findViewById(id);
      if (orderInfoTagTxt1 == null) {
        break missingId;
      }

      id = R.id.order_info_tagTxt2;
      TextView orderInfoTagTxt2 = (TextView) rootView.findViewById(id);
      if (orderInfoTagTxt2 == null) {
        break missingId;
      }

      id = R.id.order_info_wlGroup;
      // Found like any other view because a Group is added to the tree as a View.
      Group orderInfoWlGroup = (Group) rootView.findViewById(id);
      if (orderInfoWlGroup == null) {
        break missingId;
      }

      id = R.id.order_info_wlNameTxt;
      TextView orderInfoWlNameTxt = (TextView) rootView.findViewById(id);
      if (orderInfoWlNameTxt == null) {
        break missingId;
      }

      id = R.id.order_info_wlNoTxt;
      TextView orderInfoWlNoTxt = (TextView) rootView.findViewById(id);
      if (orderInfoWlNoTxt == null) {
        break missingId;
      }

      id = R.id.order_info_wlPic;
      ImageView orderInfoWlPic = (ImageView) rootView.findViewById(id);
      if (orderInfoWlPic == null) {
        break missingId;
      }

      id = R.id.order_info_wlSpace;
      // Needs androidx.legacy.widget.Space specifically, matching the field type.
      Space orderInfoWlSpace = (Space) rootView.findViewById(id);
      if (orderInfoWlSpace == null) {
        break missingId;
      }

      id = R.id.order_info_wlTxt1;
      TextView orderInfoWlTxt1 = (TextView) rootView.findViewById(id);
      if (orderInfoWlTxt1 == null) {
        break missingId;
      }

      id = R.id.order_info_wlTxt2;
      TextView orderInfoWlTxt2 = (TextView) rootView.findViewById(id);
      if (orderInfoWlTxt2 == null) {
        break missingId;
      }

      id = R.id.order_info_yfTxt;
      TextView orderInfoYfTxt = (TextView) rootView.findViewById(id);
      if (orderInfoYfTxt == null) {
        break missingId;
      }

      id = R.id.order_info_ysfsTxt;
      // Last lookup: getting past this check means every earlier lookup returned a non-null view.
      TextView orderInfoYsfsTxt = (TextView) rootView.findViewById(id);
      if (orderInfoYsfsTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass. A root of another type
      // that holds every id throws ClassCastException at this point rather than the missing-view
      // error. Argument order must match the constructor's parameter order. Neighbours of the same
      // type, such as the TextViews, would compile even if swapped, but would land in the wrong
      // fields.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, orderInfoAddressLayout,
          orderInfoBg, orderInfoBottomLayout, orderInfoBtn1, orderInfoBtn2, orderInfoBtn3,
          orderInfoBtn4, orderInfoBtn5, orderInfoBtnLayout, orderInfoBtnTxt, orderInfoBzTxt,
          orderInfoCompanyNameTxt, orderInfoContentTxt, orderInfoJianPriceTxt, orderInfoLayout1,
          orderInfoLayout2, orderInfoLayout3, orderInfoLayout4, orderInfoLine1, orderInfoLine2,
          orderInfoLine3, orderInfoNoTxt, orderInfoOrderTime, orderInfoPayBtn,
          orderInfoPayTimeLayout, orderInfoPayTimeTxt, orderInfoPayTypeLayout, orderInfoPayTypeTxt,
          orderInfoPeopleAddressTxt, orderInfoPeopleNameTxt, orderInfoPeoplePhoneTxt, orderInfoPic1,
          orderInfoPriceTxt, orderInfoRealPriceTxt, orderInfoRefundLayout, orderInfoRefundPriceTxt,
          orderInfoRefundStateTxt, orderInfoRefundTimeTxt, orderInfoRv, orderInfoStateTxt,
          orderInfoTagLayout, orderInfoTagTxt1, orderInfoTagTxt2, orderInfoWlGroup,
          orderInfoWlNameTxt, orderInfoWlNoTxt, orderInfoWlPic, orderInfoWlSpace, orderInfoWlTxt1,
          orderInfoWlTxt2, orderInfoYfTxt, orderInfoYsfsTxt);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so a missing order_info_rv is reported with a name ending in
    // id/order_info_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it. The
    // message carries the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
