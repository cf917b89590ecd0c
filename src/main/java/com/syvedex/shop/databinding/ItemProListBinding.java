/*
 * Inflates or wraps the item_pro_list layout and keeps its LinearLayout root and five required
 * children, one of them a CircleImageView from the hdodenhof library. Both inflate overloads
 * inflate detached, optionally add the root to a parent and then call bind. bind resolves each id
 * in a fixed order and throws a NullPointerException naming the first id that resolves to null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProListDownTxt;

  @NonNull
  public final TextView itemProListNameTxt;

  @NonNull
  public final TextView itemProListNumberTxt;

  /**
   * Typed as CircleImageView rather than ImageView, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final CircleImageView itemProListPic;

  @NonNull
  public final TextView itemProListRealTxt;

  private ItemProListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProListDownTxt, @NonNull TextView itemProListNameTxt,
      @NonNull TextView itemProListNumberTxt, @NonNull CircleImageView itemProListPic,
      @NonNull TextView itemProListRealTxt) {
    this.rootView = rootView;
    this.itemProListDownTxt = itemProListDownTxt;
    this.itemProListNameTxt = itemProListNameTxt;
    this.itemProListNumberTxt = itemProListNumberTxt;
    this.itemProListPic = itemProListPic;
    this.itemProListRealTxt = itemProListRealTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching separately keeps the inflated
    // LinearLayout as the value handed to bind.
    View root = inflater.inflate(R.layout.item_pro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.item_pro_list_downTxt;
      TextView itemProListDownTxt = rootView.findViewById(id);
      if (itemProListDownTxt == null) {
        break missingId;
      }

      id = R.id.item_pro_list_nameTxt;
      TextView itemProListNameTxt = rootView.findViewById(id);
      if (itemProListNameTxt == null) {
        break missingId;
      }

      id = R.id.item_pro_list_numberTxt;
      TextView itemProListNumberTxt = rootView.findViewById(id);
      if (itemProListNumberTxt == null) {
        break missingId;
      }

      id = R.id.item_pro_list_pic;
      // The result of findViewById is cast to CircleImageView on assignment, so a view of another
      // class with this id throws ClassCastException instead of breaking out.
      CircleImageView itemProListPic = rootView.findViewById(id);
      if (itemProListPic == null) {
        break missingId;
      }

      id = R.id.item_pro_list_realTxt;
      TextView itemProListRealTxt = rootView.findViewById(id);
      if (itemProListRealTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast requires a LinearLayout.
      return new ItemProListBinding((LinearLayout) rootView, itemProListDownTxt, itemProListNameTxt,
          itemProListNumberTxt, itemProListPic, itemProListRealTxt);
    }
    // Example: if only item_pro_list_pic is absent, id still holds that value here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
