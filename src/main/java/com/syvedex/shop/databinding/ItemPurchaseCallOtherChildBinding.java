/*
 * Binds the three child views of the item_purchase_call_other_child layout to typed final fields,
 * with a LinearLayout as the root. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each child by id and throws if one is absent, so a returned binding never holds a null view.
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

/**
 * The constructor is private, so the only way to get an instance is through bind, and bind runs
 * only after every lookup has succeeded.
 */
public final class ItemPurchaseCallOtherChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPcocPic;

  @NonNull
  public final TextView itemPcocReplaceBtn;

  @NonNull
  public final TextView itemPcocTitleTxt;

  private ItemPurchaseCallOtherChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPcocPic, @NonNull TextView itemPcocReplaceBtn,
      @NonNull TextView itemPcocTitleTxt) {
    this.rootView = rootView;
    this.itemPcocPic = itemPcocPic;
    this.itemPcocReplaceBtn = itemPcocReplaceBtn;
    this.itemPcocTitleTxt = itemPcocTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseCallOtherChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCallOtherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent. When attachToParent is true, the view is added by hand on the next lines,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_call_other_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCallOtherChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.item_pcoc_pic;
      ImageView itemPcocPic = rootView.findViewById(id);
      if (itemPcocPic == null) {
        break missingId;
      }

      id = R.id.item_pcoc_replaceBtn;
      TextView itemPcocReplaceBtn = rootView.findViewById(id);
      if (itemPcocReplaceBtn == null) {
        break missingId;
      }

      id = R.id.item_pcoc_titleTxt;
      TextView itemPcocTitleTxt = rootView.findViewById(id);
      if (itemPcocTitleTxt == null) {
        break missingId;
      }

      return new ItemPurchaseCallOtherChildBinding((LinearLayout) rootView, itemPcocPic,
          itemPcocReplaceBtn, itemPcocTitleTxt);
    }
    // For example, if the picture is found but item_pcoc_replaceBtn is not, id refers to that
    // button and the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
