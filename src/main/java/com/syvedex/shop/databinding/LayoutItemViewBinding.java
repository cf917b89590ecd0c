/*
 * Binds layout_item_view, a FrameLayout root holding a SuperTextView for a count, a TextView for a
 * name and an ImageView. inflate creates the tree and calls bind, which resolves the three
 * children by ID before the private constructor stores them. A missing child ends bind with a
 * NullPointerException naming its resource ID.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.shop.R;

public final class LayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView livCountTxt;

  @NonNull
  public final TextView livNameTxt;

  @NonNull
  public final ImageView livPic;

  private LayoutItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView livCountTxt, @NonNull TextView livNameTxt,
      @NonNull ImageView livPic) {
    this.rootView = rootView;
    this.livCountTxt = livCountTxt;
    this.livNameTxt = livNameTxt;
    this.livPic = livPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, and the first null result breaks out with id kept. If
    // liv_countTxt and liv_nameTxt are found but liv_pic is not, id is R.id.liv_pic when the
    // message is built.
    missingId: {
      id = R.id.liv_countTxt;
      SuperTextView livCountTxt = rootView.findViewById(id);
      if (livCountTxt == null) {
        break missingId;
      }

      id = R.id.liv_nameTxt;
      TextView livNameTxt = rootView.findViewById(id);
      if (livNameTxt == null) {
        break missingId;
      }

      id = R.id.liv_pic;
      ImageView livPic = rootView.findViewById(id);
      if (livPic == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a root that is not a FrameLayout fails
      // with ClassCastException only once all children are found.
      return new LayoutItemViewBinding((FrameLayout) rootView, livCountTxt, livNameTxt, livPic);
    }
    // Only the first missing ID reaches the message; later lookups are skipped after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
