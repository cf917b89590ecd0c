/*
 * Gives typed access to the item_photo layout: two ImageViews, item_photo_del and item_photo_pic,
 * inside a FrameLayout root. inflate builds the layout and hands the root to bind, which checks
 * both views and returns a binding only when both exist.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPhotoDel;

  @NonNull
  public final ImageView itemPhotoPic;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemPhotoDel,
      @NonNull ImageView itemPhotoPic) {
    this.rootView = rootView;
    this.itemPhotoDel = itemPhotoDel;
    this.itemPhotoPic = itemPhotoPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The delete view is looked up first; when it is absent, item_photo_pic is never checked.
      id = R.id.item_photo_del;
      ImageView itemPhotoDel = rootView.findViewById(id);
      if (itemPhotoDel == null) {
        break missingId;
      }

      id = R.id.item_photo_pic;
      ImageView itemPhotoPic = rootView.findViewById(id);
      if (itemPhotoPic == null) {
        break missingId;
      }

      // Casting the root means the layout must start with a FrameLayout.
      return new ItemPhotoBinding((FrameLayout) rootView, itemPhotoDel, itemPhotoPic);
    }
    // The name comes from the id held at the break, that is, the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
