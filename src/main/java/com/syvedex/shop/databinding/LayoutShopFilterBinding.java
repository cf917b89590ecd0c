/*
 * Wraps an inflated filter bar whose FrameLayout root holds three matching groups, address, brand
 * and price, each made of a LinearLayout, a TriangleAnimView and a TextView, plus one more
 * TextView standing alone. Fields expose each view so callers can set text, listeners and arrow
 * state without their own lookups. Either inflate overload creates the tree and passes it to bind.
 * bind resolves the ten ids group by group and builds the binding only when every one is found,
 * otherwise it throws a NullPointerException naming the first missing resource.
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
import com.syvedex.shop.widget.TriangleAnimView;

/**
 * Because every field is final and set once in the constructor, a binding always refers to the
 * same views it was built with.
 */
public final class LayoutShopFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout shopFilterAddressLayout;

  /**
   * TriangleAnimView is the app's own widget class, so the view with this id must be that class or
   * a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TriangleAnimView shopFilterAddressTav;

  @NonNull
  public final TextView shopFilterAddressTxt;

  @NonNull
  public final LinearLayout shopFilterBrandLayout;

  @NonNull
  public final TriangleAnimView shopFilterBrandTav;

  @NonNull
  public final TextView shopFilterBrandTxt;

  @NonNull
  public final LinearLayout shopFilterPriceLayout;

  @NonNull
  public final TriangleAnimView shopFilterPriceTav;

  @NonNull
  public final TextView shopFilterPriceTxt;

  /**
   * The one filter entry bound with no layout or TriangleAnimView of its own, so it has only this
   * TextView to work with.
   */
  @NonNull
  public final TextView shopFilterSynthesizeTxt;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutShopFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout shopFilterAddressLayout,
      @NonNull TriangleAnimView shopFilterAddressTav, @NonNull TextView shopFilterAddressTxt,
      @NonNull LinearLayout shopFilterBrandLayout, @NonNull TriangleAnimView shopFilterBrandTav,
      @NonNull TextView shopFilterBrandTxt, @NonNull LinearLayout shopFilterPriceLayout,
      @NonNull TriangleAnimView shopFilterPriceTav, @NonNull TextView shopFilterPriceTxt,
      @NonNull TextView shopFilterSynthesizeTxt) {
    this.rootView = rootView;
    this.shopFilterAddressLayout = shopFilterAddressLayout;
    this.shopFilterAddressTav = shopFilterAddressTav;
    this.shopFilterAddressTxt = shopFilterAddressTxt;
    this.shopFilterBrandLayout = shopFilterBrandLayout;
    this.shopFilterBrandTav = shopFilterBrandTav;
    this.shopFilterBrandTxt = shopFilterBrandTxt;
    this.shopFilterPriceLayout = shopFilterPriceLayout;
    this.shopFilterPriceTav = shopFilterPriceTav;
    this.shopFilterPriceTxt = shopFilterPriceTxt;
    this.shopFilterSynthesizeTxt = shopFilterSynthesizeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the view it was looking for, skipping the
    // constructor and reaching the shared error path.
    missingId: {
      id = R.id.shop_filter_addressLayout;
      // findViewById searches the root and its descendants, so these views can be nested at any
      // depth under the FrameLayout.
      LinearLayout shopFilterAddressLayout = rootView.findViewById(id);
      if (shopFilterAddressLayout == null) {
        break missingId;
      }

      id = R.id.shop_filter_addressTav;
      // The typed assignment casts the result; a view with this id of another class throws
      // ClassCastException here instead of being reported as missing.
      TriangleAnimView shopFilterAddressTav = rootView.findViewById(id);
      if (shopFilterAddressTav == null) {
        break missingId;
      }

      id = R.id.shop_filter_addressTxt;
      TextView shopFilterAddressTxt = rootView.findViewById(id);
      if (shopFilterAddressTxt == null) {
        break missingId;
      }

      id = R.id.shop_filter_brandLayout;
      LinearLayout shopFilterBrandLayout = rootView.findViewById(id);
      if (shopFilterBrandLayout == null) {
        break missingId;
      }

      id = R.id.shop_filter_brandTav;
      TriangleAnimView shopFilterBrandTav = rootView.findViewById(id);
      if (shopFilterBrandTav == null) {
        break missingId;
      }

      id = R.id.shop_filter_brandTxt;
      TextView shopFilterBrandTxt = rootView.findViewById(id);
      if (shopFilterBrandTxt == null) {
        break missingId;
      }

      // Lookups run address, then brand, then price, so with a price view and the synthesize text
      // both absent, the message names the price view.
      id = R.id.shop_filter_priceLayout;
      LinearLayout shopFilterPriceLayout = rootView.findViewById(id);
      if (shopFilterPriceLayout == null) {
        break missingId;
      }

      id = R.id.shop_filter_priceTav;
      TriangleAnimView shopFilterPriceTav = rootView.findViewById(id);
      if (shopFilterPriceTav == null) {
        break missingId;
      }

      id = R.id.shop_filter_priceTxt;
      TextView shopFilterPriceTxt = rootView.findViewById(id);
      if (shopFilterPriceTxt == null) {
        break missingId;
      }

      id = R.id.shop_filter_synthesizeTxt;
      TextView shopFilterSynthesizeTxt = rootView.findViewById(id);
      if (shopFilterSynthesizeTxt == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; another root type throws ClassCastException here
      // after all ten children were found.
      return new LayoutShopFilterBinding((FrameLayout) rootView, shopFilterAddressLayout,
          shopFilterAddressTav, shopFilterAddressTxt, shopFilterBrandLayout, shopFilterBrandTav,
          shopFilterBrandTxt, shopFilterPriceLayout, shopFilterPriceTav, shopFilterPriceTxt,
          shopFilterSynthesizeTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which points straight
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
