/*
 * Binds the activity_pro_share layout, with a LinearLayout root, to six views: four ImageViews, a
 * SuperTextView and a FrameLayout. inflate loads the layout and hands its root to bind, which
 * looks up the ids in order and builds the instance only when all are found; the first missing id
 * ends in a NullPointerException naming it.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class ActivityProShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView proShareClosePic;

  @NonNull
  public final ImageView proShareCodePic;

  @NonNull
  public final ImageView proShareCodePic2;

  @NonNull
  public final SuperTextView proShareSaveBtn;

  /**
   * The only container among the bound views, typed FrameLayout, so bind rejects a view of another
   * class under this id with ClassCastException.
   */
  @NonNull
  public final FrameLayout proShareSdRoot;

  @NonNull
  public final ImageView proShareWechatPic;

  /**
   * Private; bind is the only caller and has already checked every argument non-null.
   */
  private ActivityProShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView proShareClosePic, @NonNull ImageView proShareCodePic,
      @NonNull ImageView proShareCodePic2, @NonNull SuperTextView proShareSaveBtn,
      @NonNull FrameLayout proShareSdRoot, @NonNull ImageView proShareWechatPic) {
    this.rootView = rootView;
    this.proShareClosePic = proShareClosePic;
    this.proShareCodePic = proShareCodePic;
    this.proShareCodePic2 = proShareCodePic2;
    this.proShareSaveBtn = proShareSaveBtn;
    this.proShareSdRoot = proShareSdRoot;
    this.proShareWechatPic = proShareWechatPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than parent; attaching, when asked
    // for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break exits with id set to the failed lookup. Example: if pro_share_codePic exists but
    // pro_share_codePic2 does not, the third lookup breaks and pro_share_codePic2 is the name in
    // the error.
    missingId: {
      id = R.id.pro_share_closePic;
      ImageView proShareClosePic = rootView.findViewById(id);
      if (proShareClosePic == null) {
        break missingId;
      }

      id = R.id.pro_share_codePic;
      ImageView proShareCodePic = rootView.findViewById(id);
      if (proShareCodePic == null) {
        break missingId;
      }

      id = R.id.pro_share_codePic2;
      ImageView proShareCodePic2 = rootView.findViewById(id);
      if (proShareCodePic2 == null) {
        break missingId;
      }

      id = R.id.pro_share_saveBtn;
      // SuperTextView comes from the com.coorchice.library dependency; the typed assignment casts
      // whatever view holds this id.
      SuperTextView proShareSaveBtn = rootView.findViewById(id);
      if (proShareSaveBtn == null) {
        break missingId;
      }

      id = R.id.pro_share_sdRoot;
      FrameLayout proShareSdRoot = rootView.findViewById(id);
      if (proShareSdRoot == null) {
        break missingId;
      }

      id = R.id.pro_share_wechatPic;
      ImageView proShareWechatPic = rootView.findViewById(id);
      if (proShareWechatPic == null) {
        break missingId;
      }

      // Only reached when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProShareBinding((LinearLayout) rootView, proShareClosePic, proShareCodePic,
          proShareCodePic2, proShareSaveBtn, proShareSdRoot, proShareWechatPic);
    }
    // getResourceName expands the failed id into package, type and entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
