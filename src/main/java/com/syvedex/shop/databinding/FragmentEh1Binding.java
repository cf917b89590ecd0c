/*
 * Inflates or wraps the fragment_eh1 layout and keeps typed references to a RecyclerView, a
 * SwipeRefreshLayout and a StateView under a ConstraintLayout root. bind looks each one up by ID
 * and builds the binding only when all three exist, so its fields are non-null; both inflate
 * overloads end in bind.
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

import com.syvedex.base.widget.other.StateView;
import com.syvedex.shop.R;

public final class FragmentEh1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eh1RecyclerView;

  @NonNull
  public final SwipeRefreshLayout eh1RefreshLayout;

  @NonNull
  public final StateView eh1StateView;

  private FragmentEh1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eh1RecyclerView, @NonNull SwipeRefreshLayout eh1RefreshLayout,
      @NonNull StateView eh1StateView) {
    this.rootView = rootView;
    this.eh1RecyclerView = eh1RecyclerView;
    this.eh1RefreshLayout = eh1RefreshLayout;
    this.eh1StateView = eh1StateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_eh1, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEh1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view; if
    // eh1_refreshLayout is absent, id is R.id.eh1_refreshLayout and eh1_stateView is never
    // searched.
    missingId: {
      id = R.id.eh1_recyclerView;
      RecyclerView eh1RecyclerView = rootView.findViewById(id);
      if (eh1RecyclerView == null) {
        break missingId;
      }

      id = R.id.eh1_refreshLayout;
      SwipeRefreshLayout eh1RefreshLayout = rootView.findViewById(id);
      if (eh1RefreshLayout == null) {
        break missingId;
      }

      id = R.id.eh1_stateView;
      StateView eh1StateView = rootView.findViewById(id);
      if (eh1StateView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new FragmentEh1Binding((ConstraintLayout) rootView, eh1RecyclerView, eh1RefreshLayout,
          eh1StateView);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
