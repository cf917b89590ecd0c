/*
 * Binds the layout_control resource. inflate builds the view tree and hands it to bind, which
 * looks up the TriangleAnimView and title TextView by ID and passes them with the root to the
 * private constructor. The root LinearLayout is exposed twice, through getRoot() and as
 * controlRootLayout; both refer to the same object.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.TriangleAnimView;

public final class LayoutControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlRootLayout;

  @NonNull
  public final TriangleAnimView controlTav;

  @NonNull
  public final TextView controlTitleTxt;

  private LayoutControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlRootLayout, @NonNull TriangleAnimView controlTav,
      @NonNull TextView controlTitleTxt) {
    this.rootView = rootView;
    this.controlRootLayout = controlRootLayout;
    this.controlTav = controlTav;
    this.controlTitleTxt = controlTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view; the explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this labelled block so the code after it can name that ID. For example, if control_tav is
    // found but control_titleTxt is not, id holds R.id.control_titleTxt at the throw.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-ID error.
      LinearLayout controlRootLayout = (LinearLayout) rootView;

      id = R.id.control_tav;
      TriangleAnimView controlTav = rootView.findViewById(id);
      if (controlTav == null) {
        break missingId;
      }

      id = R.id.control_titleTxt;
      TextView controlTitleTxt = rootView.findViewById(id);
      if (controlTitleTxt == null) {
        break missingId;
      }

      return new LayoutControlBinding((LinearLayout) rootView, controlRootLayout, controlTav,
          controlTitleTxt);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
