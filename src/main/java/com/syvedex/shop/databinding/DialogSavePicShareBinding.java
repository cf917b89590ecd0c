/*
 * Wraps the dialog_save_pic_share layout in a typed holder: a LinearLayout root containing a
 * SubmitTextView and an ImageView. Both inflate overloads end in bind, which finds the two
 * children by id and builds the holder only when both exist. If a child is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class DialogSavePicShareBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the passed view to LinearLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 保存图片
   */
  @NonNull
  public final SubmitTextView dialogSavePicBtn;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView dialogSavePicClose;

  private DialogSavePicShareBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitTextView dialogSavePicBtn, @NonNull ImageView dialogSavePicClose) {
    this.rootView = rootView;
    this.dialogSavePicBtn = dialogSavePicBtn;
    this.dialogSavePicClose = dialogSavePicClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself for bind. The optional addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePicShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // dialog_save_pic_btn is checked before dialog_save_pic_close. If both are missing, only
    // dialog_save_pic_btn appears in the exception message.
    missingId: {
      id = R.id.dialog_save_pic_btn;
      SubmitTextView dialogSavePicBtn = rootView.findViewById(id);
      if (dialogSavePicBtn == null) {
        break missingId;
      }

      id = R.id.dialog_save_pic_close;
      ImageView dialogSavePicClose = rootView.findViewById(id);
      if (dialogSavePicClose == null) {
        break missingId;
      }

      return new DialogSavePicShareBinding((LinearLayout) rootView, dialogSavePicBtn,
          dialogSavePicClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
