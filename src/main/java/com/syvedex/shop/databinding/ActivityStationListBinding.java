/*
 * Binds the views of the activity_station_list layout to typed fields so callers can reach them
 * without repeating lookups. Both inflate methods inflate the layout and then hand the root to
 * bind, and a caller with an already inflated root can call bind directly. bind looks up fifteen
 * views by id in a fixed order. It builds the binding only when every one is found; otherwise it
 * throws, naming the first id it could not find. The root must be a LinearLayout, and getRoot
 * returns it unchanged.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityStationListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as LinearLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public fields can be null, because bind calls the constructor only after all
   * fifteen lookups have returned a view.
   */
  @NonNull
  public final CheckBox stationListAllBox;

  @NonNull
  public final LinearLayout stationListAllBoxLayout;

  @NonNull
  public final CheckBox stationListBox;

  @NonNull
  public final SubmitTextView stationListBuyBtn;

  @NonNull
  public final TextView stationListCountTxt;

  /**
   * Declared as the library's ConsecutiveScrollerLayout, so the view with this id must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConsecutiveScrollerLayout stationListCsLayout;

  @NonNull
  public final Space stationListNoBoxSpace;

  @NonNull
  public final TextView stationListPriceTxt;

  @NonNull
  public final RecyclerView stationListRv1;

  @NonNull
  public final RecyclerView stationListRv2;

  @NonNull
  public final View stationListRvBottomBg;

  @NonNull
  public final LinearLayout stationListTagLayout;

  @NonNull
  public final TextView stationListTagTxt1;

  @NonNull
  public final TextView stationListTagTxt2;

  @NonNull
  public final TextView stationListTitleTxt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStationListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox stationListAllBox, @NonNull LinearLayout stationListAllBoxLayout,
      @NonNull CheckBox stationListBox, @NonNull SubmitTextView stationListBuyBtn,
      @NonNull TextView stationListCountTxt, @NonNull ConsecutiveScrollerLayout stationListCsLayout,
      @NonNull Space stationListNoBoxSpace, @NonNull TextView stationListPriceTxt,
      @NonNull RecyclerView stationListRv1, @NonNull RecyclerView stationListRv2,
      @NonNull View stationListRvBottomBg, @NonNull LinearLayout stationListTagLayout,
      @NonNull TextView stationListTagTxt1, @NonNull TextView stationListTagTxt2,
      @NonNull TextView stationListTitleTxt) {
    this.rootView = rootView;
    this.stationListAllBox = stationListAllBox;
    this.stationListAllBoxLayout = stationListAllBoxLayout;
    this.stationListBox = stationListBox;
    this.stationListBuyBtn = stationListBuyBtn;
    this.stationListCountTxt = stationListCountTxt;
    this.stationListCsLayout = stationListCsLayout;
    this.stationListNoBoxSpace = stationListNoBoxSpace;
    this.stationListPriceTxt = stationListPriceTxt;
    this.stationListRv1 = stationListRv1;
    this.stationListRv2 = stationListRv2;
    this.stationListRvBottomBg = stationListRvBottomBg;
    this.stationListTagLayout = stationListTagLayout;
    this.stationListTagTxt1 = stationListTagTxt1;
    this.stationListTagTxt2 = stationListTagTxt2;
    this.stationListTitleTxt = stationListTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind needs. The parent is still passed so that
    // LayoutParams for the root are generated from it.
    View root = inflater.inflate(R.layout.activity_station_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here. The view is
    // added before bind runs, so a missing id still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. If an id occurs twice, the first view the search
   * reaches is bound.
   */
  @NonNull
  public static ActivityStationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.station_list_allBox;
      CheckBox stationListAllBox = rootView.findViewById(id);
      if (stationListAllBox == null) {
        break missingId;
      }

      id = R.id.station_list_allBoxLayout;
      LinearLayout stationListAllBoxLayout = rootView.findViewById(id);
      if (stationListAllBoxLayout == null) {
        break missingId;
      }

      id = R.id.station_list_box;
      CheckBox stationListBox = rootView.findViewById(id);
      if (stationListBox == null) {
        break missingId;
      }

      id = R.id.station_list_buyBtn;
      SubmitTextView stationListBuyBtn = rootView.findViewById(id);
      if (stationListBuyBtn == null) {
        break missingId;
      }

      id = R.id.station_list_countTxt;
      TextView stationListCountTxt = rootView.findViewById(id);
      if (stationListCountTxt == null) {
        break missingId;
      }

      id = R.id.station_list_csLayout;
      ConsecutiveScrollerLayout stationListCsLayout = rootView.findViewById(id);
      if (stationListCsLayout == null) {
        break missingId;
      }

      id = R.id.station_list_noBoxSpace;
      Space stationListNoBoxSpace = rootView.findViewById(id);
      if (stationListNoBoxSpace == null) {
        break missingId;
      }

      id = R.id.station_list_priceTxt;
      TextView stationListPriceTxt = rootView.findViewById(id);
      if (stationListPriceTxt == null) {
        break missingId;
      }

      id = R.id.station_list_rv1;
      RecyclerView stationListRv1 = rootView.findViewById(id);
      if (stationListRv1 == null) {
        break missingId;
      }

      id = R.id.station_list_rv2;
      RecyclerView stationListRv2 = rootView.findViewById(id);
      if (stationListRv2 == null) {
        break missingId;
      }

      id = R.id.station_list_rvBottomBg;
      View stationListRvBottomBg = rootView.findViewById(id);
      if (stationListRvBottomBg == null) {
        break missingId;
      }

      id = R.id.station_list_tagLayout;
      LinearLayout stationListTagLayout = rootView.findViewById(id);
      if (stationListTagLayout == null) {
        break missingId;
      }

      id = R.id.station_list_tagTxt1;
      TextView stationListTagTxt1 = rootView.findViewById(id);
      if (stationListTagTxt1 == null) {
        break missingId;
      }

      id = R.id.station_list_tagTxt2;
      TextView stationListTagTxt2 = rootView.findViewById(id);
      if (stationListTagTxt2 == null) {
        break missingId;
      }

      id = R.id.station_list_titleTxt;
      TextView stationListTitleTxt = rootView.findViewById(id);
      if (stationListTitleTxt == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityStationListBinding((LinearLayout) rootView, stationListAllBox,
          stationListAllBoxLayout, stationListBox, stationListBuyBtn, stationListCountTxt,
          stationListCsLayout, stationListNoBoxSpace, stationListPriceTxt, stationListRv1,
          stationListRv2, stationListRvBottomBg, stationListTagLayout, stationListTagTxt1,
          stationListTagTxt2, stationListTitleTxt);
    }
    // Turns the last id tried into its full resource name. For example, if station_list_box is
    // absent, the first two lookups pass, the break leaves id at station_list_box, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
