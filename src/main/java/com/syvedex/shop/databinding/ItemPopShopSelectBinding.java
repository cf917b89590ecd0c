/*
 * Inflates or wraps the item_pop_shop_select layout and keeps its FrameLayout root and three
 * required children as final fields. inflate always inflates detached and adds the root to the
 * parent only on request, then hands it to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemPopShopSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so no cast is needed at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPssGouPic;

  @NonNull
  public final View itemPssLine;

  @NonNull
  public final TextView itemPssTitleTxt;

  private ItemPopShopSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemPssGouPic,
      @NonNull View itemPssLine, @NonNull TextView itemPssTitleTxt) {
    this.rootView = rootView;
    this.itemPssGouPic = itemPssGouPic;
    this.itemPssLine = itemPssLine;
    this.itemPssTitleTxt = itemPssTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps the return value as
    // the inflated FrameLayout, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pop_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopShopSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping construction so that id still names the
    // missing view.
    missingId: {
      id = R.id.item_pss_gouPic;
      ImageView itemPssGouPic = rootView.findViewById(id);
      if (itemPssGouPic == null) {
        break missingId;
      }

      id = R.id.item_pss_line;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View itemPssLine = rootView.findViewById(id);
      if (itemPssLine == null) {
        break missingId;
      }

      id = R.id.item_pss_titleTxt;
      TextView itemPssTitleTxt = rootView.findViewById(id);
      if (itemPssTitleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemPopShopSelectBinding((FrameLayout) rootView, itemPssGouPic, itemPssLine,
          itemPssTitleTxt);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
