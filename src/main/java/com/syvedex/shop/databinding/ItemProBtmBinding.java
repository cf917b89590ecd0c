/*
 * Wraps the item_pro_btm layout, whose root is a Space with no bound children, in a holder that
 * only returns that root.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

import java.util.Objects;

public final class ItemProBtmBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemProBtmBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProBtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProBtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the Space itself is returned and given the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_pro_btm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProBtmBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind checks only two things. A null root throws
    // NullPointerException with the message "rootView", and any non-Space root fails the cast
    // below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemProBtmBinding((Space) rootView);
  }
}
