/*
 * Binds the item_c_left layout, whose root is itself a TextView. bind does no id lookup: the one
 * field and the root are the same view object. inflate builds the layout and passes its root to
 * bind.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemCLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemClTitleTxt;

  private ItemCLeftBinding(@NonNull TextView rootView, @NonNull TextView itemClTitleTxt) {
    this.rootView = rootView;
    this.itemClTitleTxt = itemClTitleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the TextView gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching, when requested, happens on the next
    // step.
    View root = inflater.inflate(R.layout.item_c_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCLeftBinding bind(@NonNull View rootView) {
    // The explicit check replaces the per-id lookup failures of other layouts, since no child is
    // searched for here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting the root itself: if the layout's root is not a TextView, this throws
    // ClassCastException.
    TextView itemClTitleTxt = (TextView) rootView;

    return new ItemCLeftBinding((TextView) rootView, itemClTitleTxt);
  }
}
