/*
 * Binds the pop_classify_tag layout to a LinearLayout root and five exposed views, four of them
 * children and one the root itself. bind searches for the background, close image, list and space
 * in order, and exposes the root a second time as popClassifyTagRootLayout. Both inflate paths
 * finish in bind, and any missing child aborts with an exception naming it.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class PopClassifyTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popClassifyTagBg;

  @NonNull
  public final ImageView popClassifyTagClosePic;

  /**
   * Refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout popClassifyTagRootLayout;

  @NonNull
  public final RecyclerView popClassifyTagRv;

  @NonNull
  public final Space popClassifyTagSpace;

  private PopClassifyTagBinding(@NonNull LinearLayout rootView, @NonNull View popClassifyTagBg,
      @NonNull ImageView popClassifyTagClosePic, @NonNull LinearLayout popClassifyTagRootLayout,
      @NonNull RecyclerView popClassifyTagRv, @NonNull Space popClassifyTagSpace) {
    this.rootView = rootView;
    this.popClassifyTagBg = popClassifyTagBg;
    this.popClassifyTagClosePic = popClassifyTagClosePic;
    this.popClassifyTagRootLayout = popClassifyTagRootLayout;
    this.popClassifyTagRv = popClassifyTagRv;
    this.popClassifyTagSpace = popClassifyTagSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClassifyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters during inflation. The root is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_classify_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClassifyTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four children are resolved in this order: background, close image, list, space. When
      // several are missing, the message names the earliest.
      id = R.id.pop_classify_tag_bg;
      View popClassifyTagBg = rootView.findViewById(id);
      if (popClassifyTagBg == null) {
        break missingId;
      }

      id = R.id.pop_classify_tag_closePic;
      ImageView popClassifyTagClosePic = (ImageView) rootView.findViewById(id);
      if (popClassifyTagClosePic == null) {
        break missingId;
      }

      // No lookup happens for the root layout, since it is the root view cast. It can never be
      // missing, and id is left unchanged at this step.
      LinearLayout popClassifyTagRootLayout = (LinearLayout) rootView;

      id = R.id.pop_classify_tag_rv;
      RecyclerView popClassifyTagRv = (RecyclerView) rootView.findViewById(id);
      if (popClassifyTagRv == null) {
        break missingId;
      }

      id = R.id.pop_classify_tag_space;
      Space popClassifyTagSpace = (Space) rootView.findViewById(id);
      if (popClassifyTagSpace == null) {
        break missingId;
      }

      return new PopClassifyTagBinding((LinearLayout) rootView, popClassifyTagBg,
          popClassifyTagClosePic, popClassifyTagRootLayout, popClassifyTagRv, popClassifyTagSpace);
    }
    // For example, if the background and close image exist but pop_classify_tag_rv does not, id
    // holds the list's id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
