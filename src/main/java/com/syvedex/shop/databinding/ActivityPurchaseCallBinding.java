/*
 * Binds the activity_purchase_call layout, rooted at a LinearLayout, to sixteen typed fields. They
 * cover text views, a CheckBox, layouts, a ConsecutiveScrollerLayout and the project widgets
 * SubmitTextView, PurachaseView and BetterRecyclerView. inflate produces the tree from the layout,
 * and bind resolves every child by ID in a fixed order, passing the results to the private
 * constructor. The first absent ID stops bind with a NullPointerException naming it. Fields are
 * public and final, so they keep pointing at the views of the tree used to build the binding.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.BetterRecyclerView;
import com.syvedex.shop.widget.PurachaseView;

public final class ActivityPurchaseCallBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pcAllPriceTxt;

  @NonNull
  public final FrameLayout pcBottomLayout;

  /**
   * LinearLayoutCompat from appcompat is a separate class from LinearLayout, so the view at
   * pc_bottomRootLayout must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat pcBottomRootLayout;

  @NonNull
  public final CheckBox pcBox;

  @NonNull
  public final LinearLayout pcBoxLayout;

  @NonNull
  public final TextView pcBtn1;

  @NonNull
  public final TextView pcBtn2;

  @NonNull
  public final TextView pcDateTxt;

  @NonNull
  public final SubmitTextView pcDownBtn;

  @NonNull
  public final LinearLayout pcEmptyLayout;

  @NonNull
  public final PurachaseView pcPview;

  @NonNull
  public final BetterRecyclerView pcRv;

  @NonNull
  public final ConsecutiveScrollerLayout pcScrollView;

  @NonNull
  public final TextView pcSelectCountTxt;

  @NonNull
  public final FrameLayout pcStickerView;

  @NonNull
  public final TextView pcYhPriceTxt;

  /**
   * Called only from bind, after all sixteen lookups returned non-null views.
   */
  private ActivityPurchaseCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pcAllPriceTxt, @NonNull FrameLayout pcBottomLayout,
      @NonNull LinearLayoutCompat pcBottomRootLayout, @NonNull CheckBox pcBox,
      @NonNull LinearLayout pcBoxLayout, @NonNull TextView pcBtn1, @NonNull TextView pcBtn2,
      @NonNull TextView pcDateTxt, @NonNull SubmitTextView pcDownBtn,
      @NonNull LinearLayout pcEmptyLayout, @NonNull PurachaseView pcPview,
      @NonNull BetterRecyclerView pcRv, @NonNull ConsecutiveScrollerLayout pcScrollView,
      @NonNull TextView pcSelectCountTxt, @NonNull FrameLayout pcStickerView,
      @NonNull TextView pcYhPriceTxt) {
    this.rootView = rootView;
    this.pcAllPriceTxt = pcAllPriceTxt;
    this.pcBottomLayout = pcBottomLayout;
    this.pcBottomRootLayout = pcBottomRootLayout;
    this.pcBox = pcBox;
    this.pcBoxLayout = pcBoxLayout;
    this.pcBtn1 = pcBtn1;
    this.pcBtn2 = pcBtn2;
    this.pcDateTxt = pcDateTxt;
    this.pcDownBtn = pcDownBtn;
    this.pcEmptyLayout = pcEmptyLayout;
    this.pcPview = pcPview;
    this.pcRv = pcRv;
    this.pcScrollView = pcScrollView;
    this.pcSelectCountTxt = pcSelectCountTxt;
    this.pcStickerView = pcStickerView;
    this.pcYhPriceTxt = pcYhPriceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and its layout attributes are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityPurchaseCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams.
    // Attaching happens next via addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_purchase_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws while the tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before looking it up, so on break id still names the missing
    // view. Example: if only pc_stickerView is absent, fourteen lookups succeed, the fifteenth
    // breaks with id equal to R.id.pc_stickerView, and pc_yhPriceTxt is never looked up.
    missingId: {
      id = R.id.pc_allPriceTxt;
      TextView pcAllPriceTxt = rootView.findViewById(id);
      if (pcAllPriceTxt == null) {
        break missingId;
      }

      id = R.id.pc_bottomLayout;
      FrameLayout pcBottomLayout = rootView.findViewById(id);
      if (pcBottomLayout == null) {
        break missingId;
      }

      id = R.id.pc_bottomRootLayout;
      LinearLayoutCompat pcBottomRootLayout = rootView.findViewById(id);
      if (pcBottomRootLayout == null) {
        break missingId;
      }

      id = R.id.pcBox;
      CheckBox pcBox = rootView.findViewById(id);
      if (pcBox == null) {
        break missingId;
      }

      id = R.id.pcBoxLayout;
      LinearLayout pcBoxLayout = rootView.findViewById(id);
      if (pcBoxLayout == null) {
        break missingId;
      }

      id = R.id.pc_btn1;
      TextView pcBtn1 = rootView.findViewById(id);
      if (pcBtn1 == null) {
        break missingId;
      }

      id = R.id.pc_btn2;
      TextView pcBtn2 = rootView.findViewById(id);
      if (pcBtn2 == null) {
        break missingId;
      }

      id = R.id.pc_dateTxt;
      TextView pcDateTxt = rootView.findViewById(id);
      if (pcDateTxt == null) {
        break missingId;
      }

      id = R.id.pc_downBtn;
      SubmitTextView pcDownBtn = rootView.findViewById(id);
      if (pcDownBtn == null) {
        break missingId;
      }

      id = R.id.pc_emptyLayout;
      LinearLayout pcEmptyLayout = rootView.findViewById(id);
      if (pcEmptyLayout == null) {
        break missingId;
      }

      id = R.id.pc_pview;
      PurachaseView pcPview = rootView.findViewById(id);
      if (pcPview == null) {
        break missingId;
      }

      id = R.id.pc_rv;
      BetterRecyclerView pcRv = rootView.findViewById(id);
      if (pcRv == null) {
        break missingId;
      }

      id = R.id.pc_scrollView;
      ConsecutiveScrollerLayout pcScrollView = rootView.findViewById(id);
      if (pcScrollView == null) {
        break missingId;
      }

      id = R.id.pc_selectCountTxt;
      TextView pcSelectCountTxt = rootView.findViewById(id);
      if (pcSelectCountTxt == null) {
        break missingId;
      }

      id = R.id.pc_stickerView;
      FrameLayout pcStickerView = rootView.findViewById(id);
      if (pcStickerView == null) {
        break missingId;
      }

      id = R.id.pc_yhPriceTxt;
      TextView pcYhPriceTxt = rootView.findViewById(id);
      if (pcYhPriceTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; if bind is called on a view of another
      // class, this throws ClassCastException rather than the missing-ID error.
      return new ActivityPurchaseCallBinding((LinearLayout) rootView, pcAllPriceTxt,
          pcBottomLayout, pcBottomRootLayout, pcBox, pcBoxLayout, pcBtn1, pcBtn2, pcDateTxt,
          pcDownBtn, pcEmptyLayout, pcPview, pcRv, pcScrollView, pcSelectCountTxt, pcStickerView,
          pcYhPriceTxt);
    }
    // Converts the integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
