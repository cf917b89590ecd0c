/*
 * Keeps references to the views of the item_yjb_center layout: a FrameLayout root, a LinearLayout,
 * two text views and an image view. Inflate builds the tree and hands it to bind. Bind looks up
 * four ids in turn and reuses the root itself as the root layout field. The first absent id ends
 * the lookups with a NullPointerException carrying its resource name.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemYjbCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemYjbcClickLayout;

  @NonNull
  public final TextView itemYjbcPriceTxt;

  /**
   * The same object as rootView: bind assigns it from the cast root instead of finding it by id.
   */
  @NonNull
  public final FrameLayout itemYjbcRootLayout;

  @NonNull
  public final ImageView itemYjbcShopPic;

  @NonNull
  public final TextView itemYjbcTitleTxt;

  /**
   * Stores the views as given, because bind has already checked each one for null.
   */
  private ItemYjbCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemYjbcClickLayout, @NonNull TextView itemYjbcPriceTxt,
      @NonNull FrameLayout itemYjbcRootLayout, @NonNull ImageView itemYjbcShopPic,
      @NonNull TextView itemYjbcTitleTxt) {
    this.rootView = rootView;
    this.itemYjbcClickLayout = itemYjbcClickLayout;
    this.itemYjbcPriceTxt = itemYjbcPriceTxt;
    this.itemYjbcRootLayout = itemYjbcRootLayout;
    this.itemYjbcShopPic = itemYjbcShopPic;
    this.itemYjbcTitleTxt = itemYjbcTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYjbCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYjbCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root, not the parent, is returned. If
    // attachToParent is true, the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_yjb_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYjbCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.item_yjbc_clickLayout;
      LinearLayout itemYjbcClickLayout = rootView.findViewById(id);
      if (itemYjbcClickLayout == null) {
        break missingId;
      }

      id = R.id.item_yjbc_priceTxt;
      TextView itemYjbcPriceTxt = rootView.findViewById(id);
      if (itemYjbcPriceTxt == null) {
        break missingId;
      }

      // Set between the price lookup and the image lookup but needs no null check, since rootView
      // is the bind argument. A missing image id is still reported after this line.
      FrameLayout itemYjbcRootLayout = (FrameLayout) rootView;

      id = R.id.item_yjbc_shopPic;
      ImageView itemYjbcShopPic = rootView.findViewById(id);
      if (itemYjbcShopPic == null) {
        break missingId;
      }

      id = R.id.item_yjbc_titleTxt;
      TextView itemYjbcTitleTxt = rootView.findViewById(id);
      if (itemYjbcTitleTxt == null) {
        break missingId;
      }

      return new ItemYjbCenterBinding((FrameLayout) rootView, itemYjbcClickLayout,
          itemYjbcPriceTxt, itemYjbcRootLayout, itemYjbcShopPic, itemYjbcTitleTxt);
    }
    // For example, if only the title text is absent, the first three steps succeed and the message
    // names item_yjbc_titleTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
