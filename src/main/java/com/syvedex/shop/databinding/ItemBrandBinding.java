/*
 * Binds the item_brand layout, a FrameLayout root that holds one ImageView. inflate builds the
 * tree and passes the root to bind. bind finds the image by id, and if that id is absent it throws
 * a NullPointerException naming it.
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

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemBrandPic;

  private ItemBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemBrandPic) {
    this.rootView = rootView;
    this.itemBrandPic = itemBrandPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the FrameLayout root itself.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always reports item_brand_pic.
    missingId: {
      id = R.id.item_brand_pic;
      ImageView itemBrandPic = rootView.findViewById(id);
      if (itemBrandPic == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemBrandBinding((FrameLayout) rootView, itemBrandPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
