/*
 * Binds the views of the activity_svip_apply layout to typed fields: text inputs, two radio
 * buttons with a radio group, a button, an image and a layout. Both inflate methods inflate the
 * layout and then pass the root to bind, which can also be called on a root inflated elsewhere.
 * bind finds all fifteen views by id in declaration order. It constructs the binding only if none
 * is missing; otherwise it throws with the resource name of the first absent id. getRoot returns
 * the LinearLayout root that bind was given.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.base.widget.basic.NestedEditText;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivitySvipApplyBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; declared as LinearLayout because bind casts the root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView svipApplyCompanyAddressTxt;

  /**
   * Two inputs are declared as NestedEditText rather than EditText, so the views under those ids
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NestedEditText svipApplyCompanyByMoneyTypeEdit;

  @NonNull
  public final NestedEditText svipApplyCompanyContentEdit;

  @NonNull
  public final EditText svipApplyCompanyInfoAddressEdit;

  @NonNull
  public final EditText svipApplyCompanyMoneyEdit;

  @NonNull
  public final EditText svipApplyCompanyNameEdit;

  @NonNull
  public final EditText svipApplyCompanyNoEdit;

  @NonNull
  public final EditText svipApplyCompanyPeopleNameEdit;

  @NonNull
  public final EditText svipApplyCompanyPeoplePhoneEdit;

  /**
   * The two radio buttons and the group are found under their own ids one by one, and bind does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton svipApplyCopanyType1;

  @NonNull
  public final RadioButton svipApplyCopanyType2;

  @NonNull
  public final RadioGroup svipApplyGroup;

  @NonNull
  public final SubmitTextView svipApplyOpenBtn;

  /**
   * A Material ShapeableImageView; only the type is checked, through the generic findViewById
   * assignment.
   */
  @NonNull
  public final ShapeableImageView svipApplyPic;

  @NonNull
  public final LinearLayout svipApplySelectAddressLayout;

  /**
   * Reached only from bind, so every argument has already passed a null check; the constructor
   * just stores the references.
   */
  private ActivitySvipApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView svipApplyCompanyAddressTxt,
      @NonNull NestedEditText svipApplyCompanyByMoneyTypeEdit,
      @NonNull NestedEditText svipApplyCompanyContentEdit,
      @NonNull EditText svipApplyCompanyInfoAddressEdit,
      @NonNull EditText svipApplyCompanyMoneyEdit, @NonNull EditText svipApplyCompanyNameEdit,
      @NonNull EditText svipApplyCompanyNoEdit, @NonNull EditText svipApplyCompanyPeopleNameEdit,
      @NonNull EditText svipApplyCompanyPeoplePhoneEdit, @NonNull RadioButton svipApplyCopanyType1,
      @NonNull RadioButton svipApplyCopanyType2, @NonNull RadioGroup svipApplyGroup,
      @NonNull SubmitTextView svipApplyOpenBtn, @NonNull ShapeableImageView svipApplyPic,
      @NonNull LinearLayout svipApplySelectAddressLayout) {
    this.rootView = rootView;
    this.svipApplyCompanyAddressTxt = svipApplyCompanyAddressTxt;
    this.svipApplyCompanyByMoneyTypeEdit = svipApplyCompanyByMoneyTypeEdit;
    this.svipApplyCompanyContentEdit = svipApplyCompanyContentEdit;
    this.svipApplyCompanyInfoAddressEdit = svipApplyCompanyInfoAddressEdit;
    this.svipApplyCompanyMoneyEdit = svipApplyCompanyMoneyEdit;
    this.svipApplyCompanyNameEdit = svipApplyCompanyNameEdit;
    this.svipApplyCompanyNoEdit = svipApplyCompanyNoEdit;
    this.svipApplyCompanyPeopleNameEdit = svipApplyCompanyPeopleNameEdit;
    this.svipApplyCompanyPeoplePhoneEdit = svipApplyCompanyPeoplePhoneEdit;
    this.svipApplyCopanyType1 = svipApplyCopanyType1;
    this.svipApplyCopanyType2 = svipApplyCopanyType2;
    this.svipApplyGroup = svipApplyGroup;
    this.svipApplyOpenBtn = svipApplyOpenBtn;
    this.svipApplyPic = svipApplyPic;
    this.svipApplySelectAddressLayout = svipApplySelectAddressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from returning the parent in place of the inflated
    // root, while the parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_svip_apply, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException. Attaching
    // happens before bind, so the view stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing only the earliest one is
   * reported.
   */
  @NonNull
  public static ActivitySvipApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block can only be left by a break, which reaches the throw, or by the return at
    // its end; no path falls through.
    missingId: {
      id = R.id.svip_apply_companyAddressTxt;
      TextView svipApplyCompanyAddressTxt = rootView.findViewById(id);
      if (svipApplyCompanyAddressTxt == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyByMoneyTypeEdit;
      NestedEditText svipApplyCompanyByMoneyTypeEdit = rootView.findViewById(id);
      if (svipApplyCompanyByMoneyTypeEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyContentEdit;
      NestedEditText svipApplyCompanyContentEdit = rootView.findViewById(id);
      if (svipApplyCompanyContentEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyInfoAddressEdit;
      EditText svipApplyCompanyInfoAddressEdit = rootView.findViewById(id);
      if (svipApplyCompanyInfoAddressEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyMoneyEdit;
      EditText svipApplyCompanyMoneyEdit = rootView.findViewById(id);
      if (svipApplyCompanyMoneyEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyNameEdit;
      EditText svipApplyCompanyNameEdit = rootView.findViewById(id);
      if (svipApplyCompanyNameEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyNoEdit;
      EditText svipApplyCompanyNoEdit = rootView.findViewById(id);
      if (svipApplyCompanyNoEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyPeopleNameEdit;
      EditText svipApplyCompanyPeopleNameEdit = rootView.findViewById(id);
      if (svipApplyCompanyPeopleNameEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_companyPeoplePhoneEdit;
      EditText svipApplyCompanyPeoplePhoneEdit = rootView.findViewById(id);
      if (svipApplyCompanyPeoplePhoneEdit == null) {
        break missingId;
      }

      id = R.id.svip_apply_copanyType1;
      RadioButton svipApplyCopanyType1 = rootView.findViewById(id);
      if (svipApplyCopanyType1 == null) {
        break missingId;
      }

      id = R.id.svip_apply_copanyType2;
      RadioButton svipApplyCopanyType2 = rootView.findViewById(id);
      if (svipApplyCopanyType2 == null) {
        break missingId;
      }

      id = R.id.svip_apply_group;
      RadioGroup svipApplyGroup = rootView.findViewById(id);
      if (svipApplyGroup == null) {
        break missingId;
      }

      id = R.id.svip_apply_openBtn;
      SubmitTextView svipApplyOpenBtn = rootView.findViewById(id);
      if (svipApplyOpenBtn == null) {
        break missingId;
      }

      id = R.id.svip_apply_pic;
      ShapeableImageView svipApplyPic = rootView.findViewById(id);
      if (svipApplyPic == null) {
        break missingId;
      }

      id = R.id.svip_apply_selectAddressLayout;
      LinearLayout svipApplySelectAddressLayout = rootView.findViewById(id);
      if (svipApplySelectAddressLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another class passes all fifteen lookups
      // and then fails here with a ClassCastException.
      return new ActivitySvipApplyBinding((LinearLayout) rootView, svipApplyCompanyAddressTxt,
          svipApplyCompanyByMoneyTypeEdit, svipApplyCompanyContentEdit,
          svipApplyCompanyInfoAddressEdit, svipApplyCompanyMoneyEdit, svipApplyCompanyNameEdit,
          svipApplyCompanyNoEdit, svipApplyCompanyPeopleNameEdit, svipApplyCompanyPeoplePhoneEdit,
          svipApplyCopanyType1, svipApplyCopanyType2, svipApplyGroup, svipApplyOpenBtn,
          svipApplyPic, svipApplySelectAddressLayout);
    }
    // getResourceName turns the stored id into its full name. For example, if svip_apply_pic is
    // missing, the first thirteen lookups succeed, the break leaves id at svip_apply_pic, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
