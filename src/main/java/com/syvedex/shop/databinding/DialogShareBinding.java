/*
 * Wraps the dialog_share layout in a typed holder: a LinearLayout root holding one FrameLayout and
 * six LinearLayouts. The inflate overloads inflate the layout and delegate to bind, which can also
 * wrap a view inflated elsewhere. bind looks up the seven children by id in a fixed order and
 * calls the private constructor only when all of them are present. If any child is missing, bind
 * throws a NullPointerException whose message carries the resource name of the first id that
 * failed. The holder keeps no other state, so each call to bind on the same view yields a separate
 * object that refers to the same views.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

/**
 * 分享的界面
 */
public final class DialogShareBinding implements ViewBinding {
  /**
   * getRoot returns this field. Because bind casts the passed view to LinearLayout, the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only FrameLayout among the children; the other six are LinearLayouts, and the
   * lookups in bind are typed to match.
   */
  @NonNull
  public final FrameLayout dialogShareCancelLayout;

  @NonNull
  public final LinearLayout dialogShareCopyLayout;

  @NonNull
  public final LinearLayout dialogSharePicLayout;

  @NonNull
  public final LinearLayout dialogShareQqLayout;

  @NonNull
  public final LinearLayout dialogShareQqZoneLayout;

  @NonNull
  public final LinearLayout dialogShareWehcatFLayout;

  @NonNull
  public final LinearLayout dialogShareWehcatLayout;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogShareCancelLayout,
      @NonNull LinearLayout dialogShareCopyLayout, @NonNull LinearLayout dialogSharePicLayout,
      @NonNull LinearLayout dialogShareQqLayout, @NonNull LinearLayout dialogShareQqZoneLayout,
      @NonNull LinearLayout dialogShareWehcatFLayout, @NonNull LinearLayout dialogShareWehcatLayout) {
    this.rootView = rootView;
    this.dialogShareCancelLayout = dialogShareCancelLayout;
    this.dialogShareCopyLayout = dialogShareCopyLayout;
    this.dialogSharePicLayout = dialogSharePicLayout;
    this.dialogShareQqLayout = dialogShareQqLayout;
    this.dialogShareQqZoneLayout = dialogShareQqZoneLayout;
    this.dialogShareWehcatFLayout = dialogShareWehcatFLayout;
    this.dialogShareWehcatLayout = dialogShareWehcatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root carries no container layout
   * parameters.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which is the view
    // bind needs. parent still shapes the root's layout parameters, and the root is attached below
    // only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run from cancelLayout to wehcatLayout. If only dialog_share_qqZoneLayout
    // is missing, four checks pass, the fifth breaks with id equal to
    // R.id.dialog_share_qqZoneLayout, and the last two views are never looked up.
    missingId: {
      id = R.id.dialog_share_cancelLayout;
      FrameLayout dialogShareCancelLayout = rootView.findViewById(id);
      if (dialogShareCancelLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_copyLayout;
      LinearLayout dialogShareCopyLayout = rootView.findViewById(id);
      if (dialogShareCopyLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_picLayout;
      LinearLayout dialogSharePicLayout = rootView.findViewById(id);
      if (dialogSharePicLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_qqLayout;
      LinearLayout dialogShareQqLayout = rootView.findViewById(id);
      if (dialogShareQqLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_qqZoneLayout;
      LinearLayout dialogShareQqZoneLayout = rootView.findViewById(id);
      if (dialogShareQqZoneLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_wehcatFLayout;
      LinearLayout dialogShareWehcatFLayout = rootView.findViewById(id);
      if (dialogShareWehcatFLayout == null) {
        break missingId;
      }

      id = R.id.dialog_share_wehcatLayout;
      LinearLayout dialogShareWehcatLayout = rootView.findViewById(id);
      if (dialogShareWehcatLayout == null) {
        break missingId;
      }

      // This line is reached only when all seven views exist. The cast still requires the passed
      // root to be a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, dialogShareCancelLayout,
          dialogShareCopyLayout, dialogSharePicLayout, dialogShareQqLayout, dialogShareQqZoneLayout,
          dialogShareWehcatFLayout, dialogShareWehcatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
