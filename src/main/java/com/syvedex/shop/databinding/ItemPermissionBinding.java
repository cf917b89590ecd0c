/*
 * Inflates or wraps the item_permission layout and keeps typed references to its six required
 * child views and its LinearLayout root, so callers read widgets from fields instead of calling
 * findViewById again. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the immutable holder only when every lookup succeeds. The first id not
 * found stops the lookup and makes bind throw a NullPointerException naming that id. A root that
 * is not a LinearLayout fails the cast with ClassCastException.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ItemPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPermissionContentTxt;

  @NonNull
  public final TextView itemPermissionGetTxt;

  @NonNull
  public final ImageView itemPermissionJtPic;

  @NonNull
  public final TextView itemPermissionStateTxt;

  @NonNull
  public final FrameLayout itemPermissionTitleLayout;

  @NonNull
  public final TextView itemPermissionTitleTxt;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPermissionContentTxt, @NonNull TextView itemPermissionGetTxt,
      @NonNull ImageView itemPermissionJtPic, @NonNull TextView itemPermissionStateTxt,
      @NonNull FrameLayout itemPermissionTitleLayout, @NonNull TextView itemPermissionTitleTxt) {
    this.rootView = rootView;
    this.itemPermissionContentTxt = itemPermissionContentTxt;
    this.itemPermissionGetTxt = itemPermissionGetTxt;
    this.itemPermissionJtPic = itemPermissionJtPic;
    this.itemPermissionStateTxt = itemPermissionStateTxt;
    this.itemPermissionTitleLayout = itemPermissionTitleLayout;
    this.itemPermissionTitleTxt = itemPermissionTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make inflate return
    // the parent instead of the layout root. The parent is still passed so that its LayoutParams
    // type is applied to the root.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after inflation
    // so that bind still receives the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When the labelled block is left by a break, it still
    // holds the first missing id. For example, if the content text is found but the get text is
    // not, it holds item_permission_getTxt.
    int id;
    missingId: {
      id = R.id.item_permission_contentTxt;
      TextView itemPermissionContentTxt = rootView.findViewById(id);
      if (itemPermissionContentTxt == null) {
        break missingId;
      }

      id = R.id.item_permission_getTxt;
      TextView itemPermissionGetTxt = rootView.findViewById(id);
      if (itemPermissionGetTxt == null) {
        break missingId;
      }

      id = R.id.item_permission_jtPic;
      ImageView itemPermissionJtPic = rootView.findViewById(id);
      if (itemPermissionJtPic == null) {
        break missingId;
      }

      id = R.id.item_permission_stateTxt;
      TextView itemPermissionStateTxt = rootView.findViewById(id);
      if (itemPermissionStateTxt == null) {
        break missingId;
      }

      id = R.id.item_permission_titleLayout;
      FrameLayout itemPermissionTitleLayout = rootView.findViewById(id);
      if (itemPermissionTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_permission_titleTxt;
      TextView itemPermissionTitleTxt = rootView.findViewById(id);
      if (itemPermissionTitleTxt == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root.
      return new ItemPermissionBinding((LinearLayout) rootView, itemPermissionContentTxt,
          itemPermissionGetTxt, itemPermissionJtPic, itemPermissionStateTxt,
          itemPermissionTitleLayout, itemPermissionTitleTxt);
    }
    // Reached only through a break. It turns the numeric id into its full resource name so the
    // exception message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
