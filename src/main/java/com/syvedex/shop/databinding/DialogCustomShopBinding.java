/*
 * Binds the dialog_custom_shop layout to four fields: a FrameLayout, an ImageView, a SuperTextView
 * and a RecyclerView. The root is also a FrameLayout, held privately and returned by getRoot. The
 * inflate overloads build the tree and pass it to bind. bind resolves each id in order and either
 * builds the holder or throws, naming the first absent one.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class DialogCustomShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A different FrameLayout from rootView; bind locates it by R.id.dialog_custom_bottomLayout.
   */
  @NonNull
  public final FrameLayout dialogCustomBottomLayout;

  @NonNull
  public final ImageView dialogCustomShopClosePic;

  @NonNull
  public final SuperTextView dialogCustomShopDownBtn;

  /**
   * Only the RecyclerView reference is held here. Nothing in this class sets an adapter or layout
   * manager, and a RecyclerView without a layout manager shows no items.
   */
  @NonNull
  public final RecyclerView dialogCustomShopRv;

  private DialogCustomShopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogCustomBottomLayout,
      @NonNull ImageView dialogCustomShopClosePic, @NonNull SuperTextView dialogCustomShopDownBtn,
      @NonNull RecyclerView dialogCustomShopRv) {
    this.rootView = rootView;
    this.dialogCustomBottomLayout = dialogCustomBottomLayout;
    this.dialogCustomShopClosePic = dialogCustomShopClosePic;
    this.dialogCustomShopDownBtn = dialogCustomShopDownBtn;
    this.dialogCustomShopRv = dialogCustomShopRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_custom_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Suppose the RecyclerView is absent. The first three lookups succeed, id ends as
    // R.id.dialog_custom_shop_rv, and the message names that id.
    missingId: {
      id = R.id.dialog_custom_bottomLayout;
      FrameLayout dialogCustomBottomLayout = rootView.findViewById(id);
      if (dialogCustomBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_custom_shop_closePic;
      ImageView dialogCustomShopClosePic = rootView.findViewById(id);
      if (dialogCustomShopClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_custom_shop_downBtn;
      SuperTextView dialogCustomShopDownBtn = rootView.findViewById(id);
      if (dialogCustomShopDownBtn == null) {
        break missingId;
      }

      id = R.id.dialog_custom_shop_rv;
      RecyclerView dialogCustomShopRv = rootView.findViewById(id);
      if (dialogCustomShopRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogCustomShopBinding((FrameLayout) rootView, dialogCustomBottomLayout,
          dialogCustomShopClosePic, dialogCustomShopDownBtn, dialogCustomShopRv);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
