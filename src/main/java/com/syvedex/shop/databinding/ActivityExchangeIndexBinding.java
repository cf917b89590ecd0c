/*
 * Builds and holds typed references to the activity_exchange_index view tree: a ConstraintLayout
 * root and eight child views found by ID. Callers get an instance from inflate, which creates the
 * tree, or from bind, which reads an existing one. Both paths end in bind, so the same lookups and
 * the same missing-view check apply either way. All fields are final and set once in the private
 * constructor, so an instance keeps the views that were present when it was bound.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityExchangeIndexBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which meets the ViewBinding contract; its
   * type must match the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eiBg;

  @NonNull
  public final SubmitTextView eiBtn;

  @NonNull
  public final EditText eiEdit;

  @NonNull
  public final FrameLayout eiEditLayout;

  @NonNull
  public final TextView eiHintTxt;

  @NonNull
  public final LinearLayout eiHistoryLayout;

  @NonNull
  public final AutoImageView eiLogoPic;

  @NonNull
  public final ImageView eiScanPic;

  private ActivityExchangeIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eiBg,
      @NonNull SubmitTextView eiBtn, @NonNull EditText eiEdit, @NonNull FrameLayout eiEditLayout,
      @NonNull TextView eiHintTxt, @NonNull LinearLayout eiHistoryLayout,
      @NonNull AutoImageView eiLogoPic, @NonNull ImageView eiScanPic) {
    this.rootView = rootView;
    this.eiBg = eiBg;
    this.eiBtn = eiBtn;
    this.eiEdit = eiEdit;
    this.eiEditLayout = eiEditLayout;
    this.eiHintTxt = eiHintTxt;
    this.eiHistoryLayout = eiHistoryLayout;
    this.eiLogoPic = eiLogoPic;
    this.eiScanPic = eiScanPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no parent to build layout params from, so the root
    // element's layout_* attributes are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; the parent, when given, still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_exchange_index, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first null result breaks out with id
    // naming exactly that view, and no later view is searched; e.g. if ei_edit is absent, ei_bg
    // and ei_btn are found and the message reports ei_edit.
    missingId: {
      id = R.id.ei_bg;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so an ID that appears twice in the tree binds whichever view the search reaches first.
      ImageView eiBg = rootView.findViewById(id);
      if (eiBg == null) {
        break missingId;
      }

      id = R.id.ei_btn;
      SubmitTextView eiBtn = rootView.findViewById(id);
      if (eiBtn == null) {
        break missingId;
      }

      id = R.id.ei_edit;
      EditText eiEdit = rootView.findViewById(id);
      if (eiEdit == null) {
        break missingId;
      }

      id = R.id.ei_editLayout;
      FrameLayout eiEditLayout = rootView.findViewById(id);
      if (eiEditLayout == null) {
        break missingId;
      }

      id = R.id.ei_hintTxt;
      TextView eiHintTxt = rootView.findViewById(id);
      if (eiHintTxt == null) {
        break missingId;
      }

      id = R.id.ei_historyLayout;
      LinearLayout eiHistoryLayout = rootView.findViewById(id);
      if (eiHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ei_logoPic;
      AutoImageView eiLogoPic = rootView.findViewById(id);
      if (eiLogoPic == null) {
        break missingId;
      }

      id = R.id.ei_scanPic;
      ImageView eiScanPic = rootView.findViewById(id);
      if (eiScanPic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a tree with any other root
      // type throws ClassCastException here rather than a missing-view error.
      return new ActivityExchangeIndexBinding((ConstraintLayout) rootView, eiBg, eiBtn, eiEdit,
          eiEditLayout, eiHintTxt, eiHistoryLayout, eiLogoPic, eiScanPic);
    }
    // Reached only through a break; it turns the numeric ID into its full resource name so the
    // exception points at the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
