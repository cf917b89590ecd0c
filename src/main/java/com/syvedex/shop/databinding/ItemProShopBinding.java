/*
 * Inflates or wraps the item_pro_shop layout and keeps its LinearLayout root, a FrameLayout child
 * and two children typed only as View. inflate inflates detached and adds the root to the parent
 * on request, then calls bind. bind requires all three ids and throws a NullPointerException
 * naming the first one missing.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemProShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View itemProShopGet;

  @NonNull
  public final FrameLayout itemProShopGetLayout;

  @NonNull
  public final View itemProShopPic;

  private ItemProShopBinding(@NonNull LinearLayout rootView, @NonNull View itemProShopGet,
      @NonNull FrameLayout itemProShopGetLayout, @NonNull View itemProShopPic) {
    this.rootView = rootView;
    this.itemProShopGet = itemProShopGet;
    this.itemProShopGetLayout = itemProShopGetLayout;
    this.itemProShopPic = itemProShopPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root, not the parent. Adding it to the
    // parent afterwards has the same visible effect.
    View root = inflater.inflate(R.layout.item_pro_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the missing view's id.
    missingId: {
      id = R.id.item_pro_shop_get;
      View itemProShopGet = rootView.findViewById(id);
      if (itemProShopGet == null) {
        break missingId;
      }

      id = R.id.item_pro_shop_getLayout;
      FrameLayout itemProShopGetLayout = rootView.findViewById(id);
      if (itemProShopGetLayout == null) {
        break missingId;
      }

      id = R.id.item_pro_shop_pic;
      // Accepts a view of any class, because the local variable is declared as View.
      View itemProShopPic = rootView.findViewById(id);
      if (itemProShopPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemProShopBinding((LinearLayout) rootView, itemProShopGet, itemProShopGetLayout,
          itemProShopPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
