/*
 * Binds the layout_svip_s3_5 layout, a LinearLayout root, to three children: two untyped views and
 * one Svip3Jzvd widget. Callers reach bind through inflate or directly. bind looks up ss35_btn,
 * ss35_jzvd and ss35_statusBar in that order and returns a binding only if all three are present.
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
import com.syvedex.shop.widget.Svip3Jzvd;

public final class LayoutSvipS35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ss35Btn;

  @NonNull
  public final Svip3Jzvd ss35Jzvd;

  @NonNull
  public final View ss35StatusBar;

  private LayoutSvipS35Binding(@NonNull LinearLayout rootView, @NonNull View ss35Btn,
      @NonNull Svip3Jzvd ss35Jzvd, @NonNull View ss35StatusBar) {
    this.rootView = rootView;
    this.ss35Btn = ss35Btn;
    this.ss35Jzvd = ss35Jzvd;
    this.ss35StatusBar = ss35StatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvipS35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvipS35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_svip_s3_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvipS35Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ss35_btn;
      // Kept as a plain View, so the layout may declare any widget under this id.
      View ss35Btn = rootView.findViewById(id);
      if (ss35Btn == null) {
        break missingId;
      }

      id = R.id.ss35_jzvd;
      // The cast requires the layout to declare this id with Svip3Jzvd or a subclass. Otherwise
      // ClassCastException is thrown rather than the missing-view error.
      Svip3Jzvd ss35Jzvd = (Svip3Jzvd) rootView.findViewById(id);
      if (ss35Jzvd == null) {
        break missingId;
      }

      id = R.id.ss35_statusBar;
      View ss35StatusBar = rootView.findViewById(id);
      if (ss35StatusBar == null) {
        break missingId;
      }

      return new LayoutSvipS35Binding((LinearLayout) rootView, ss35Btn, ss35Jzvd, ss35StatusBar);
    }
    // If ss35_btn is found but ss35_jzvd is not, id equals the ss35_jzvd id here and the message
    // names that view; ss35_statusBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
