/*
 * Binds the activity_svip_s1 layout to typed views. Both inflate overloads build the view tree and
 * then call bind. bind looks up six views by id under that root and gives them, with the root, to
 * the private constructor, so a binding only exists when every lookup succeeded. Otherwise bind
 * throws with the resource name of the first missing id. The root is cast to FrameLayout, so the
 * layout's top view must be one.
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

import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

/**
 * SVIP_S1界面
 */
public final class ActivitySvipS1Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoImageView svipS1P1;

  @NonNull
  public final AutoImageView svipS1P2;

  @NonNull
  public final AutoImageView svipS1P3;

  @NonNull
  public final LinearLayout svipS1PLayout;

  @NonNull
  public final MyNestedScrollView svipS1ScrollView;

  @NonNull
  public final ImageView svipS1ServicePic;

  private ActivitySvipS1Binding(@NonNull FrameLayout rootView, @NonNull AutoImageView svipS1P1,
      @NonNull AutoImageView svipS1P2, @NonNull AutoImageView svipS1P3,
      @NonNull LinearLayout svipS1PLayout, @NonNull MyNestedScrollView svipS1ScrollView,
      @NonNull ImageView svipS1ServicePic) {
    this.rootView = rootView;
    this.svipS1P1 = svipS1P1;
    this.svipS1P2 = svipS1P2;
    this.svipS1P3 = svipS1P3;
    this.svipS1PLayout = svipS1PLayout;
    this.svipS1ScrollView = svipS1ScrollView;
    this.svipS1ServicePic = svipS1ServicePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipS1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the layout
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, when given, only shapes the root's layout params,
    // and attaching is done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_svip_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipS1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.svip_s1_p1;
      AutoImageView svipS1P1 = rootView.findViewById(id);
      if (svipS1P1 == null) {
        break missingId;
      }

      id = R.id.svip_s1_p2;
      AutoImageView svipS1P2 = rootView.findViewById(id);
      if (svipS1P2 == null) {
        break missingId;
      }

      id = R.id.svip_s1_p3;
      AutoImageView svipS1P3 = rootView.findViewById(id);
      if (svipS1P3 == null) {
        break missingId;
      }

      id = R.id.svip_s1_pLayout;
      LinearLayout svipS1PLayout = rootView.findViewById(id);
      if (svipS1PLayout == null) {
        break missingId;
      }

      id = R.id.svip_s1_scrollView;
      MyNestedScrollView svipS1ScrollView = rootView.findViewById(id);
      if (svipS1ScrollView == null) {
        break missingId;
      }

      id = R.id.svip_s1_servicePic;
      ImageView svipS1ServicePic = rootView.findViewById(id);
      if (svipS1ServicePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when all
      // six children were found.
      return new ActivitySvipS1Binding((FrameLayout) rootView, svipS1P1, svipS1P2, svipS1P3,
          svipS1PLayout, svipS1ScrollView, svipS1ServicePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
