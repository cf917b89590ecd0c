/*
 * Binds the pop_s_change layout, a LinearLayout root holding two TextViews, to typed fields.
 * inflate creates the view tree and passes it to bind. bind finds pop_s_change_buyTxt and then
 * pop_s_change_shopTxt, throwing at the first one absent.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class PopSChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popSChangeBuyTxt;

  @NonNull
  public final TextView popSChangeShopTxt;

  private PopSChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView popSChangeBuyTxt,
      @NonNull TextView popSChangeShopTxt) {
    this.rootView = rootView;
    this.popSChangeBuyTxt = popSChangeBuyTxt;
    this.popSChangeShopTxt = popSChangeShopTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching it below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_s_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_s_change_buyTxt;
      TextView popSChangeBuyTxt = (TextView) rootView.findViewById(id);
      if (popSChangeBuyTxt == null) {
        break missingId;
      }

      id = R.id.pop_s_change_shopTxt;
      // Reached only when the buy text exists, so a failure here always names
      // pop_s_change_shopTxt.
      TextView popSChangeShopTxt = (TextView) rootView.findViewById(id);
      if (popSChangeShopTxt == null) {
        break missingId;
      }

      return new PopSChangeBinding((LinearLayout) rootView, popSChangeBuyTxt, popSChangeShopTxt);
    }
    // getResourceName expands the int id into the resource's full name so the message is readable.
    // The exception type marks a required view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
