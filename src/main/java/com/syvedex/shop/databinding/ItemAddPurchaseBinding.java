/*
 * Binds the item_add_purchase row layout to eleven typed fields under a ConstraintLayout root. The
 * two inflate overloads build the tree and pass its root to bind. bind finds each child by id in a
 * fixed order and builds the binding only after all eleven lookups succeed. The first lookup that
 * returns null ends binding with a NullPointerException naming that id, and the views after it are
 * never looked up.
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

public final class ItemAddPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These five fields are typed LinearLayout, so each view with these ids in the layout must be a
   * LinearLayout or its subclass, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout itemAp1;

  @NonNull
  public final LinearLayout itemAp2;

  @NonNull
  public final LinearLayout itemAp3;

  @NonNull
  public final LinearLayout itemAp4;

  @NonNull
  public final LinearLayout itemAp5;

  @NonNull
  public final TextView itemApCountTxt;

  /**
   * Typed ImageView, unlike the text fields around it, so the view with this id must be an
   * ImageView.
   */
  @NonNull
  public final ImageView itemApDelPic;

  @NonNull
  public final TextView itemApDwTxt;

  @NonNull
  public final TextView itemApInfoTxt;

  @NonNull
  public final TextView itemApNameTxt;

  @NonNull
  public final TextView itemApPriceTxt;

  private ItemAddPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemAp1, @NonNull LinearLayout itemAp2, @NonNull LinearLayout itemAp3,
      @NonNull LinearLayout itemAp4, @NonNull LinearLayout itemAp5, @NonNull TextView itemApCountTxt,
      @NonNull ImageView itemApDelPic, @NonNull TextView itemApDwTxt,
      @NonNull TextView itemApInfoTxt, @NonNull TextView itemApNameTxt,
      @NonNull TextView itemApPriceTxt) {
    this.rootView = rootView;
    this.itemAp1 = itemAp1;
    this.itemAp2 = itemAp2;
    this.itemAp3 = itemAp3;
    this.itemAp4 = itemAp4;
    this.itemAp5 = itemAp5;
    this.itemApCountTxt = itemApCountTxt;
    this.itemApDelPic = itemApDelPic;
    this.itemApDwTxt = itemApDwTxt;
    this.itemApInfoTxt = itemApInfoTxt;
    this.itemApNameTxt = itemApNameTxt;
    this.itemApPriceTxt = itemApPriceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the row is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and never attaches during inflation, so the returned
    // view stays the row's own ConstraintLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.item_add_purchase, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and before binding, so the row is already in the
      // parent when bind runs its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // All eleven lookups share this labelled block and the single id variable. For example, if
    // item_ap3 is absent, item_ap1 and item_ap2 are found, id is set to item_ap3, the lookup
    // returns null, and control jumps to the throw naming item_ap3.
    missingId: {
      id = R.id.item_ap1;
      LinearLayout itemAp1 = rootView.findViewById(id);
      if (itemAp1 == null) {
        break missingId;
      }

      id = R.id.item_ap2;
      LinearLayout itemAp2 = rootView.findViewById(id);
      if (itemAp2 == null) {
        break missingId;
      }

      id = R.id.item_ap3;
      LinearLayout itemAp3 = rootView.findViewById(id);
      if (itemAp3 == null) {
        break missingId;
      }

      id = R.id.item_ap4;
      LinearLayout itemAp4 = rootView.findViewById(id);
      if (itemAp4 == null) {
        break missingId;
      }

      id = R.id.item_ap5;
      LinearLayout itemAp5 = rootView.findViewById(id);
      if (itemAp5 == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so a break always leaves id holding the view that
      // failed, never the one before it.
      id = R.id.item_ap_countTxt;
      TextView itemApCountTxt = rootView.findViewById(id);
      if (itemApCountTxt == null) {
        break missingId;
      }

      id = R.id.item_ap_delPic;
      ImageView itemApDelPic = rootView.findViewById(id);
      if (itemApDelPic == null) {
        break missingId;
      }

      id = R.id.item_ap_dwTxt;
      TextView itemApDwTxt = rootView.findViewById(id);
      if (itemApDwTxt == null) {
        break missingId;
      }

      id = R.id.item_ap_infoTxt;
      TextView itemApInfoTxt = rootView.findViewById(id);
      if (itemApInfoTxt == null) {
        break missingId;
      }

      id = R.id.item_ap_nameTxt;
      TextView itemApNameTxt = rootView.findViewById(id);
      if (itemApNameTxt == null) {
        break missingId;
      }

      id = R.id.item_ap_priceTxt;
      TextView itemApPriceTxt = rootView.findViewById(id);
      if (itemApPriceTxt == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, so every field of the binding is non-null.
      return new ItemAddPurchaseBinding((ConstraintLayout) rootView, itemAp1, itemAp2, itemAp3,
          itemAp4, itemAp5, itemApCountTxt, itemApDelPic, itemApDwTxt, itemApInfoTxt, itemApNameTxt,
          itemApPriceTxt);
    }
    // getResourceName gives the full name of the failed id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
