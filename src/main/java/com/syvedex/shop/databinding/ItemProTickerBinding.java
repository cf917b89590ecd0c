/*
 * Inflates or wraps the item_pro_ticker layout and keeps its FrameLayout root and one required
 * child with id item_pro_shop_use. inflate optionally attaches the root to a parent before calling
 * bind. bind throws a NullPointerException naming that id if the child is absent.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemProTickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemProShopUse;

  private ItemProTickerBinding(@NonNull FrameLayout rootView, @NonNull View itemProShopUse) {
    this.rootView = rootView;
    this.itemProShopUse = itemProShopUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the FrameLayout root, not the parent, is returned. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pro_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProTickerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean item_pro_shop_use was not found.
    missingId: {
      id = R.id.item_pro_shop_use;
      View itemProShopUse = rootView.findViewById(id);
      if (itemProShopUse == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout.
      return new ItemProTickerBinding((FrameLayout) rootView, itemProShopUse);
    }
    // The resource name makes the exception message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
