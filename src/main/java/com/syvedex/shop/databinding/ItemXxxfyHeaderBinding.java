/*
 * Wraps the item_xxxfy_header layout, a LinearLayout root with one required text view, so callers
 * get that text view as a field instead of searching for it. Inflate creates the view tree and
 * calls bind. Bind throws a NullPointerException carrying the resource name if the text view is
 * absent.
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

public final class ItemXxxfyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemXxxfyHeaderTxt;

  private ItemXxxfyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemXxxfyHeaderTxt) {
    this.rootView = rootView;
    this.itemXxxfyHeaderTxt = itemXxxfyHeaderTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXxxfyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXxxfyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the returned view. Attaching to
    // parent, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xxxfy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXxxfyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.item_xxxfy_headerTxt;
      TextView itemXxxfyHeaderTxt = rootView.findViewById(id);
      if (itemXxxfyHeaderTxt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemXxxfyHeaderBinding((LinearLayout) rootView, itemXxxfyHeaderTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
