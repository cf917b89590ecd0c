/*
 * Inflates or wraps the item_purchase_call_other layout and keeps its LinearLayout root and eight
 * required children, three of them PurchaseCallOtherView widgets from the app's widget package.
 * Both inflate overloads inflate detached, optionally attach the root to a parent and pass it to
 * bind. bind looks up each id in turn and builds the holder only after all eight are found. It
 * throws a NullPointerException naming the first missing id otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.PurchaseCallOtherView;

public final class ItemPurchaseCallOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPcoCountTxt;

  @NonNull
  public final LinearLayout itemPcoTjLayout;

  @NonNull
  public final ImageView itemPcoTriangle1;

  @NonNull
  public final ImageView itemPcoTriangle2;

  /**
   * itemPcoView1, itemPcoView2 and itemPcoView3 are three distinct instances, each found by its
   * own id in bind.
   */
  @NonNull
  public final PurchaseCallOtherView itemPcoView1;

  @NonNull
  public final PurchaseCallOtherView itemPcoView2;

  @NonNull
  public final PurchaseCallOtherView itemPcoView3;

  @NonNull
  public final LinearLayout itemPcoViewLayout;

  /**
   * Private, so that instances come only from bind after every child has been found.
   */
  private ItemPurchaseCallOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPcoCountTxt, @NonNull LinearLayout itemPcoTjLayout,
      @NonNull ImageView itemPcoTriangle1, @NonNull ImageView itemPcoTriangle2,
      @NonNull PurchaseCallOtherView itemPcoView1, @NonNull PurchaseCallOtherView itemPcoView2,
      @NonNull PurchaseCallOtherView itemPcoView3, @NonNull LinearLayout itemPcoViewLayout) {
    this.rootView = rootView;
    this.itemPcoCountTxt = itemPcoCountTxt;
    this.itemPcoTjLayout = itemPcoTjLayout;
    this.itemPcoTriangle1 = itemPcoTriangle1;
    this.itemPcoTriangle2 = itemPcoTriangle2;
    this.itemPcoView1 = itemPcoView1;
    this.itemPcoView2 = itemPcoView2;
    this.itemPcoView3 = itemPcoView3;
    this.itemPcoViewLayout = itemPcoViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseCallOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCallOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself. The parent still
    // determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_purchase_call_other, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCallOtherBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still set to that view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.item_pco_countTxt;
      TextView itemPcoCountTxt = rootView.findViewById(id);
      if (itemPcoCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pco_tjLayout;
      LinearLayout itemPcoTjLayout = rootView.findViewById(id);
      if (itemPcoTjLayout == null) {
        break missingId;
      }

      id = R.id.item_pco_triangle1;
      ImageView itemPcoTriangle1 = rootView.findViewById(id);
      if (itemPcoTriangle1 == null) {
        break missingId;
      }

      id = R.id.item_pco_triangle2;
      ImageView itemPcoTriangle2 = rootView.findViewById(id);
      if (itemPcoTriangle2 == null) {
        break missingId;
      }

      id = R.id.item_pco_view1;
      // Assigned as PurchaseCallOtherView, so a view of another class under this id throws
      // ClassCastException.
      PurchaseCallOtherView itemPcoView1 = rootView.findViewById(id);
      if (itemPcoView1 == null) {
        break missingId;
      }

      id = R.id.item_pco_view2;
      PurchaseCallOtherView itemPcoView2 = rootView.findViewById(id);
      if (itemPcoView2 == null) {
        break missingId;
      }

      id = R.id.item_pco_view3;
      PurchaseCallOtherView itemPcoView3 = rootView.findViewById(id);
      if (itemPcoView3 == null) {
        break missingId;
      }

      id = R.id.item_pco_viewLayout;
      LinearLayout itemPcoViewLayout = rootView.findViewById(id);
      if (itemPcoViewLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The arguments must stay in the constructor's
      // parameter order, because three pairs share a type and could be swapped without a compile
      // error.
      return new ItemPurchaseCallOtherBinding((LinearLayout) rootView, itemPcoCountTxt,
          itemPcoTjLayout, itemPcoTriangle1, itemPcoTriangle2, itemPcoView1, itemPcoView2,
          itemPcoView3, itemPcoViewLayout);
    }
    // Example: if every view except item_pco_viewLayout is found, id still holds that id here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
