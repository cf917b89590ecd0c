/*
 * Binds the six TextViews of the item_search_buy layout to typed final fields, under a
 * LinearLayout root. The inflate methods end in bind, and bind resolves each text view by id in
 * field order. The first id bind cannot find aborts with a NullPointerException carrying that id's
 * resource name, so a returned binding never holds a null view.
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

/**
 * All children are TextViews, and every field is public final and set once from bind.
 */
public final class ItemSearchBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchBuyAreaTxt;

  @NonNull
  public final TextView itemSearchBuyBuyCountTxt;

  /**
   * A separate view from itemSearchBuyBuyCountTxt, bound to its own id item_search_buy_countTxt.
   */
  @NonNull
  public final TextView itemSearchBuyCountTxt;

  @NonNull
  public final TextView itemSearchBuyNeedDayTxt;

  @NonNull
  public final TextView itemSearchBuyTimeTxt;

  @NonNull
  public final TextView itemSearchBuyTitleTxt;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ItemSearchBuyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchBuyAreaTxt, @NonNull TextView itemSearchBuyBuyCountTxt,
      @NonNull TextView itemSearchBuyCountTxt, @NonNull TextView itemSearchBuyNeedDayTxt,
      @NonNull TextView itemSearchBuyTimeTxt, @NonNull TextView itemSearchBuyTitleTxt) {
    this.rootView = rootView;
    this.itemSearchBuyAreaTxt = itemSearchBuyAreaTxt;
    this.itemSearchBuyBuyCountTxt = itemSearchBuyBuyCountTxt;
    this.itemSearchBuyCountTxt = itemSearchBuyCountTxt;
    this.itemSearchBuyNeedDayTxt = itemSearchBuyNeedDayTxt;
    this.itemSearchBuyTimeTxt = itemSearchBuyTimeTxt;
    this.itemSearchBuyTitleTxt = itemSearchBuyTitleTxt;
  }

  /**
   * Returns the LinearLayout root itself, which is not among the six text fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated layout, not the parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_search_buy, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order. The first null result breaks out to the throw after the
    // block, and any later ids are not checked.
    missingId: {
      id = R.id.item_search_buy_areaTxt;
      TextView itemSearchBuyAreaTxt = rootView.findViewById(id);
      if (itemSearchBuyAreaTxt == null) {
        break missingId;
      }

      id = R.id.item_search_buy_buyCountTxt;
      TextView itemSearchBuyBuyCountTxt = rootView.findViewById(id);
      if (itemSearchBuyBuyCountTxt == null) {
        break missingId;
      }

      id = R.id.item_search_buy_countTxt;
      TextView itemSearchBuyCountTxt = rootView.findViewById(id);
      if (itemSearchBuyCountTxt == null) {
        break missingId;
      }

      id = R.id.item_search_buy_needDayTxt;
      TextView itemSearchBuyNeedDayTxt = rootView.findViewById(id);
      if (itemSearchBuyNeedDayTxt == null) {
        break missingId;
      }

      id = R.id.item_search_buy_timeTxt;
      TextView itemSearchBuyTimeTxt = rootView.findViewById(id);
      if (itemSearchBuyTimeTxt == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all six text views exist under
      // the root.
      id = R.id.item_search_buy_titleTxt;
      TextView itemSearchBuyTitleTxt = rootView.findViewById(id);
      if (itemSearchBuyTitleTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and that cast fails with a ClassCastException for
      // any other root type.
      return new ItemSearchBuyBinding((LinearLayout) rootView, itemSearchBuyAreaTxt,
          itemSearchBuyBuyCountTxt, itemSearchBuyCountTxt, itemSearchBuyNeedDayTxt,
          itemSearchBuyTimeTxt, itemSearchBuyTitleTxt);
    }
    // For example, if area, buy count and count are found but item_search_buy_needDayTxt is not,
    // id still refers to the need-day text, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
