/*
 * Builds and holds typed references to the activity_exchange_submit view tree: a LinearLayout
 * root, two TextViews and a LinearLayout found by ID. inflate creates the tree and passes it to
 * bind, and bind can also read an existing tree. bind fails on the first view it cannot find, so
 * any returned instance has all three fields set.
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

public final class ActivityExchangeSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView esBackBtn;

  @NonNull
  public final TextView esHistoryBtn;

  @NonNull
  public final LinearLayout esTelLayout;

  private ActivityExchangeSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView esBackBtn, @NonNull TextView esHistoryBtn,
      @NonNull LinearLayout esTelLayout) {
    this.rootView = rootView;
    this.esBackBtn = esBackBtn;
    this.esHistoryBtn = esHistoryBtn;
    this.esTelLayout = esTelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied, because there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_exchange_submit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports the first missing view, in the
    // order back, history, then tel layout.
    missingId: {
      id = R.id.es_backBtn;
      TextView esBackBtn = rootView.findViewById(id);
      if (esBackBtn == null) {
        break missingId;
      }

      id = R.id.es_historyBtn;
      TextView esHistoryBtn = rootView.findViewById(id);
      if (esHistoryBtn == null) {
        break missingId;
      }

      id = R.id.es_telLayout;
      LinearLayout esTelLayout = rootView.findViewById(id);
      if (esTelLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new ActivityExchangeSubmitBinding((LinearLayout) rootView, esBackBtn, esHistoryBtn,
          esTelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
