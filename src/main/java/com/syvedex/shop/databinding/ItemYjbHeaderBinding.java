/*
 * Holds the single title text view of the item_yjb_header layout, whose root is a FrameLayout.
 * Inflate creates the layout and calls bind. If the title id is absent, bind throws a
 * NullPointerException naming it; otherwise it returns a binding whose getRoot is the FrameLayout.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemYjbHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemYjbhTitleTxt;

  private ItemYjbHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemYjbhTitleTxt) {
    this.rootView = rootView;
    this.itemYjbhTitleTxt = itemYjbhTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYjbHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYjbHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned. Attaching to parent happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_yjb_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYjbHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.item_yjbh_titleTxt;
      TextView itemYjbhTitleTxt = rootView.findViewById(id);
      if (itemYjbhTitleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException here if the view passed to bind is not a FrameLayout.
      return new ItemYjbHeaderBinding((FrameLayout) rootView, itemYjbhTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
