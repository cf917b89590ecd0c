/*
 * Binds the pop_classify_selecte layout, a LinearLayout root, to five children: a background View,
 * two TextViews, a RecyclerView and a Space. inflate inflates the layout without attaching it,
 * attaches it to the parent only on request, and then calls bind. bind resolves the children in a
 * fixed order and throws at the first missing one. Every field is final, so once built, an
 * instance holds non-null references that never change.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class PopClassifySelecteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popShopBg;

  @NonNull
  public final TextView popShopSelectedDownBtn;

  @NonNull
  public final RecyclerView popShopSelectedRV;

  @NonNull
  public final TextView popShopSelectedRestBtn;

  @NonNull
  public final Space popShopSpace;

  private PopClassifySelecteBinding(@NonNull LinearLayout rootView, @NonNull View popShopBg,
      @NonNull TextView popShopSelectedDownBtn, @NonNull RecyclerView popShopSelectedRV,
      @NonNull TextView popShopSelectedRestBtn, @NonNull Space popShopSpace) {
    this.rootView = rootView;
    this.popShopBg = popShopBg;
    this.popShopSelectedDownBtn = popShopSelectedDownBtn;
    this.popShopSelectedRV = popShopSelectedRV;
    this.popShopSelectedRestBtn = popShopSelectedRestBtn;
    this.popShopSpace = popShopSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClassifySelecteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClassifySelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into a non-null parent with attachToParent false lets the parent create the root's
    // layout parameters without adding the root yet.
    View root = inflater.inflate(R.layout.pop_classify_selecte, parent, false);
    if (attachToParent) {
      // Only the root is added. A null parent here throws NullPointerException, so attachToParent
      // true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClassifySelecteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_shop_bg;
      // popShopBg is looked up as a plain View, so its widget type in the layout is not checked.
      View popShopBg = rootView.findViewById(id);
      if (popShopBg == null) {
        break missingId;
      }

      id = R.id.pop_shop_selectedDownBtn;
      TextView popShopSelectedDownBtn = (TextView) rootView.findViewById(id);
      if (popShopSelectedDownBtn == null) {
        break missingId;
      }

      id = R.id.pop_shop_selectedRV;
      // The cast needs the layout to use RecyclerView or a subclass under this id.
      RecyclerView popShopSelectedRV = (RecyclerView) rootView.findViewById(id);
      if (popShopSelectedRV == null) {
        break missingId;
      }

      id = R.id.pop_shop_selectedRestBtn;
      TextView popShopSelectedRestBtn = (TextView) rootView.findViewById(id);
      if (popShopSelectedRestBtn == null) {
        break missingId;
      }

      id = R.id.pop_shop_space;
      Space popShopSpace = (Space) rootView.findViewById(id);
      if (popShopSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found. A root of
      // another type therefore throws ClassCastException only at this point.
      return new PopClassifySelecteBinding((LinearLayout) rootView, popShopBg, popShopSelectedDownBtn,
          popShopSelectedRV, popShopSelectedRestBtn, popShopSpace);
    }
    // For example, with pop_shop_bg and the down button present but pop_shop_selectedRV missing,
    // id holds that list's id and the exception names it. The rest button and pop_shop_space are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
