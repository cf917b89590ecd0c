/*
 * Binds the layout_svip_s3_2 layout, a LinearLayout root, and exposes its ss32_statusBar child as
 * a plain View. inflate builds the hierarchy and passes it to bind. bind throws with the resource
 * name of ss32_statusBar if that child cannot be found.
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

public final class LayoutSvipS32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ss32StatusBar;

  private LayoutSvipS32Binding(@NonNull LinearLayout rootView, @NonNull View ss32StatusBar) {
    this.rootView = rootView;
    this.ss32StatusBar = ss32StatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvipS32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvipS32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added to it
    // directly below.
    View root = inflater.inflate(R.layout.layout_svip_s3_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvipS32Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ss32_statusBar;
      // No cast is applied, so any view class with this id is accepted; only its absence fails.
      View ss32StatusBar = rootView.findViewById(id);
      if (ss32StatusBar == null) {
        break missingId;
      }

      return new LayoutSvipS32Binding((LinearLayout) rootView, ss32StatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
