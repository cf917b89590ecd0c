/*
 * Ties the activity_promotional layout to typed fields. inflate builds the view tree from that
 * layout. bind then looks up fifteen child views by ID under the root and hands them, with the
 * root cast to FrameLayout, to the private constructor. Callers reach each view through the public
 * final fields, which are set once at construction, so a binding stays tied to the one tree it was
 * built from. Any absent ID makes bind throw instead of returning a partial binding.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.basic.MyNestedScrollView;
import com.syvedex.shop.R;

public final class ActivityPromotionalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its type is
   * FrameLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView promotionalAllCountPrice;

  @NonNull
  public final TextView promotionalBuyPriceTxt;

  @NonNull
  public final ImageView promotionalEmpPic1;

  @NonNull
  public final TextView promotionalEmpTxt1;

  @NonNull
  public final TextView promotionalFriendPriceTxt;

  @NonNull
  public final TextView promotionalFriendTxt;

  @NonNull
  public final SuperTextView promotionalJb1;

  @NonNull
  public final SuperTextView promotionalJb2;

  @NonNull
  public final View promotionalLine1;

  @NonNull
  public final RecyclerView promotionalRecyclerView;

  @NonNull
  public final TextView promotionalRuleTxt;

  @NonNull
  public final MyNestedScrollView promotionalScrollView;

  @NonNull
  public final LinearLayout promotionalShareBtn;

  @NonNull
  public final ProgressBar testBar;

  private ActivityPromotionalBinding(@NonNull FrameLayout rootView, @NonNull TextView btn2,
      @NonNull TextView promotionalAllCountPrice, @NonNull TextView promotionalBuyPriceTxt,
      @NonNull ImageView promotionalEmpPic1, @NonNull TextView promotionalEmpTxt1,
      @NonNull TextView promotionalFriendPriceTxt, @NonNull TextView promotionalFriendTxt,
      @NonNull SuperTextView promotionalJb1, @NonNull SuperTextView promotionalJb2,
      @NonNull View promotionalLine1, @NonNull RecyclerView promotionalRecyclerView,
      @NonNull TextView promotionalRuleTxt, @NonNull MyNestedScrollView promotionalScrollView,
      @NonNull LinearLayout promotionalShareBtn, @NonNull ProgressBar testBar) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.promotionalAllCountPrice = promotionalAllCountPrice;
    this.promotionalBuyPriceTxt = promotionalBuyPriceTxt;
    this.promotionalEmpPic1 = promotionalEmpPic1;
    this.promotionalEmpTxt1 = promotionalEmpTxt1;
    this.promotionalFriendPriceTxt = promotionalFriendPriceTxt;
    this.promotionalFriendTxt = promotionalFriendTxt;
    this.promotionalJb1 = promotionalJb1;
    this.promotionalJb2 = promotionalJb2;
    this.promotionalLine1 = promotionalLine1;
    this.promotionalRecyclerView = promotionalRecyclerView;
    this.promotionalRuleTxt = promotionalRuleTxt;
    this.promotionalScrollView = promotionalScrollView;
    this.promotionalShareBtn = promotionalShareBtn;
    this.testBar = testBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false, so it still supplies
    // LayoutParams for the root; attaching is done separately below, and attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_promotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws while the view is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break out of this labeled block leaves it holding the
    // ID that came back null. For example, if promotional_jb1 is not in the layout, the first
    // seven lookups succeed, id is R.id.promotional_jb1 at the break, and that is the name
    // reported below.
    missingId: {
      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.promotional_allCountPrice;
      TextView promotionalAllCountPrice = rootView.findViewById(id);
      if (promotionalAllCountPrice == null) {
        break missingId;
      }

      id = R.id.promotional_buyPriceTxt;
      TextView promotionalBuyPriceTxt = rootView.findViewById(id);
      if (promotionalBuyPriceTxt == null) {
        break missingId;
      }

      id = R.id.promotional_empPic1;
      ImageView promotionalEmpPic1 = rootView.findViewById(id);
      if (promotionalEmpPic1 == null) {
        break missingId;
      }

      id = R.id.promotional_empTxt1;
      TextView promotionalEmpTxt1 = rootView.findViewById(id);
      if (promotionalEmpTxt1 == null) {
        break missingId;
      }

      id = R.id.promotional_friendPriceTxt;
      TextView promotionalFriendPriceTxt = rootView.findViewById(id);
      if (promotionalFriendPriceTxt == null) {
        break missingId;
      }

      id = R.id.promotional_friendTxt;
      TextView promotionalFriendTxt = rootView.findViewById(id);
      if (promotionalFriendTxt == null) {
        break missingId;
      }

      id = R.id.promotional_jb1;
      SuperTextView promotionalJb1 = rootView.findViewById(id);
      if (promotionalJb1 == null) {
        break missingId;
      }

      id = R.id.promotional_jb2;
      SuperTextView promotionalJb2 = rootView.findViewById(id);
      if (promotionalJb2 == null) {
        break missingId;
      }

      id = R.id.promotional_line1;
      View promotionalLine1 = rootView.findViewById(id);
      if (promotionalLine1 == null) {
        break missingId;
      }

      id = R.id.promotional_recyclerView;
      RecyclerView promotionalRecyclerView = rootView.findViewById(id);
      if (promotionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotional_ruleTxt;
      TextView promotionalRuleTxt = rootView.findViewById(id);
      if (promotionalRuleTxt == null) {
        break missingId;
      }

      id = R.id.promotionalScrollView;
      MyNestedScrollView promotionalScrollView = rootView.findViewById(id);
      if (promotionalScrollView == null) {
        break missingId;
      }

      id = R.id.promotional_shareBtn;
      LinearLayout promotionalShareBtn = rootView.findViewById(id);
      if (promotionalShareBtn == null) {
        break missingId;
      }

      id = R.id.testBar;
      ProgressBar testBar = rootView.findViewById(id);
      if (testBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // bind is called directly on a root that is not a FrameLayout.
      return new ActivityPromotionalBinding((FrameLayout) rootView, btn2, promotionalAllCountPrice,
          promotionalBuyPriceTxt, promotionalEmpPic1, promotionalEmpTxt1, promotionalFriendPriceTxt,
          promotionalFriendTxt, promotionalJb1, promotionalJb2, promotionalLine1,
          promotionalRecyclerView, promotionalRuleTxt, promotionalScrollView, promotionalShareBtn,
          testBar);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once with the missing ID in the message, rather than handing out a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
