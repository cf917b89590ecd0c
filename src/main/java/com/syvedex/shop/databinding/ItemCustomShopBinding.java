/*
 * Wraps the item_custom_shop layout in a set of typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by ID
 * and hands them all to the private constructor. Callers that already have an inflated root can
 * call bind directly. Every field is final and set once, so a binding keeps the views found at
 * construction. A missing child ends construction with a NullPointerException that names the ID,
 * so no instance is ever built with a null field.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemCustomShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout only after all lookups succeed, so a layout with a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCustomShopAddressTxt;

  @NonNull
  public final View itemCustomShopBg;

  @NonNull
  public final ImageView itemCustomShopGou;

  /**
   * A ConstraintLayout Group, which lets one visibility change reach every view it references
   * instead of setting each one separately.
   */
  @NonNull
  public final Group itemCustomShopGroup;

  @NonNull
  public final TextView itemCustomShopNameTxt;

  @NonNull
  public final TextView itemCustomShopPhoneTxt;

  @NonNull
  public final TextView itemCustomShopTimeTxt;

  private ItemCustomShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCustomShopAddressTxt, @NonNull View itemCustomShopBg,
      @NonNull ImageView itemCustomShopGou, @NonNull Group itemCustomShopGroup,
      @NonNull TextView itemCustomShopNameTxt, @NonNull TextView itemCustomShopPhoneTxt,
      @NonNull TextView itemCustomShopTimeTxt) {
    this.rootView = rootView;
    this.itemCustomShopAddressTxt = itemCustomShopAddressTxt;
    this.itemCustomShopBg = itemCustomShopBg;
    this.itemCustomShopGou = itemCustomShopGou;
    this.itemCustomShopGroup = itemCustomShopGroup;
    this.itemCustomShopNameTxt = itemCustomShopNameTxt;
    this.itemCustomShopPhoneTxt = itemCustomShopPhoneTxt;
    this.itemCustomShopTimeTxt = itemCustomShopTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this method decides whether to add the view.
    // When a parent is given it still supplies layout params. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.item_custom_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomShopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching. A break therefore leaves id
    // holding the first view not found. Lookups run in field-name order, so if both nameTxt and
    // timeTxt are absent, the error names nameTxt.
    missingId: {
      id = R.id.item_custom_shop_addressTxt;
      // findViewById searches rootView and all its descendants, and returns null when no view has
      // the ID.
      TextView itemCustomShopAddressTxt = rootView.findViewById(id);
      if (itemCustomShopAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_bg;
      View itemCustomShopBg = rootView.findViewById(id);
      if (itemCustomShopBg == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_gou;
      ImageView itemCustomShopGou = rootView.findViewById(id);
      if (itemCustomShopGou == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_group;
      Group itemCustomShopGroup = rootView.findViewById(id);
      if (itemCustomShopGroup == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_nameTxt;
      TextView itemCustomShopNameTxt = rootView.findViewById(id);
      if (itemCustomShopNameTxt == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_phoneTxt;
      TextView itemCustomShopPhoneTxt = rootView.findViewById(id);
      if (itemCustomShopPhoneTxt == null) {
        break missingId;
      }

      id = R.id.item_custom_shop_timeTxt;
      TextView itemCustomShopTimeTxt = rootView.findViewById(id);
      if (itemCustomShopTimeTxt == null) {
        break missingId;
      }

      return new ItemCustomShopBinding((ConstraintLayout) rootView, itemCustomShopAddressTxt,
          itemCustomShopBg, itemCustomShopGou, itemCustomShopGroup, itemCustomShopNameTxt,
          itemCustomShopPhoneTxt, itemCustomShopTimeTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
