/*
 * Binds the item_safetym layout, whose root is itself an AutoImageView with no children to look
 * up. bind checks only for null and then casts, so getRoot and itemSmPic return the same object.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ItemSafetymBinding implements ViewBinding {
  @NonNull
  private final AutoImageView rootView;

  /**
   * The same object as rootView, because the layout consists of this single view.
   */
  @NonNull
  public final AutoImageView itemSmPic;

  private ItemSafetymBinding(@NonNull AutoImageView rootView, @NonNull AutoImageView itemSmPic) {
    this.rootView = rootView;
    this.itemSmPic = itemSmPic;
  }

  @Override
  @NonNull
  public AutoImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safetym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetymBinding bind(@NonNull View rootView) {
    // There are no id lookups to fail, so this explicit check is the only null guard, and the
    // message gives the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than AutoImageView fails here with a ClassCastException.
    AutoImageView itemSmPic = (AutoImageView) rootView;

    return new ItemSafetymBinding((AutoImageView) rootView, itemSmPic);
  }
}
