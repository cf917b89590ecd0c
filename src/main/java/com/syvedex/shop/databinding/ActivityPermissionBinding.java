/*
 * Wraps the activity_permission layout, a LinearLayout root holding one RecyclerView. Inflating
 * hands the root to bind, which either finds permission_RV and builds the binding or throws a
 * NullPointerException naming that id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionRV;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionRV) {
    this.rootView = rootView;
    this.permissionRV = permissionRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; parent only lends layout params, and addView
    // attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With a single lookup, the break can only send R.id.permission_RV to the error below.
    missingId: {
      id = R.id.permission_RV;
      RecyclerView permissionRV = rootView.findViewById(id);
      if (permissionRV == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing RecyclerView is
      // reported before a wrong root class.
      return new ActivityPermissionBinding((LinearLayout) rootView, permissionRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
