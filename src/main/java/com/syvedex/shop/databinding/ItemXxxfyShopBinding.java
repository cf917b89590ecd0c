/*
 * Binds the item_xxxfy_shop layout, a LinearLayout root with an image view and three text views,
 * to final public fields. Both inflate overloads lead to bind, which finds the four ids in turn
 * and throws a NullPointerException naming the first missing id. So any instance that is returned
 * holds four non-null views.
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

public final class ItemXxxfyShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemXxxfyJianTxt;

  @NonNull
  public final TextView itemXxxfyPriceTxt;

  @NonNull
  public final ImageView itemXxxfyShopPic;

  @NonNull
  public final TextView itemXxxfyTitleTxt;

  private ItemXxxfyShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemXxxfyJianTxt, @NonNull TextView itemXxxfyPriceTxt,
      @NonNull ImageView itemXxxfyShopPic, @NonNull TextView itemXxxfyTitleTxt) {
    this.rootView = rootView;
    this.itemXxxfyJianTxt = itemXxxfyJianTxt;
    this.itemXxxfyPriceTxt = itemXxxfyPriceTxt;
    this.itemXxxfyShopPic = itemXxxfyShopPic;
    this.itemXxxfyTitleTxt = itemXxxfyTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXxxfyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXxxfyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent. With
    // attachToParent true, the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.item_xxxfy_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXxxfyShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // Checked first, so this id is the one reported when every view is absent.
      id = R.id.item_xxxfy_jianTxt;
      TextView itemXxxfyJianTxt = rootView.findViewById(id);
      if (itemXxxfyJianTxt == null) {
        break missingId;
      }

      id = R.id.item_xxxfy_priceTxt;
      TextView itemXxxfyPriceTxt = rootView.findViewById(id);
      if (itemXxxfyPriceTxt == null) {
        break missingId;
      }

      id = R.id.item_xxxfy_shopPic;
      ImageView itemXxxfyShopPic = rootView.findViewById(id);
      if (itemXxxfyShopPic == null) {
        break missingId;
      }

      id = R.id.item_xxxfy_titleTxt;
      TextView itemXxxfyTitleTxt = rootView.findViewById(id);
      if (itemXxxfyTitleTxt == null) {
        break missingId;
      }

      return new ItemXxxfyShopBinding((LinearLayout) rootView, itemXxxfyJianTxt,
          itemXxxfyPriceTxt, itemXxxfyShopPic, itemXxxfyTitleTxt);
    }
    // Here id holds the value from the last assignment that ran, which is exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
