/*
 * Binds the item_c_top layout to a LinearLayout root that holds two ImageViews and one TextView.
 * inflate builds the view tree and passes its root to bind. bind looks up the three children by id
 * in order and stops at the first one it cannot find, throwing a NullPointerException that names
 * that id.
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

public final class ItemCTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCtPic;

  /**
   * A second image view with its own id; both image fields must be ImageViews.
   */
  @NonNull
  public final ImageView itemCtPic2;

  @NonNull
  public final TextView itemCtTitleTxt;

  private ItemCTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCtPic,
      @NonNull ImageView itemCtPic2, @NonNull TextView itemCtTitleTxt) {
    this.rootView = rootView;
    this.itemCtPic = itemCtPic;
    this.itemCtPic2 = itemCtPic2;
    this.itemCtTitleTxt = itemCtTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view, even when a parent
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_c_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any of the three lookups breaks here, and id names the view that failed. For
    // example, if item_ct_pic2 is absent, item_ct_pic is found, id becomes item_ct_pic2, and that
    // name is reported.
    missingId: {
      id = R.id.item_ct_pic;
      ImageView itemCtPic = rootView.findViewById(id);
      if (itemCtPic == null) {
        break missingId;
      }

      id = R.id.item_ct_pic2;
      ImageView itemCtPic2 = rootView.findViewById(id);
      if (itemCtPic2 == null) {
        break missingId;
      }

      id = R.id.item_ct_titleTxt;
      TextView itemCtTitleTxt = rootView.findViewById(id);
      if (itemCtTitleTxt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemCTopBinding((LinearLayout) rootView, itemCtPic, itemCtPic2, itemCtTitleTxt);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
