/*
 * Builds and holds typed references to the activity_hc_car2 view tree: a LinearLayout root, one
 * SuperTextView and two AutoImageViews found by ID. inflate creates the tree and passes it to
 * bind, which also accepts an existing tree. bind throws as soon as one of the three views is
 * missing, so a returned instance has every field set.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityHcCar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView hcc2Btn;

  /**
   * Although its name suggests a button, the code holds it as an AutoImageView, so callers get
   * that type's API.
   */
  @NonNull
  public final AutoImageView hcc2Btn2;

  @NonNull
  public final AutoImageView hcc2TxtPic;

  private ActivityHcCar2Binding(@NonNull LinearLayout rootView, @NonNull SuperTextView hcc2Btn,
      @NonNull AutoImageView hcc2Btn2, @NonNull AutoImageView hcc2TxtPic) {
    this.rootView = rootView;
    this.hcc2Btn = hcc2Btn;
    this.hcc2Btn2 = hcc2Btn2;
    this.hcc2TxtPic = hcc2TxtPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHcCar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHcCar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind reads; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.activity_hc_car2, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHcCar2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view in the order
    // hcc2_btn, hcc2_btn2, hcc2_txtPic.
    missingId: {
      id = R.id.hcc2_btn;
      SuperTextView hcc2Btn = rootView.findViewById(id);
      if (hcc2Btn == null) {
        break missingId;
      }

      id = R.id.hcc2_btn2;
      AutoImageView hcc2Btn2 = rootView.findViewById(id);
      if (hcc2Btn2 == null) {
        break missingId;
      }

      id = R.id.hcc2_txtPic;
      AutoImageView hcc2TxtPic = rootView.findViewById(id);
      if (hcc2TxtPic == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityHcCar2Binding((LinearLayout) rootView, hcc2Btn, hcc2Btn2, hcc2TxtPic);
    }
    // Turns the stored numeric ID into its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
