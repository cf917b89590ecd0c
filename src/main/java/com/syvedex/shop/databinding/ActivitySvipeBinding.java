/*
 * Binds the activity_svipe layout, a LinearLayout root, to nine typed views: four EditText fields,
 * a VerificationCodeView, a RadioGroup, two RadioButtons and a SubmitTextView. inflate builds the
 * tree and always passes it to bind. bind is the only caller of the private constructor and throws
 * NullPointerException naming the first missing id, so every public field of a returned binding is
 * non-null.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.VerificationCodeView;
import com.syvedex.shop.R;

/**
 * SVIPE界面
 */
public final class ActivitySvipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView svipeBtn;

  @NonNull
  public final EditText svipeCodeEdit;

  /**
   * Typed as VerificationCodeView, so the view under this id must be that class or a subclass, or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final VerificationCodeView svipeCodeView;

  @NonNull
  public final EditText svipeCompanyNameEdit;

  /**
   * Looked up separately from svipeGroup; bind checks only that both radio buttons and the group
   * exist, not how they are nested.
   */
  @NonNull
  public final RadioButton svipeFwsRadio;

  @NonNull
  public final RadioGroup svipeGroup;

  @NonNull
  public final EditText svipePeopleNameEdit;

  @NonNull
  public final EditText svipePhoneEdit;

  @NonNull
  public final RadioButton svipeZzsRadio;

  private ActivitySvipeBinding(@NonNull LinearLayout rootView, @NonNull SubmitTextView svipeBtn,
      @NonNull EditText svipeCodeEdit, @NonNull VerificationCodeView svipeCodeView,
      @NonNull EditText svipeCompanyNameEdit, @NonNull RadioButton svipeFwsRadio,
      @NonNull RadioGroup svipeGroup, @NonNull EditText svipePeopleNameEdit,
      @NonNull EditText svipePhoneEdit, @NonNull RadioButton svipeZzsRadio) {
    this.rootView = rootView;
    this.svipeBtn = svipeBtn;
    this.svipeCodeEdit = svipeCodeEdit;
    this.svipeCodeView = svipeCodeView;
    this.svipeCompanyNameEdit = svipeCompanyNameEdit;
    this.svipeFwsRadio = svipeFwsRadio;
    this.svipeGroup = svipeGroup;
    this.svipePeopleNameEdit = svipePeopleNameEdit;
    this.svipePhoneEdit = svipePhoneEdit;
    this.svipeZzsRadio = svipeZzsRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this method, not the inflater, controls attachment. parent may be null
    // only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_svipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first of nine checks, which run in id order; when several views are missing, only the
      // earliest reached is named.
      id = R.id.svipe_btn;
      SubmitTextView svipeBtn = rootView.findViewById(id);
      if (svipeBtn == null) {
        break missingId;
      }

      id = R.id.svipe_codeEdit;
      EditText svipeCodeEdit = rootView.findViewById(id);
      if (svipeCodeEdit == null) {
        break missingId;
      }

      id = R.id.svipe_codeView;
      VerificationCodeView svipeCodeView = rootView.findViewById(id);
      if (svipeCodeView == null) {
        break missingId;
      }

      id = R.id.svipe_companyNameEdit;
      EditText svipeCompanyNameEdit = rootView.findViewById(id);
      if (svipeCompanyNameEdit == null) {
        break missingId;
      }

      id = R.id.svipe_fwsRadio;
      RadioButton svipeFwsRadio = rootView.findViewById(id);
      if (svipeFwsRadio == null) {
        break missingId;
      }

      id = R.id.svipe_group;
      RadioGroup svipeGroup = rootView.findViewById(id);
      if (svipeGroup == null) {
        break missingId;
      }

      id = R.id.svipe_peopleNameEdit;
      EditText svipePeopleNameEdit = rootView.findViewById(id);
      if (svipePeopleNameEdit == null) {
        break missingId;
      }

      id = R.id.svipe_phoneEdit;
      EditText svipePhoneEdit = rootView.findViewById(id);
      if (svipePhoneEdit == null) {
        break missingId;
      }

      id = R.id.svipe_zzsRadio;
      RadioButton svipeZzsRadio = rootView.findViewById(id);
      if (svipeZzsRadio == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException only after all nine
      // lookups succeed.
      return new ActivitySvipeBinding((LinearLayout) rootView, svipeBtn, svipeCodeEdit,
          svipeCodeView, svipeCompanyNameEdit, svipeFwsRadio, svipeGroup, svipePeopleNameEdit,
          svipePhoneEdit, svipeZzsRadio);
    }
    // For example, if svipe_btn through svipe_fwsRadio are found but svipe_group is not, id holds
    // R.id.svipe_group and the message gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
