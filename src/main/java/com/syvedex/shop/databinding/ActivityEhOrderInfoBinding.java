/*
 * Inflates or adopts the activity_eh_order_info view tree and holds direct, final references to
 * its root and 39 required child views, so callers avoid repeated ID lookups. Control enters
 * through either inflate overload, which builds the tree and hands it to bind, or through bind
 * directly when the tree already exists. bind looks each view up by ID in a fixed order inside a
 * labeled block and reaches the private constructor only when every lookup succeeds. The first
 * absent ID instead ends the block and is reported by resource name in a NullPointerException. The
 * stored references never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityEhOrderInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type is guaranteed only by the cast
   * bind performs before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null because bind refuses to build the object unless
   * the matching ID was found. Code reading a field needs no null check, and a layout that drops
   * or renames an ID fails inside bind rather than producing a null later.
   */
  @NonNull
  public final CardView ehoiAddressLayout;

  @NonNull
  public final View ehoiBg;

  @NonNull
  public final LinearLayout ehoiBottomLayout;

  @NonNull
  public final TextView ehoiBtn1;

  @NonNull
  public final TextView ehoiBtn2;

  /**
   * Typed as SubmitTextView rather than plain TextView, so the view with this ID in the layout
   * must be that class or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SubmitTextView ehoiBtn3;

  @NonNull
  public final LinearLayout ehoiBtnLayout;

  @NonNull
  public final TextView ehoiBzTxt;

  @NonNull
  public final TextView ehoiCompanyNameTxt;

  @NonNull
  public final TextView ehoiContentTxt;

  @NonNull
  public final TextView ehoiJianPriceTxt;

  @NonNull
  public final FrameLayout ehoiLayout1;

  @NonNull
  public final FrameLayout ehoiLayout2;

  @NonNull
  public final FrameLayout ehoiLayout3;

  @NonNull
  public final FrameLayout ehoiLayout4;

  @NonNull
  public final View ehoiLine1;

  @NonNull
  public final View ehoiLine2;

  @NonNull
  public final View ehoiLine3;

  @NonNull
  public final TextView ehoiNoTxt;

  @NonNull
  public final TextView ehoiOrderTime;

  @NonNull
  public final TextView ehoiPeopleAddressTxt;

  @NonNull
  public final TextView ehoiPeopleNameTxt;

  @NonNull
  public final TextView ehoiPeoplePhoneTxt;

  @NonNull
  public final ImageView ehoiPic1;

  @NonNull
  public final TextView ehoiPriceTxt;

  @NonNull
  public final TextView ehoiRealPriceTxt;

  @NonNull
  public final RecyclerView ehoiRv;

  @NonNull
  public final TextView ehoiStateTxt;

  @NonNull
  public final LinearLayout ehoiTagLayout;

  @NonNull
  public final TextView ehoiUpdateAddressBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so several views can be shown or hidden through this one reference.
   */
  @NonNull
  public final Group ehoiWlGroup;

  @NonNull
  public final TextView ehoiWlNameTxt;

  @NonNull
  public final TextView ehoiWlNoTxt;

  @NonNull
  public final ImageView ehoiWlPic;

  /**
   * Uses the Space class from androidx.legacy, so the layout element must be that class, not
   * android.widget.Space, for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Space ehoiWlSpace;

  @NonNull
  public final TextView ehoiWlTxt1;

  @NonNull
  public final TextView ehoiWlTxt2;

  @NonNull
  public final TextView ehoiYfTxt;

  @NonNull
  public final TextView ehoiYsfsTxt;

  /**
   * Private, so bind is the only way to create an instance, which keeps the non-null guarantee of
   * every field; the arguments are stored without further checks.
   */
  private ActivityEhOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView ehoiAddressLayout, @NonNull View ehoiBg,
      @NonNull LinearLayout ehoiBottomLayout, @NonNull TextView ehoiBtn1,
      @NonNull TextView ehoiBtn2, @NonNull SubmitTextView ehoiBtn3,
      @NonNull LinearLayout ehoiBtnLayout, @NonNull TextView ehoiBzTxt,
      @NonNull TextView ehoiCompanyNameTxt, @NonNull TextView ehoiContentTxt,
      @NonNull TextView ehoiJianPriceTxt, @NonNull FrameLayout ehoiLayout1,
      @NonNull FrameLayout ehoiLayout2, @NonNull FrameLayout ehoiLayout3,
      @NonNull FrameLayout ehoiLayout4, @NonNull View ehoiLine1, @NonNull View ehoiLine2,
      @NonNull View ehoiLine3, @NonNull TextView ehoiNoTxt, @NonNull TextView ehoiOrderTime,
      @NonNull TextView ehoiPeopleAddressTxt, @NonNull TextView ehoiPeopleNameTxt,
      @NonNull TextView ehoiPeoplePhoneTxt, @NonNull ImageView ehoiPic1,
      @NonNull TextView ehoiPriceTxt, @NonNull TextView ehoiRealPriceTxt,
      @NonNull RecyclerView ehoiRv, @NonNull TextView ehoiStateTxt,
      @NonNull LinearLayout ehoiTagLayout, @NonNull TextView ehoiUpdateAddressBtn,
      @NonNull Group ehoiWlGroup, @NonNull TextView ehoiWlNameTxt, @NonNull TextView ehoiWlNoTxt,
      @NonNull ImageView ehoiWlPic, @NonNull Space ehoiWlSpace, @NonNull TextView ehoiWlTxt1,
      @NonNull TextView ehoiWlTxt2, @NonNull TextView ehoiYfTxt, @NonNull TextView ehoiYsfsTxt) {
    this.rootView = rootView;
    this.ehoiAddressLayout = ehoiAddressLayout;
    this.ehoiBg = ehoiBg;
    this.ehoiBottomLayout = ehoiBottomLayout;
    this.ehoiBtn1 = ehoiBtn1;
    this.ehoiBtn2 = ehoiBtn2;
    this.ehoiBtn3 = ehoiBtn3;
    this.ehoiBtnLayout = ehoiBtnLayout;
    this.ehoiBzTxt = ehoiBzTxt;
    this.ehoiCompanyNameTxt = ehoiCompanyNameTxt;
    this.ehoiContentTxt = ehoiContentTxt;
    this.ehoiJianPriceTxt = ehoiJianPriceTxt;
    this.ehoiLayout1 = ehoiLayout1;
    this.ehoiLayout2 = ehoiLayout2;
    this.ehoiLayout3 = ehoiLayout3;
    this.ehoiLayout4 = ehoiLayout4;
    this.ehoiLine1 = ehoiLine1;
    this.ehoiLine2 = ehoiLine2;
    this.ehoiLine3 = ehoiLine3;
    this.ehoiNoTxt = ehoiNoTxt;
    this.ehoiOrderTime = ehoiOrderTime;
    this.ehoiPeopleAddressTxt = ehoiPeopleAddressTxt;
    this.ehoiPeopleNameTxt = ehoiPeopleNameTxt;
    this.ehoiPeoplePhoneTxt = ehoiPeoplePhoneTxt;
    this.ehoiPic1 = ehoiPic1;
    this.ehoiPriceTxt = ehoiPriceTxt;
    this.ehoiRealPriceTxt = ehoiRealPriceTxt;
    this.ehoiRv = ehoiRv;
    this.ehoiStateTxt = ehoiStateTxt;
    this.ehoiTagLayout = ehoiTagLayout;
    this.ehoiUpdateAddressBtn = ehoiUpdateAddressBtn;
    this.ehoiWlGroup = ehoiWlGroup;
    this.ehoiWlNameTxt = ehoiWlNameTxt;
    this.ehoiWlNoTxt = ehoiWlNoTxt;
    this.ehoiWlPic = ehoiWlPic;
    this.ehoiWlSpace = ehoiWlSpace;
    this.ehoiWlTxt1 = ehoiWlTxt1;
    this.ehoiWlTxt2 = ehoiWlTxt2;
    this.ehoiYfTxt = ehoiYfTxt;
    this.ehoiYsfsTxt = ehoiYsfsTxt;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; every child field refers to a view
   * somewhere beneath this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, so layout_ attributes on the XML root have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityEhOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityEhOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root itself rather than the parent, which
    // bind needs as its search start; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_eh_order_info, parent, false);
    // Attachment happens before bind, so if bind then throws for a missing view, the root is
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, since the constructor call casts it;
   * findViewById searches rootView and its descendants, and if an ID occurs twice the first match
   * found is used.
   */
  @NonNull
  public static ActivityEhOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label names a plain block, not a loop. Each failed lookup breaks out to the exception
    // code below, and only a full pass reaches the return. Because id is assigned before every
    // lookup, after a break it still holds the ID that was not found: if ehoi_btn2 is absent, the
    // block exits at that step with id equal to R.id.ehoi_btn2, and the later views are never
    // searched.
    missingId: {
      // The lookup order decides which ID is reported: when several views are absent, only the
      // first one in this sequence appears in the message.
      id = R.id.ehoi_addressLayout;
      // findViewById is generic, so assigning its result to CardView inserts a cast; a view with
      // this ID but another class throws ClassCastException here rather than breaking to the
      // message.
      CardView ehoiAddressLayout = rootView.findViewById(id);
      if (ehoiAddressLayout == null) {
        break missingId;
      }

      id = R.id.ehoi_bg;
      View ehoiBg = rootView.findViewById(id);
      if (ehoiBg == null) {
        break missingId;
      }

      id = R.id.ehoi_bottomLayout;
      LinearLayout ehoiBottomLayout = rootView.findViewById(id);
      if (ehoiBottomLayout == null) {
        break missingId;
      }

      id = R.id.ehoi_btn1;
      TextView ehoiBtn1 = rootView.findViewById(id);
      if (ehoiBtn1 == null) {
        break missingId;
      }

      id = R.id.ehoi_btn2;
      TextView ehoiBtn2 = rootView.findViewById(id);
      if (ehoiBtn2 == null) {
        break missingId;
      }

      id = R.id.ehoi_btn3;
      SubmitTextView ehoiBtn3 = rootView.findViewById(id);
      if (ehoiBtn3 == null) {
        break missingId;
      }

      id = R.id.ehoi_btnLayout;
      LinearLayout ehoiBtnLayout = rootView.findViewById(id);
      if (ehoiBtnLayout == null) {
        break missingId;
      }

      id = R.id.ehoi_bzTxt;
      TextView ehoiBzTxt = rootView.findViewById(id);
      if (ehoiBzTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_companyNameTxt;
      TextView ehoiCompanyNameTxt = rootView.findViewById(id);
      if (ehoiCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_contentTxt;
      TextView ehoiContentTxt = rootView.findViewById(id);
      if (ehoiContentTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_jianPriceTxt;
      TextView ehoiJianPriceTxt = rootView.findViewById(id);
      if (ehoiJianPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_layout1;
      FrameLayout ehoiLayout1 = rootView.findViewById(id);
      if (ehoiLayout1 == null) {
        break missingId;
      }

      id = R.id.ehoi_layout2;
      FrameLayout ehoiLayout2 = rootView.findViewById(id);
      if (ehoiLayout2 == null) {
        break missingId;
      }

      id = R.id.ehoi_layout3;
      FrameLayout ehoiLayout3 = rootView.findViewById(id);
      if (ehoiLayout3 == null) {
        break missingId;
      }

      id = R.id.ehoi_layout4;
      FrameLayout ehoiLayout4 = rootView.findViewById(id);
      if (ehoiLayout4 == null) {
        break missingId;
      }

      id = R.id.ehoi_line1;
      View ehoiLine1 = rootView.findViewById(id);
      if (ehoiLine1 == null) {
        break missingId;
      }

      id = R.id.ehoi_line2;
      View ehoiLine2 = rootView.findViewById(id);
      if (ehoiLine2 == null) {
        break missingId;
      }

      id = R.id.ehoi_line3;
      View ehoiLine3 = rootView.findViewById(id);
      if (ehoiLine3 == null) {
        break missingId;
      }

      id = R.id.ehoi_noTxt;
      TextView ehoiNoTxt = rootView.findViewById(id);
      if (ehoiNoTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_orderTime;
      TextView ehoiOrderTime = rootView.findViewById(id);
      if (ehoiOrderTime == null) {
        break missingId;
      }

      id = R.id.ehoi_peopleAddressTxt;
      TextView ehoiPeopleAddressTxt = rootView.findViewById(id);
      if (ehoiPeopleAddressTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_peopleNameTxt;
      TextView ehoiPeopleNameTxt = rootView.findViewById(id);
      if (ehoiPeopleNameTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_peoplePhoneTxt;
      TextView ehoiPeoplePhoneTxt = rootView.findViewById(id);
      if (ehoiPeoplePhoneTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_pic1;
      ImageView ehoiPic1 = rootView.findViewById(id);
      if (ehoiPic1 == null) {
        break missingId;
      }

      id = R.id.ehoi_priceTxt;
      TextView ehoiPriceTxt = rootView.findViewById(id);
      if (ehoiPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_realPriceTxt;
      TextView ehoiRealPriceTxt = rootView.findViewById(id);
      if (ehoiRealPriceTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_rv;
      RecyclerView ehoiRv = rootView.findViewById(id);
      if (ehoiRv == null) {
        break missingId;
      }

      id = R.id.ehoi_stateTxt;
      TextView ehoiStateTxt = rootView.findViewById(id);
      if (ehoiStateTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_tagLayout;
      LinearLayout ehoiTagLayout = rootView.findViewById(id);
      if (ehoiTagLayout == null) {
        break missingId;
      }

      id = R.id.ehoi_updateAddressBtn;
      TextView ehoiUpdateAddressBtn = rootView.findViewById(id);
      if (ehoiUpdateAddressBtn == null) {
        break missingId;
      }

      id = R.id.ehoi_wlGroup;
      Group ehoiWlGroup = rootView.findViewById(id);
      if (ehoiWlGroup == null) {
        break missingId;
      }

      id = R.id.ehoi_wlNameTxt;
      TextView ehoiWlNameTxt = rootView.findViewById(id);
      if (ehoiWlNameTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_wlNoTxt;
      TextView ehoiWlNoTxt = rootView.findViewById(id);
      if (ehoiWlNoTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_wlPic;
      ImageView ehoiWlPic = rootView.findViewById(id);
      if (ehoiWlPic == null) {
        break missingId;
      }

      id = R.id.ehoi_wlSpace;
      Space ehoiWlSpace = rootView.findViewById(id);
      if (ehoiWlSpace == null) {
        break missingId;
      }

      id = R.id.ehoi_wlTxt1;
      TextView ehoiWlTxt1 = rootView.findViewById(id);
      if (ehoiWlTxt1 == null) {
        break missingId;
      }

      id = R.id.ehoi_wlTxt2;
      TextView ehoiWlTxt2 = rootView.findViewById(id);
      if (ehoiWlTxt2 == null) {
        break missingId;
      }

      id = R.id.ehoi_yfTxt;
      TextView ehoiYfTxt = rootView.findViewById(id);
      if (ehoiYfTxt == null) {
        break missingId;
      }

      id = R.id.ehoi_ysfsTxt;
      TextView ehoiYsfsTxt = rootView.findViewById(id);
      if (ehoiYsfsTxt == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null.
      return new ActivityEhOrderInfoBinding((LinearLayout) rootView, ehoiAddressLayout, ehoiBg,
          ehoiBottomLayout, ehoiBtn1, ehoiBtn2, ehoiBtn3, ehoiBtnLayout, ehoiBzTxt,
          ehoiCompanyNameTxt, ehoiContentTxt, ehoiJianPriceTxt, ehoiLayout1, ehoiLayout2,
          ehoiLayout3, ehoiLayout4, ehoiLine1, ehoiLine2, ehoiLine3, ehoiNoTxt, ehoiOrderTime,
          ehoiPeopleAddressTxt, ehoiPeopleNameTxt, ehoiPeoplePhoneTxt, ehoiPic1, ehoiPriceTxt,
          ehoiRealPriceTxt, ehoiRv, ehoiStateTxt, ehoiTagLayout, ehoiUpdateAddressBtn, ehoiWlGroup,
          ehoiWlNameTxt, ehoiWlNoTxt, ehoiWlPic, ehoiWlSpace, ehoiWlTxt1, ehoiWlTxt2, ehoiYfTxt,
          ehoiYsfsTxt);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName turns the numeric id into its package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads therefore either receive a fully populated
    // binding or get this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
