/*
 * Wraps the item_message layout in three typed text views and its ConstraintLayout root. inflate
 * creates the view tree and delegates to bind. bind resolves the children by ID in field-name
 * order and then calls the constructor. A child that cannot be found produces a
 * NullPointerException that names its resource, and no binding is returned.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMessageTimeTxt;

  @NonNull
  public final TextView itemMessageTitleTxt;

  @NonNull
  public final TextView itemMessageTxt1;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMessageTimeTxt, @NonNull TextView itemMessageTitleTxt,
      @NonNull TextView itemMessageTxt1) {
    this.rootView = rootView;
    this.itemMessageTimeTxt = itemMessageTimeTxt;
    this.itemMessageTitleTxt = itemMessageTitleTxt;
    this.itemMessageTxt1 = itemMessageTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. It is added to the parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is refreshed before each search, so a break always points at the view just looked for. If
    // titleTxt and txt1 are both absent, titleTxt is reported.
    missingId: {
      id = R.id.item_message_timeTxt;
      TextView itemMessageTimeTxt = rootView.findViewById(id);
      if (itemMessageTimeTxt == null) {
        break missingId;
      }

      id = R.id.item_message_titleTxt;
      TextView itemMessageTitleTxt = rootView.findViewById(id);
      if (itemMessageTitleTxt == null) {
        break missingId;
      }

      id = R.id.item_message_txt1;
      TextView itemMessageTxt1 = rootView.findViewById(id);
      if (itemMessageTxt1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a different
      // root type throws ClassCastException here.
      return new ItemMessageBinding((ConstraintLayout) rootView, itemMessageTimeTxt,
          itemMessageTitleTxt, itemMessageTxt1);
    }
    // Converts the remembered id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
