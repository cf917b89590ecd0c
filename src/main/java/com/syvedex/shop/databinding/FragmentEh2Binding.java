/*
 * Inflates or wraps the fragment_eh2 layout and holds typed references to four views, a
 * RecyclerView, a SwipeRefreshLayout, a StateView and a TabLayout, under a ConstraintLayout root.
 * Both inflate overloads pass the inflated root to bind, which finds every view by ID and
 * constructs the binding only when none is missing; otherwise it throws naming the first absent
 * ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.syvedex.base.widget.other.StateView;
import com.syvedex.shop.R;

public final class FragmentEh2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eh2RecyclerView;

  @NonNull
  public final SwipeRefreshLayout eh2RefreshLayout;

  @NonNull
  public final StateView eh2StateView;

  @NonNull
  public final TabLayout eh2TabLayout;

  /**
   * Reached only from bind once all four lookups are non-null.
   */
  private FragmentEh2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eh2RecyclerView, @NonNull SwipeRefreshLayout eh2RefreshLayout,
      @NonNull StateView eh2StateView, @NonNull TabLayout eh2TabLayout) {
    this.rootView = rootView;
    this.eh2RecyclerView = eh2RecyclerView;
    this.eh2RefreshLayout = eh2RefreshLayout;
    this.eh2StateView = eh2StateView;
    this.eh2TabLayout = eh2TabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEh2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEh2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires; parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.fragment_eh2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEh2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing view; for example, without
    // eh2_tabLayout the first three lookups pass and id ends as R.id.eh2_tabLayout.
    missingId: {
      id = R.id.eh2_recyclerView;
      RecyclerView eh2RecyclerView = rootView.findViewById(id);
      if (eh2RecyclerView == null) {
        break missingId;
      }

      id = R.id.eh2_refreshLayout;
      SwipeRefreshLayout eh2RefreshLayout = rootView.findViewById(id);
      if (eh2RefreshLayout == null) {
        break missingId;
      }

      id = R.id.eh2_stateView;
      StateView eh2StateView = rootView.findViewById(id);
      if (eh2StateView == null) {
        break missingId;
      }

      id = R.id.eh2_tabLayout;
      TabLayout eh2TabLayout = rootView.findViewById(id);
      if (eh2TabLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or the cast throws.
      return new FragmentEh2Binding((ConstraintLayout) rootView, eh2RecyclerView, eh2RefreshLayout,
          eh2StateView, eh2TabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
