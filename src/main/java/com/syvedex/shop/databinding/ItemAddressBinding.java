/*
 * Binds the item_address row layout to seven typed views under a ConstraintLayout root. inflate
 * builds the row and passes its root to bind, which looks up each child by id in order. Once every
 * view is found, bind builds the binding; the first id it cannot find becomes the subject of a
 * NullPointerException, and the lookups after it do not run.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddressAddressTxt;

  @NonNull
  public final TextView itemAddressDefaultTxt;

  /**
   * The delete and edit entries are LinearLayout containers, so the views with these ids must be
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemAddressDelLayout;

  @NonNull
  public final LinearLayout itemAddressEditLayout;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemAddressLine1;

  @NonNull
  public final TextView itemAddressNameTxt;

  @NonNull
  public final TextView itemAddressPhoneTxt;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddressAddressTxt, @NonNull TextView itemAddressDefaultTxt,
      @NonNull LinearLayout itemAddressDelLayout, @NonNull LinearLayout itemAddressEditLayout,
      @NonNull View itemAddressLine1, @NonNull TextView itemAddressNameTxt,
      @NonNull TextView itemAddressPhoneTxt) {
    this.rootView = rootView;
    this.itemAddressAddressTxt = itemAddressAddressTxt;
    this.itemAddressDefaultTxt = itemAddressDefaultTxt;
    this.itemAddressDelLayout = itemAddressDelLayout;
    this.itemAddressEditLayout = itemAddressEditLayout;
    this.itemAddressLine1 = itemAddressLine1;
    this.itemAddressNameTxt = itemAddressNameTxt;
    this.itemAddressPhoneTxt = itemAddressPhoneTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but with false the inflater returns the row root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // The row is added here only when asked, and bind runs afterwards on the row root either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block to the shared throw; the id set just
    // before that lookup is the one reported.
    missingId: {
      id = R.id.item_address_addressTxt;
      TextView itemAddressAddressTxt = rootView.findViewById(id);
      if (itemAddressAddressTxt == null) {
        break missingId;
      }

      id = R.id.item_address_defaultTxt;
      TextView itemAddressDefaultTxt = rootView.findViewById(id);
      if (itemAddressDefaultTxt == null) {
        break missingId;
      }

      id = R.id.item_address_delLayout;
      LinearLayout itemAddressDelLayout = rootView.findViewById(id);
      if (itemAddressDelLayout == null) {
        break missingId;
      }

      id = R.id.item_address_editLayout;
      LinearLayout itemAddressEditLayout = rootView.findViewById(id);
      if (itemAddressEditLayout == null) {
        break missingId;
      }

      // The lookup returns View, so no cast can fail here; only absence is checked.
      id = R.id.item_address_line1;
      View itemAddressLine1 = rootView.findViewById(id);
      if (itemAddressLine1 == null) {
        break missingId;
      }

      id = R.id.item_address_nameTxt;
      TextView itemAddressNameTxt = rootView.findViewById(id);
      if (itemAddressNameTxt == null) {
        break missingId;
      }

      id = R.id.item_address_phoneTxt;
      TextView itemAddressPhoneTxt = rootView.findViewById(id);
      if (itemAddressPhoneTxt == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ItemAddressBinding((ConstraintLayout) rootView, itemAddressAddressTxt,
          itemAddressDefaultTxt, itemAddressDelLayout, itemAddressEditLayout, itemAddressLine1,
          itemAddressNameTxt, itemAddressPhoneTxt);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
