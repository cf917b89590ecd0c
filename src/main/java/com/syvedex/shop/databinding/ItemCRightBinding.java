/*
 * Binds the item_c_right layout, whose root is a single TextView. bind uses the root directly as
 * the title field, so both fields refer to one object. inflate builds the layout first and then
 * passes its root to bind.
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

public final class ItemCRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemCrTitleTxt;

  private ItemCRightBinding(@NonNull TextView rootView, @NonNull TextView itemCrTitleTxt) {
    this.rootView = rootView;
    this.itemCrTitleTxt = itemCrTitleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the TextView itself, even when the parent supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_c_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCRightBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the argument, since no id lookup would catch
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No search happens: the title view is the root, cast to TextView, and any other root type
    // throws ClassCastException.
    TextView itemCrTitleTxt = (TextView) rootView;

    return new ItemCRightBinding((TextView) rootView, itemCrTitleTxt);
  }
}
