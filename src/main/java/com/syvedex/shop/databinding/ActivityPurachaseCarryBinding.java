/*
 * Binds the activity_purachase_carry layout, whose LinearLayout root holds two AutoImageView
 * children at pc_pic1 and pc_pic2. inflate creates the tree, and bind fetches both views and
 * builds the binding, or throws naming the first absent ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityPurachaseCarryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoImageView pcPic1;

  @NonNull
  public final AutoImageView pcPic2;

  private ActivityPurachaseCarryBinding(@NonNull LinearLayout rootView,
      @NonNull AutoImageView pcPic1, @NonNull AutoImageView pcPic2) {
    this.rootView = rootView;
    this.pcPic1 = pcPic1;
    this.pcPic2 = pcPic2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurachaseCarryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurachaseCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done separately and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purachase_carry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurachaseCarryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If pc_pic1 is found but pc_pic2 is not, the break leaves id as R.id.pc_pic2, and that ID's
    // resource name ends up in the exception.
    missingId: {
      id = R.id.pc_pic1;
      AutoImageView pcPic1 = rootView.findViewById(id);
      if (pcPic1 == null) {
        break missingId;
      }

      id = R.id.pc_pic2;
      AutoImageView pcPic2 = rootView.findViewById(id);
      if (pcPic2 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root class throws ClassCastException.
      return new ActivityPurachaseCarryBinding((LinearLayout) rootView, pcPic1, pcPic2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
