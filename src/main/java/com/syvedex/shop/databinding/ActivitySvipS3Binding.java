/*
 * Binds the activity_svip_s3 layout, whose five button views are held as plain View, so callers
 * get no widget-specific API for them without a cast. Inflation always ends in bind, which looks
 * up seven views in a fixed order and builds the binding only when all are present.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;

/**
 * SVIP_S3界面
 */
public final class ActivitySvipS3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View svipS3Btn1;

  @NonNull
  public final View svipS3Btn2;

  @NonNull
  public final View svipS3Btn3;

  @NonNull
  public final View svipS3Btn4;

  @NonNull
  public final View svipS3Btn5;

  @NonNull
  public final MyNestedScrollView svipS3ScrollView;

  @NonNull
  public final ImageView svipS3ServicePic;

  private ActivitySvipS3Binding(@NonNull FrameLayout rootView, @NonNull View svipS3Btn1,
      @NonNull View svipS3Btn2, @NonNull View svipS3Btn3, @NonNull View svipS3Btn4,
      @NonNull View svipS3Btn5, @NonNull MyNestedScrollView svipS3ScrollView,
      @NonNull ImageView svipS3ServicePic) {
    this.rootView = rootView;
    this.svipS3Btn1 = svipS3Btn1;
    this.svipS3Btn2 = svipS3Btn2;
    this.svipS3Btn3 = svipS3Btn3;
    this.svipS3Btn4 = svipS3Btn4;
    this.svipS3Btn5 = svipS3Btn5;
    this.svipS3ScrollView = svipS3ScrollView;
    this.svipS3ServicePic = svipS3ServicePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ActivitySvipS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller owns attaching the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here: the parent only shapes the root's layout params, and addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_svip_s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipS3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one reached is
      // reported.
      id = R.id.svip_s3_btn1;
      View svipS3Btn1 = rootView.findViewById(id);
      if (svipS3Btn1 == null) {
        break missingId;
      }

      id = R.id.svip_s3_btn2;
      View svipS3Btn2 = rootView.findViewById(id);
      if (svipS3Btn2 == null) {
        break missingId;
      }

      id = R.id.svip_s3_btn3;
      View svipS3Btn3 = rootView.findViewById(id);
      if (svipS3Btn3 == null) {
        break missingId;
      }

      id = R.id.svip_s3_btn4;
      View svipS3Btn4 = rootView.findViewById(id);
      if (svipS3Btn4 == null) {
        break missingId;
      }

      id = R.id.svip_s3_btn5;
      View svipS3Btn5 = rootView.findViewById(id);
      if (svipS3Btn5 == null) {
        break missingId;
      }

      id = R.id.svip_s3_scrollView;
      MyNestedScrollView svipS3ScrollView = rootView.findViewById(id);
      if (svipS3ScrollView == null) {
        break missingId;
      }

      id = R.id.svip_s3_servicePic;
      ImageView svipS3ServicePic = rootView.findViewById(id);
      if (svipS3ServicePic == null) {
        break missingId;
      }

      return new ActivitySvipS3Binding((FrameLayout) rootView, svipS3Btn1, svipS3Btn2, svipS3Btn3,
          svipS3Btn4, svipS3Btn5, svipS3ScrollView, svipS3ServicePic);
    }
    // Reached only through a break, so id is then the first id whose lookup returned null. For
    // example, if svip_s3_btn4 is missing, btn1 to btn3 were found and the message names
    // svip_s3_btn4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
