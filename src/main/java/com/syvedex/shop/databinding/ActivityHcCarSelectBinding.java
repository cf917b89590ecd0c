/*
 * Builds and holds a typed reference to the activity_hc_car_select view tree: a LinearLayout root
 * and one ImageView found by ID. inflate creates the tree and hands it to bind, which also accepts
 * an existing tree and throws if the image view is absent.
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

import com.syvedex.shop.R;

public final class ActivityHcCarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hccPic;

  private ActivityHcCarSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView hccPic) {
    this.rootView = rootView;
    this.hccPic = hccPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHcCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHcCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done by hand, and it
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_hc_car_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHcCarSelectBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so any failure reports hcc_pic.
    missingId: {
      id = R.id.hcc_pic;
      ImageView hccPic = rootView.findViewById(id);
      if (hccPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityHcCarSelectBinding((LinearLayout) rootView, hccPic);
    }
    // Resolves the missing ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
