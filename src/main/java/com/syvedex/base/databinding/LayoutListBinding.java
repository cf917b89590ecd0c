/*
 * Gives typed access to the layout_list layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. inflate builds the layout and passes its root to bind, which checks only the
 * RecyclerView by id.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView cRecyclerView;

  @NonNull
  public final SwipeRefreshLayout cRefreshLayout;

  private LayoutListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView cRecyclerView, @NonNull SwipeRefreshLayout cRefreshLayout) {
    this.rootView = rootView;
    this.cRecyclerView = cRecyclerView;
    this.cRefreshLayout = cRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.cRecyclerView;
      RecyclerView cRecyclerView = rootView.findViewById(id);
      if (cRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child found by id, so cRefreshLayout
      // and getRoot() return the same object and only cRecyclerView can be missing.
      SwipeRefreshLayout cRefreshLayout = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout fails the cast on the line above with
      // ClassCastException.
      return new LayoutListBinding((SwipeRefreshLayout) rootView, cRecyclerView, cRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
