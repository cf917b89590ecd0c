/*
 * Binds the layout_special_filter layout, a LinearLayout root holding two RecyclerViews, to typed
 * fields. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * and hand off to bind. bind resolves the two lists in a fixed order and either returns a binding
 * with both set or throws.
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

public final class LayoutSpecialFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView specialFilterRv1;

  @NonNull
  public final RecyclerView specialFilterRv2;

  private LayoutSpecialFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView specialFilterRv1, @NonNull RecyclerView specialFilterRv2) {
    this.rootView = rootView;
    this.specialFilterRv1 = specialFilterRv1;
    this.specialFilterRv2 = specialFilterRv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still supplies layout parameters for the root. The
    // single-argument overload passes a null parent, so the root gets none until it is added
    // somewhere.
    View root = inflater.inflate(R.layout.layout_special_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.special_filter_rv1;
      RecyclerView specialFilterRv1 = (RecyclerView) rootView.findViewById(id);
      if (specialFilterRv1 == null) {
        break missingId;
      }

      // Reached only when special_filter_rv1 was found. If both lists are missing, the error names
      // special_filter_rv1 because it is checked first.
      id = R.id.special_filter_rv2;
      RecyclerView specialFilterRv2 = (RecyclerView) rootView.findViewById(id);
      if (specialFilterRv2 == null) {
        break missingId;
      }

      return new LayoutSpecialFilterBinding((LinearLayout) rootView, specialFilterRv1,
          specialFilterRv2);
    }
    // id still holds the last id looked up, so the message names the view that was missing. For
    // example, a failure at the second list gives "Missing required view with ID: " followed by
    // the resource name of special_filter_rv2, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
