/*
 * Exposes the one image view of the item_zc_banner layout, inside a FrameLayout root, as a final
 * field. Inflate builds the layout and calls bind. Bind either returns the binding or, when that
 * image is absent, throws a NullPointerException with the resource name of item_zc_bannerPic1.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemZcBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemZcBannerPic1;

  private ItemZcBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemZcBannerPic1) {
    this.rootView = rootView;
    this.itemZcBannerPic1 = itemZcBannerPic1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZcBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZcBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the banner root is returned. Adding it to parent is done
    // next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zc_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZcBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.item_zc_bannerPic1;
      ImageView itemZcBannerPic1 = rootView.findViewById(id);
      if (itemZcBannerPic1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ItemZcBannerBinding((FrameLayout) rootView, itemZcBannerPic1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
