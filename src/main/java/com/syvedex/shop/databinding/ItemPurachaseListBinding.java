/*
 * Inflates or wraps the item_purachase_list layout and keeps its LinearLayout root and twelve
 * required children as final fields: ten TextViews, a nested LinearLayout and the two btn
 * TextViews. Both inflate overloads inflate detached, optionally attach the root and pass it to
 * bind. bind resolves the ids in a fixed order and builds the holder only after every one is
 * found. Otherwise it throws a NullPointerException naming the first id in that order that is
 * missing.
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

import com.syvedex.shop.R;

public final class ItemPurachaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlAddressTxt;

  @NonNull
  public final TextView itemPlBjStateTxt;

  @NonNull
  public final TextView itemPlBtn1;

  @NonNull
  public final TextView itemPlBtn2;

  /**
   * A LinearLayout inside the root, separate from itemPlBtn1 and itemPlBtn2, which are looked up
   * as TextViews.
   */
  @NonNull
  public final LinearLayout itemPlBtnLayout;

  @NonNull
  public final TextView itemPlBuyCountTxt;

  @NonNull
  public final TextView itemPlBuyStateTxt;

  @NonNull
  public final TextView itemPlCountTxt;

  @NonNull
  public final TextView itemPlDateCountTxt;

  @NonNull
  public final TextView itemPlDateTxt;

  @NonNull
  public final TextView itemPlPriceTxt;

  @NonNull
  public final TextView itemPlTitleTxt;

  /**
   * Private, so every instance comes from bind with all twelve children already verified non-null.
   */
  private ItemPurachaseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlAddressTxt, @NonNull TextView itemPlBjStateTxt,
      @NonNull TextView itemPlBtn1, @NonNull TextView itemPlBtn2,
      @NonNull LinearLayout itemPlBtnLayout, @NonNull TextView itemPlBuyCountTxt,
      @NonNull TextView itemPlBuyStateTxt, @NonNull TextView itemPlCountTxt,
      @NonNull TextView itemPlDateCountTxt, @NonNull TextView itemPlDateTxt,
      @NonNull TextView itemPlPriceTxt, @NonNull TextView itemPlTitleTxt) {
    this.rootView = rootView;
    this.itemPlAddressTxt = itemPlAddressTxt;
    this.itemPlBjStateTxt = itemPlBjStateTxt;
    this.itemPlBtn1 = itemPlBtn1;
    this.itemPlBtn2 = itemPlBtn2;
    this.itemPlBtnLayout = itemPlBtnLayout;
    this.itemPlBuyCountTxt = itemPlBuyCountTxt;
    this.itemPlBuyStateTxt = itemPlBuyStateTxt;
    this.itemPlCountTxt = itemPlCountTxt;
    this.itemPlDateCountTxt = itemPlDateCountTxt;
    this.itemPlDateTxt = itemPlDateTxt;
    this.itemPlPriceTxt = itemPlPriceTxt;
    this.itemPlTitleTxt = itemPlTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurachaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurachaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated row. Passing the parent still
    // supplies matching LayoutParams to the root.
    View root = inflater.inflate(R.layout.item_purachase_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurachaseListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read after the block only when a lookup
    // failed.
    int id;
    // The ids are checked in ascending order of their names, so only the first gap is reported.
    // For example, if both item_pl_btn2 and item_pl_priceTxt are missing, the message names
    // item_pl_btn2.
    missingId: {
      id = R.id.item_pl_addressTxt;
      TextView itemPlAddressTxt = rootView.findViewById(id);
      if (itemPlAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_bjStateTxt;
      TextView itemPlBjStateTxt = rootView.findViewById(id);
      if (itemPlBjStateTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_btn1;
      TextView itemPlBtn1 = rootView.findViewById(id);
      if (itemPlBtn1 == null) {
        break missingId;
      }

      id = R.id.item_pl_btn2;
      TextView itemPlBtn2 = rootView.findViewById(id);
      if (itemPlBtn2 == null) {
        break missingId;
      }

      id = R.id.item_pl_btnLayout;
      // Cast to LinearLayout on assignment, so a different view class under this id throws
      // ClassCastException rather than breaking out.
      LinearLayout itemPlBtnLayout = rootView.findViewById(id);
      if (itemPlBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_pl_buyCountTxt;
      TextView itemPlBuyCountTxt = rootView.findViewById(id);
      if (itemPlBuyCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_buyStateTxt;
      TextView itemPlBuyStateTxt = rootView.findViewById(id);
      if (itemPlBuyStateTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_countTxt;
      TextView itemPlCountTxt = rootView.findViewById(id);
      if (itemPlCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_dateCountTxt;
      TextView itemPlDateCountTxt = rootView.findViewById(id);
      if (itemPlDateCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_dateTxt;
      TextView itemPlDateTxt = rootView.findViewById(id);
      if (itemPlDateTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_priceTxt;
      TextView itemPlPriceTxt = rootView.findViewById(id);
      if (itemPlPriceTxt == null) {
        break missingId;
      }

      id = R.id.item_pl_titleTxt;
      TextView itemPlTitleTxt = rootView.findViewById(id);
      if (itemPlTitleTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews here would
      // still compile but would bind the wrong widgets to the fields.
      return new ItemPurachaseListBinding((LinearLayout) rootView, itemPlAddressTxt,
          itemPlBjStateTxt, itemPlBtn1, itemPlBtn2, itemPlBtnLayout, itemPlBuyCountTxt,
          itemPlBuyStateTxt, itemPlCountTxt, itemPlDateCountTxt, itemPlDateTxt, itemPlPriceTxt,
          itemPlTitleTxt);
    }
    // Turns the failing id into its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
