/*
 * Binds the layout_classify_tag layout to fields: a FrameLayout root containing an image view, a
 * RecyclerView and a view typed only as View. Inflate creates the tree and calls bind. Bind finds
 * the three ids in turn and throws a NullPointerException naming the first one that is missing.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class LayoutClassifyTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView classifyTagAllPic;

  /**
   * Kept as a plain View, so any widget type under this id passes the lookup. Callers must cast it
   * themselves to use subclass methods.
   */
  @NonNull
  public final View classifyTagPopRootView;

  @NonNull
  public final RecyclerView classifyTagRv;

  private LayoutClassifyTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView classifyTagAllPic, @NonNull View classifyTagPopRootView,
      @NonNull RecyclerView classifyTagRv) {
    this.rootView = rootView;
    this.classifyTagAllPic = classifyTagAllPic;
    this.classifyTagPopRootView = classifyTagPopRootView;
    this.classifyTagRv = classifyTagRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. Attaching to
    // parent, when asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classify_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.classify_tag_allPic;
      ImageView classifyTagAllPic = rootView.findViewById(id);
      if (classifyTagAllPic == null) {
        break missingId;
      }

      id = R.id.classify_tag_popRootView;
      View classifyTagPopRootView = rootView.findViewById(id);
      if (classifyTagPopRootView == null) {
        break missingId;
      }

      // Checked last: when the recycler is the only missing view, the first two lookups succeed
      // and the message names classify_tag_rv.
      id = R.id.classify_tag_rv;
      RecyclerView classifyTagRv = rootView.findViewById(id);
      if (classifyTagRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutClassifyTagBinding((FrameLayout) rootView, classifyTagAllPic,
          classifyTagPopRootView, classifyTagRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
