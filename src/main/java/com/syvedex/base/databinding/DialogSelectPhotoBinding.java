/*
 * Gives typed access to the dialog_select_photo layout: three TextViews under a LinearLayout root.
 * inflate builds the layout and calls bind, which finds the camera, cancel and photo views in that
 * order. It throws for the first one absent, so a returned binding always holds all three.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSpCameraTxt;

  @NonNull
  public final TextView dialogSpCancelTxt;

  @NonNull
  public final TextView dialogSpPhotoTxt;

  private DialogSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSpCameraTxt, @NonNull TextView dialogSpCancelTxt,
      @NonNull TextView dialogSpPhotoTxt) {
    this.rootView = rootView;
    this.dialogSpCameraTxt = dialogSpCameraTxt;
    this.dialogSpCancelTxt = dialogSpCancelTxt;
    this.dialogSpPhotoTxt = dialogSpPhotoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added to parent
    // here, which therefore must not be null.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run camera, cancel, then photo; if cancel and photo are both missing, only
      // dialog_sp_cancelTxt is reported.
      id = R.id.dialog_sp_cameraTxt;
      TextView dialogSpCameraTxt = rootView.findViewById(id);
      if (dialogSpCameraTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sp_cancelTxt;
      TextView dialogSpCancelTxt = rootView.findViewById(id);
      if (dialogSpCancelTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sp_photoTxt;
      TextView dialogSpPhotoTxt = rootView.findViewById(id);
      if (dialogSpPhotoTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogSelectPhotoBinding((LinearLayout) rootView, dialogSpCameraTxt,
          dialogSpCancelTxt, dialogSpPhotoTxt);
    }
    // Builds the exception message from the resource name of whichever id was being looked up at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
