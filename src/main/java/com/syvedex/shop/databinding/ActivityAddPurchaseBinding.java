/*
 * Holds typed references to the eighteen views of layout activity_add_purchase. These include text
 * inputs, three NestedEditText fields, a radio group with two radio buttons, a RecyclerView, a
 * PhotoListView and a SubmitTextView. The inflate methods inflate that layout and pass its root to
 * bind. bind looks up each view by id in the order listed, and builds the binding only if every
 * one is present. The first absent id ends the search and is reported by name in a
 * NullPointerException. getRoot returns the LinearLayout root.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.photo.PhotoListView;
import com.syvedex.base.widget.basic.NestedEditText;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityAddPurchaseBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. A root of another type throws
   * ClassCastException in bind even when all eighteen children exist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apAddCgPic;

  @NonNull
  public final LinearLayout apAddressLayout;

  @NonNull
  public final TextView apAddressTxt;

  @NonNull
  public final RecyclerView apBuyRv;

  /**
   * The two radio buttons and apGroup are looked up separately from the root. Nothing here checks
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton apFpRadio1;

  @NonNull
  public final RadioButton apFpRadio2;

  @NonNull
  public final RadioGroup apGroup;

  @NonNull
  public final EditText apPeopleNameEdit;

  @NonNull
  public final EditText apPeoplePhoneEdit;

  @NonNull
  public final PhotoListView apPicListView;

  @NonNull
  public final SubmitTextView apSubmitBtn;

  @NonNull
  public final LinearLayout apTimeLayout;

  @NonNull
  public final TextView apTimeTxt;

  @NonNull
  public final EditText apTitleEdit;

  @NonNull
  public final NestedEditText apToGysEdit;

  @NonNull
  public final NestedEditText apTocpEdit;

  @NonNull
  public final NestedEditText apTosmEdit;

  @NonNull
  public final EditText apYsPriceEdit;

  /**
   * Private, so instances come only from bind, which calls this only after all eighteen lookups
   * are non-null.
   */
  private ActivityAddPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apAddCgPic, @NonNull LinearLayout apAddressLayout,
      @NonNull TextView apAddressTxt, @NonNull RecyclerView apBuyRv,
      @NonNull RadioButton apFpRadio1, @NonNull RadioButton apFpRadio2, @NonNull RadioGroup apGroup,
      @NonNull EditText apPeopleNameEdit, @NonNull EditText apPeoplePhoneEdit,
      @NonNull PhotoListView apPicListView, @NonNull SubmitTextView apSubmitBtn,
      @NonNull LinearLayout apTimeLayout, @NonNull TextView apTimeTxt,
      @NonNull EditText apTitleEdit, @NonNull NestedEditText apToGysEdit,
      @NonNull NestedEditText apTocpEdit, @NonNull NestedEditText apTosmEdit,
      @NonNull EditText apYsPriceEdit) {
    this.rootView = rootView;
    this.apAddCgPic = apAddCgPic;
    this.apAddressLayout = apAddressLayout;
    this.apAddressTxt = apAddressTxt;
    this.apBuyRv = apBuyRv;
    this.apFpRadio1 = apFpRadio1;
    this.apFpRadio2 = apFpRadio2;
    this.apGroup = apGroup;
    this.apPeopleNameEdit = apPeopleNameEdit;
    this.apPeoplePhoneEdit = apPeoplePhoneEdit;
    this.apPicListView = apPicListView;
    this.apSubmitBtn = apSubmitBtn;
    this.apTimeLayout = apTimeLayout;
    this.apTimeTxt = apTimeTxt;
    this.apTitleEdit = apTitleEdit;
    this.apToGysEdit = apToGysEdit;
    this.apTocpEdit = apTocpEdit;
    this.apTosmEdit = apTosmEdit;
    this.apYsPriceEdit = apYsPriceEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. The parent, if
    // present, only provides layout parameters, and the root is added by hand. attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The eighteen checks run in the order written. Example: with ap_addCgPic through ap_buyRv
    // present and ap_fpRadio1 absent, the block is left after the fifth lookup and the message
    // names ap_fpRadio1.
    missingId: {
      id = R.id.ap_addCgPic;
      ImageView apAddCgPic = rootView.findViewById(id);
      if (apAddCgPic == null) {
        break missingId;
      }

      id = R.id.ap_addressLayout;
      LinearLayout apAddressLayout = rootView.findViewById(id);
      if (apAddressLayout == null) {
        break missingId;
      }

      id = R.id.ap_addressTxt;
      TextView apAddressTxt = rootView.findViewById(id);
      if (apAddressTxt == null) {
        break missingId;
      }

      id = R.id.ap_buyRv;
      RecyclerView apBuyRv = rootView.findViewById(id);
      if (apBuyRv == null) {
        break missingId;
      }

      id = R.id.ap_fpRadio1;
      RadioButton apFpRadio1 = rootView.findViewById(id);
      if (apFpRadio1 == null) {
        break missingId;
      }

      id = R.id.ap_fpRadio2;
      RadioButton apFpRadio2 = rootView.findViewById(id);
      if (apFpRadio2 == null) {
        break missingId;
      }

      id = R.id.ap_group;
      RadioGroup apGroup = rootView.findViewById(id);
      if (apGroup == null) {
        break missingId;
      }

      id = R.id.ap_peopleNameEdit;
      EditText apPeopleNameEdit = rootView.findViewById(id);
      if (apPeopleNameEdit == null) {
        break missingId;
      }

      id = R.id.ap_peoplePhoneEdit;
      EditText apPeoplePhoneEdit = rootView.findViewById(id);
      if (apPeoplePhoneEdit == null) {
        break missingId;
      }

      id = R.id.ap_picListView;
      PhotoListView apPicListView = rootView.findViewById(id);
      if (apPicListView == null) {
        break missingId;
      }

      id = R.id.ap_submitBtn;
      SubmitTextView apSubmitBtn = rootView.findViewById(id);
      if (apSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ap_timeLayout;
      LinearLayout apTimeLayout = rootView.findViewById(id);
      if (apTimeLayout == null) {
        break missingId;
      }

      id = R.id.ap_timeTxt;
      TextView apTimeTxt = rootView.findViewById(id);
      if (apTimeTxt == null) {
        break missingId;
      }

      id = R.id.ap_titleEdit;
      EditText apTitleEdit = rootView.findViewById(id);
      if (apTitleEdit == null) {
        break missingId;
      }

      id = R.id.ap_toGysEdit;
      // findViewById's result is cast to NestedEditText on assignment, so a plain EditText under
      // this id throws ClassCastException rather than a missing-view error.
      NestedEditText apToGysEdit = rootView.findViewById(id);
      if (apToGysEdit == null) {
        break missingId;
      }

      id = R.id.ap_tocpEdit;
      NestedEditText apTocpEdit = rootView.findViewById(id);
      if (apTocpEdit == null) {
        break missingId;
      }

      id = R.id.ap_tosmEdit;
      NestedEditText apTosmEdit = rootView.findViewById(id);
      if (apTosmEdit == null) {
        break missingId;
      }

      id = R.id.ap_ysPriceEdit;
      EditText apYsPriceEdit = rootView.findViewById(id);
      if (apYsPriceEdit == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root is cast here, after all child lookups.
      return new ActivityAddPurchaseBinding((LinearLayout) rootView, apAddCgPic, apAddressLayout,
          apAddressTxt, apBuyRv, apFpRadio1, apFpRadio2, apGroup, apPeopleNameEdit,
          apPeoplePhoneEdit, apPicListView, apSubmitBtn, apTimeLayout, apTimeTxt, apTitleEdit,
          apToGysEdit, apTocpEdit, apTosmEdit, apYsPriceEdit);
    }
    // The resource name makes the message name the view, for example
    // com.syvedex.shop:id/ap_ysPriceEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is added to the message, so the failure names the view, not just its
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
