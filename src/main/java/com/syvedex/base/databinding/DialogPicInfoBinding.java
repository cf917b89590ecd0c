/*
 * Gives typed access to the dialog_pic_info layout: a ViewPager and the TextView beside it under a
 * FrameLayout root. inflate builds the layout and hands the root to bind, which checks both views
 * and fails on the first one missing.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvedex.base.R;

public final class DialogPicInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager dialogPicInfoVp;

  @NonNull
  public final TextView dialogPicInfoVpIndexTxt;

  private DialogPicInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager dialogPicInfoVp, @NonNull TextView dialogPicInfoVpIndexTxt) {
    this.rootView = rootView;
    this.dialogPicInfoVp = dialogPicInfoVp;
    this.dialogPicInfoVpIndexTxt = dialogPicInfoVpIndexTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_info, parent, false);
    // Attaching is done here rather than by the inflater, so a true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The pager is checked first, so if both views are missing the message names
      // dialog_pic_info_vp.
      id = R.id.dialog_pic_info_vp;
      ViewPager dialogPicInfoVp = rootView.findViewById(id);
      if (dialogPicInfoVp == null) {
        break missingId;
      }

      id = R.id.dialog_pic_info_vpIndexTxt;
      TextView dialogPicInfoVpIndexTxt = rootView.findViewById(id);
      if (dialogPicInfoVpIndexTxt == null) {
        break missingId;
      }

      // The root cast means the layout's top view has to be a FrameLayout.
      return new DialogPicInfoBinding((FrameLayout) rootView, dialogPicInfoVp,
          dialogPicInfoVpIndexTxt);
    }
    // Reports the resource name of the id stored in the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
