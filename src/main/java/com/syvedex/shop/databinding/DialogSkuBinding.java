/*
 * Gives typed access to the views of the dialog_sku layout: a FrameLayout root holding sixteen
 * required child views, including two RecyclerViews, a NumView and a SubmitTextView. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind is the only caller of the
 * private constructor, so every instance has passed the same id checks. bind looks each id up
 * under the given root in a fixed order and throws on the first one it cannot find, so a binding
 * never holds a null reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.NumView;
import com.syvedex.shop.R;

/**
 * Instances hold only final references, and the views stay owned by the inflated tree, so state
 * such as text or adapters lives on those views rather than on this object.
 */
public final class DialogSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogSkuClosePic;

  @NonNull
  public final RecyclerView dialogSkuColorRecyclerView;

  @NonNull
  public final TextView dialogSkuColorTxt;

  @NonNull
  public final TextView dialogSkuCountTxt;

  @NonNull
  public final TextView dialogSkuGg;

  @NonNull
  public final TextView dialogSkuGmsl;

  @NonNull
  public final View dialogSkuLine1;

  @NonNull
  public final View dialogSkuLine2;

  @NonNull
  public final View dialogSkuLine3;

  @NonNull
  public final TextView dialogSkuMinTipTxt;

  @NonNull
  public final NumView dialogSkuNumView;

  @NonNull
  public final ImageView dialogSkuPic;

  @NonNull
  public final TextView dialogSkuPriceTxt;

  @NonNull
  public final TextView dialogSkuSelectedTxt;

  @NonNull
  public final RecyclerView dialogSkuSpecRecyclerView;

  @NonNull
  public final SubmitTextView dialogSkuSubmitBtn;

  /**
   * Private, so only bind can build an instance; each argument is stored without checks because
   * bind has already rejected nulls.
   */
  private DialogSkuBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogSkuClosePic,
      @NonNull RecyclerView dialogSkuColorRecyclerView, @NonNull TextView dialogSkuColorTxt,
      @NonNull TextView dialogSkuCountTxt, @NonNull TextView dialogSkuGg,
      @NonNull TextView dialogSkuGmsl, @NonNull View dialogSkuLine1, @NonNull View dialogSkuLine2,
      @NonNull View dialogSkuLine3, @NonNull TextView dialogSkuMinTipTxt,
      @NonNull NumView dialogSkuNumView, @NonNull ImageView dialogSkuPic,
      @NonNull TextView dialogSkuPriceTxt, @NonNull TextView dialogSkuSelectedTxt,
      @NonNull RecyclerView dialogSkuSpecRecyclerView,
      @NonNull SubmitTextView dialogSkuSubmitBtn) {
    this.rootView = rootView;
    this.dialogSkuClosePic = dialogSkuClosePic;
    this.dialogSkuColorRecyclerView = dialogSkuColorRecyclerView;
    this.dialogSkuColorTxt = dialogSkuColorTxt;
    this.dialogSkuCountTxt = dialogSkuCountTxt;
    this.dialogSkuGg = dialogSkuGg;
    this.dialogSkuGmsl = dialogSkuGmsl;
    this.dialogSkuLine1 = dialogSkuLine1;
    this.dialogSkuLine2 = dialogSkuLine2;
    this.dialogSkuLine3 = dialogSkuLine3;
    this.dialogSkuMinTipTxt = dialogSkuMinTipTxt;
    this.dialogSkuNumView = dialogSkuNumView;
    this.dialogSkuPic = dialogSkuPic;
    this.dialogSkuPriceTxt = dialogSkuPriceTxt;
    this.dialogSkuSelectedTxt = dialogSkuSelectedTxt;
    this.dialogSkuSpecRecyclerView = dialogSkuSpecRecyclerView;
    this.dialogSkuSubmitBtn = dialogSkuSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets it build the root's LayoutParams
   * from the parent's type, and addView attaches the view as a separate step; when attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout lacking any required id fails at inflation rather
    // than at first use of a field.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere; rootView must itself be the FrameLayout root,
   * since it is cast at the end, and its subtree must contain all sixteen ids.
   */
  @NonNull
  public static DialogSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return sits inside the block, so control falls out of it only through a break, and the
    // code after the block runs only for a missing view.
    missingId: {
      // Checks run in field order; if both dialog_sku_colorTxt and dialog_sku_pic are absent, id
      // holds dialog_sku_colorTxt when the break fires, because its check runs third and the one
      // for pic runs twelfth.
      id = R.id.dialog_sku_closePic;
      // findViewById is generic, so this assignment casts its result; a view with this id but
      // another type throws ClassCastException here instead of being reported as missing.
      ImageView dialogSkuClosePic = rootView.findViewById(id);
      if (dialogSkuClosePic == null) {
        break missingId;
      }

      id = R.id.dialog_sku_colorRecyclerView;
      RecyclerView dialogSkuColorRecyclerView = rootView.findViewById(id);
      if (dialogSkuColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_sku_colorTxt;
      TextView dialogSkuColorTxt = rootView.findViewById(id);
      if (dialogSkuColorTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sku_countTxt;
      TextView dialogSkuCountTxt = rootView.findViewById(id);
      if (dialogSkuCountTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sku_gg;
      TextView dialogSkuGg = rootView.findViewById(id);
      if (dialogSkuGg == null) {
        break missingId;
      }

      id = R.id.dialog_sku_gmsl;
      TextView dialogSkuGmsl = rootView.findViewById(id);
      if (dialogSkuGmsl == null) {
        break missingId;
      }

      id = R.id.dialog_sku_line1;
      View dialogSkuLine1 = rootView.findViewById(id);
      if (dialogSkuLine1 == null) {
        break missingId;
      }

      id = R.id.dialog_sku_line2;
      View dialogSkuLine2 = rootView.findViewById(id);
      if (dialogSkuLine2 == null) {
        break missingId;
      }

      id = R.id.dialog_sku_line3;
      View dialogSkuLine3 = rootView.findViewById(id);
      if (dialogSkuLine3 == null) {
        break missingId;
      }

      id = R.id.dialog_sku_minTipTxt;
      TextView dialogSkuMinTipTxt = rootView.findViewById(id);
      if (dialogSkuMinTipTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sku_numView;
      NumView dialogSkuNumView = rootView.findViewById(id);
      if (dialogSkuNumView == null) {
        break missingId;
      }

      id = R.id.dialog_sku_pic;
      ImageView dialogSkuPic = rootView.findViewById(id);
      if (dialogSkuPic == null) {
        break missingId;
      }

      id = R.id.dialog_sku_priceTxt;
      TextView dialogSkuPriceTxt = rootView.findViewById(id);
      if (dialogSkuPriceTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sku_selectedTxt;
      TextView dialogSkuSelectedTxt = rootView.findViewById(id);
      if (dialogSkuSelectedTxt == null) {
        break missingId;
      }

      id = R.id.dialog_sku_specRecyclerView;
      RecyclerView dialogSkuSpecRecyclerView = rootView.findViewById(id);
      if (dialogSkuSpecRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_sku_submitBtn;
      SubmitTextView dialogSkuSubmitBtn = rootView.findViewById(id);
      if (dialogSkuSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new DialogSkuBinding((FrameLayout) rootView, dialogSkuClosePic,
          dialogSkuColorRecyclerView, dialogSkuColorTxt, dialogSkuCountTxt, dialogSkuGg,
          dialogSkuGmsl, dialogSkuLine1, dialogSkuLine2, dialogSkuLine3, dialogSkuMinTipTxt,
          dialogSkuNumView, dialogSkuPic, dialogSkuPriceTxt, dialogSkuSelectedTxt,
          dialogSkuSpecRecyclerView, dialogSkuSubmitBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the id as it is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers of inflate or bind get either a complete
    // binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
