/*
 * Gives typed access to the dialog_test_t layout, a LinearLayout root with one TextView, reached
 * through either inflate overload or bind.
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

public final class DialogTestTBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testBackTv;

  private DialogTestTBinding(@NonNull LinearLayout rootView, @NonNull TextView testBackTv) {
    this.rootView = rootView;
    this.testBackTv = testBackTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate paths end in bind, so a layout without testBackTv fails here at inflation.
    View root = inflater.inflate(R.layout.dialog_test_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view there is no labeled block: the one lookup is checked directly, and the
   * error message reports R.id.testBackTv by its resource name.
   */
  @NonNull
  public static DialogTestTBinding bind(@NonNull View rootView) {
    TextView testBackTv = rootView.findViewById(R.id.testBackTv);
    if (testBackTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.testBackTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the LinearLayout root; any other root type throws ClassCastException here.
    return new DialogTestTBinding((LinearLayout) rootView, testBackTv);
  }
}
