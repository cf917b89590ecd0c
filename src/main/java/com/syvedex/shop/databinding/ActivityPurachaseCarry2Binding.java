/*
 * Maps the activity_purachase_carry2 layout onto six typed fields. inflate builds the tree, and
 * bind looks up four AutoImageView instances, a MyNestedScrollView and a Space under a FrameLayout
 * root, then passes them to the private constructor. bind throws as soon as one ID is absent, so a
 * returned binding always has every field set.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityPurachaseCarry2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoImageView pc2Btn1;

  @NonNull
  public final AutoImageView pc2Btn2;

  @NonNull
  public final AutoImageView pc2Pic1;

  @NonNull
  public final AutoImageView pc2Pic2;

  @NonNull
  public final MyNestedScrollView pc2ScrollView;

  /**
   * Typed as the androidx.legacy Space class, so the view at pc2_space1 must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space pc2Space1;

  private ActivityPurachaseCarry2Binding(@NonNull FrameLayout rootView,
      @NonNull AutoImageView pc2Btn1, @NonNull AutoImageView pc2Btn2,
      @NonNull AutoImageView pc2Pic1, @NonNull AutoImageView pc2Pic2,
      @NonNull MyNestedScrollView pc2ScrollView, @NonNull Space pc2Space1) {
    this.rootView = rootView;
    this.pc2Btn1 = pc2Btn1;
    this.pc2Btn2 = pc2Btn2;
    this.pc2Pic1 = pc2Pic1;
    this.pc2Pic2 = pc2Pic2;
    this.pc2ScrollView = pc2ScrollView;
    this.pc2Space1 = pc2Space1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurachaseCarry2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurachaseCarry2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply the root's LayoutParams without
    // attaching; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purachase_carry2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurachaseCarry2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the absent view. With
    // only pc2_pic2 missing, for example, three lookups pass and the fourth breaks with id equal
    // to R.id.pc2_pic2.
    missingId: {
      id = R.id.pc2_btn1;
      AutoImageView pc2Btn1 = rootView.findViewById(id);
      if (pc2Btn1 == null) {
        break missingId;
      }

      id = R.id.pc2_btn2;
      AutoImageView pc2Btn2 = rootView.findViewById(id);
      if (pc2Btn2 == null) {
        break missingId;
      }

      id = R.id.pc2_pic1;
      AutoImageView pc2Pic1 = rootView.findViewById(id);
      if (pc2Pic1 == null) {
        break missingId;
      }

      id = R.id.pc2_pic2;
      AutoImageView pc2Pic2 = rootView.findViewById(id);
      if (pc2Pic2 == null) {
        break missingId;
      }

      id = R.id.pc2_scrollView;
      MyNestedScrollView pc2ScrollView = rootView.findViewById(id);
      if (pc2ScrollView == null) {
        break missingId;
      }

      id = R.id.pc2_space1;
      Space pc2Space1 = rootView.findViewById(id);
      if (pc2Space1 == null) {
        break missingId;
      }

      // Only reached once all six lookups are non-null; the cast expects the layout's root to be a
      // FrameLayout.
      return new ActivityPurachaseCarry2Binding((FrameLayout) rootView, pc2Btn1, pc2Btn2, pc2Pic1,
          pc2Pic2, pc2ScrollView, pc2Space1);
    }
    // The numeric ID is turned into its resource name for the exception text, so the failure names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
