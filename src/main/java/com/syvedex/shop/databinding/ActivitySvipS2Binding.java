/*
 * Binds the activity_svip_s2 layout. Either inflate path builds the view tree and hands it to
 * bind, which finds three views by id and passes them with the root to the private constructor. A
 * binding is only built when all three are found; the first missing one makes bind throw
 * NullPointerException naming that id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;

/**
 * SVIP_S2界面
 */
public final class ActivitySvipS2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView svipS2OpenBtn;

  @NonNull
  public final MyNestedScrollView svipS2ScrollView;

  @NonNull
  public final ImageView svipS2TopPic;

  private ActivitySvipS2Binding(@NonNull FrameLayout rootView, @NonNull TextView svipS2OpenBtn,
      @NonNull MyNestedScrollView svipS2ScrollView, @NonNull ImageView svipS2TopPic) {
    this.rootView = rootView;
    this.svipS2OpenBtn = svipS2OpenBtn;
    this.svipS2ScrollView = svipS2ScrollView;
    this.svipS2TopPic = svipS2TopPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_svip_s2, parent, false);
    // The inflater was told not to attach, so this is the only attach step; it dereferences
    // parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipS2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.svip_s2_openBtn;
      TextView svipS2OpenBtn = rootView.findViewById(id);
      if (svipS2OpenBtn == null) {
        break missingId;
      }

      id = R.id.svip_s2_scrollView;
      MyNestedScrollView svipS2ScrollView = rootView.findViewById(id);
      if (svipS2ScrollView == null) {
        break missingId;
      }

      id = R.id.svip_s2_topPic;
      ImageView svipS2TopPic = rootView.findViewById(id);
      if (svipS2TopPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when
      // every child was found.
      return new ActivitySvipS2Binding((FrameLayout) rootView, svipS2OpenBtn, svipS2ScrollView,
          svipS2TopPic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, with the open button and scroll view present but no top picture, id still holds
    // R.id.svip_s2_topPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
