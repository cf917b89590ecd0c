/*
 * Binds the activity_svip_s3_call layout, whose root is a LinearLayout, to seventeen typed child
 * views: four EditText fields, one NestedEditText, six LinearLayouts, five TextViews and one
 * SubmitTextView. Both inflate overloads create the tree from the layout resource and defer to
 * bind, which is the only caller of the private constructor. bind checks each id in turn and
 * throws NullPointerException naming the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.NestedEditText;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * SVIP_S3_CALL
 */
public final class ActivitySvipS3CallBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given to that type; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ss3cAreaEdit;

  @NonNull
  public final LinearLayout ss3cAreaLayout;

  @NonNull
  public final TextView ss3cBackBtn;

  /**
   * Declared as NestedEditText rather than EditText. The lookup in bind needs the view under this
   * id to be that class or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final NestedEditText ss3cInformationEdit;

  @NonNull
  public final LinearLayout ss3cInformationLayout;

  @NonNull
  public final EditText ss3cNameEdit;

  @NonNull
  public final EditText ss3cPhonEdit;

  @NonNull
  public final LinearLayout ss3cRegionLayout;

  @NonNull
  public final TextView ss3cRegionTxt;

  @NonNull
  public final LinearLayout ss3cResultLayout;

  @NonNull
  public final TextView ss3cResultPhoneTxt;

  @NonNull
  public final EditText ss3cScheduleEdit;

  @NonNull
  public final LinearLayout ss3cScheduleLayout;

  @NonNull
  public final SubmitTextView ss3cSubmitBtn;

  @NonNull
  public final LinearLayout ss3cTypeLayout;

  @NonNull
  public final TextView ss3cTypeTitleTxt;

  @NonNull
  public final TextView ss3cTypeTxt;

  /**
   * Takes the views in the order bind finds them, which is alphabetical by id. A new view has to
   * be added to the fields, this parameter list, bind and the final constructor call together.
   */
  private ActivitySvipS3CallBinding(@NonNull LinearLayout rootView, @NonNull EditText ss3cAreaEdit,
      @NonNull LinearLayout ss3cAreaLayout, @NonNull TextView ss3cBackBtn,
      @NonNull NestedEditText ss3cInformationEdit, @NonNull LinearLayout ss3cInformationLayout,
      @NonNull EditText ss3cNameEdit, @NonNull EditText ss3cPhonEdit,
      @NonNull LinearLayout ss3cRegionLayout, @NonNull TextView ss3cRegionTxt,
      @NonNull LinearLayout ss3cResultLayout, @NonNull TextView ss3cResultPhoneTxt,
      @NonNull EditText ss3cScheduleEdit, @NonNull LinearLayout ss3cScheduleLayout,
      @NonNull SubmitTextView ss3cSubmitBtn, @NonNull LinearLayout ss3cTypeLayout,
      @NonNull TextView ss3cTypeTitleTxt, @NonNull TextView ss3cTypeTxt) {
    this.rootView = rootView;
    this.ss3cAreaEdit = ss3cAreaEdit;
    this.ss3cAreaLayout = ss3cAreaLayout;
    this.ss3cBackBtn = ss3cBackBtn;
    this.ss3cInformationEdit = ss3cInformationEdit;
    this.ss3cInformationLayout = ss3cInformationLayout;
    this.ss3cNameEdit = ss3cNameEdit;
    this.ss3cPhonEdit = ss3cPhonEdit;
    this.ss3cRegionLayout = ss3cRegionLayout;
    this.ss3cRegionTxt = ss3cRegionTxt;
    this.ss3cResultLayout = ss3cResultLayout;
    this.ss3cResultPhoneTxt = ss3cResultPhoneTxt;
    this.ss3cScheduleEdit = ss3cScheduleEdit;
    this.ss3cScheduleLayout = ss3cScheduleLayout;
    this.ss3cSubmitBtn = ss3cSubmitBtn;
    this.ss3cTypeLayout = ss3cTypeLayout;
    this.ss3cTypeTitleTxt = ss3cTypeTitleTxt;
    this.ss3cTypeTxt = ss3cTypeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipS3CallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipS3CallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes the root's layout params.
    // Attaching happens by hand below, where a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.activity_svip_s3_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvipS3CallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each check assigns id before calling findViewById; keeping that order is what lets the
      // code after the block report the right name.
      id = R.id.ss3c_areaEdit;
      EditText ss3cAreaEdit = rootView.findViewById(id);
      if (ss3cAreaEdit == null) {
        break missingId;
      }

      id = R.id.ss3c_areaLayout;
      LinearLayout ss3cAreaLayout = rootView.findViewById(id);
      if (ss3cAreaLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_backBtn;
      TextView ss3cBackBtn = rootView.findViewById(id);
      if (ss3cBackBtn == null) {
        break missingId;
      }

      id = R.id.ss3c_informationEdit;
      NestedEditText ss3cInformationEdit = rootView.findViewById(id);
      if (ss3cInformationEdit == null) {
        break missingId;
      }

      id = R.id.ss3c_informationLayout;
      LinearLayout ss3cInformationLayout = rootView.findViewById(id);
      if (ss3cInformationLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_nameEdit;
      EditText ss3cNameEdit = rootView.findViewById(id);
      if (ss3cNameEdit == null) {
        break missingId;
      }

      id = R.id.ss3c_phonEdit;
      EditText ss3cPhonEdit = rootView.findViewById(id);
      if (ss3cPhonEdit == null) {
        break missingId;
      }

      id = R.id.ss3c_regionLayout;
      LinearLayout ss3cRegionLayout = rootView.findViewById(id);
      if (ss3cRegionLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_regionTxt;
      TextView ss3cRegionTxt = rootView.findViewById(id);
      if (ss3cRegionTxt == null) {
        break missingId;
      }

      id = R.id.ss3c_resultLayout;
      LinearLayout ss3cResultLayout = rootView.findViewById(id);
      if (ss3cResultLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_resultPhoneTxt;
      TextView ss3cResultPhoneTxt = rootView.findViewById(id);
      if (ss3cResultPhoneTxt == null) {
        break missingId;
      }

      id = R.id.ss3c_scheduleEdit;
      EditText ss3cScheduleEdit = rootView.findViewById(id);
      if (ss3cScheduleEdit == null) {
        break missingId;
      }

      id = R.id.ss3c_scheduleLayout;
      LinearLayout ss3cScheduleLayout = rootView.findViewById(id);
      if (ss3cScheduleLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_submitBtn;
      SubmitTextView ss3cSubmitBtn = rootView.findViewById(id);
      if (ss3cSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ss3c_typeLayout;
      LinearLayout ss3cTypeLayout = rootView.findViewById(id);
      if (ss3cTypeLayout == null) {
        break missingId;
      }

      id = R.id.ss3c_typeTitleTxt;
      TextView ss3cTypeTitleTxt = rootView.findViewById(id);
      if (ss3cTypeTitleTxt == null) {
        break missingId;
      }

      id = R.id.ss3c_typeTxt;
      TextView ss3cTypeTxt = rootView.findViewById(id);
      if (ss3cTypeTxt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivitySvipS3CallBinding((LinearLayout) rootView, ss3cAreaEdit, ss3cAreaLayout,
          ss3cBackBtn, ss3cInformationEdit, ss3cInformationLayout, ss3cNameEdit, ss3cPhonEdit,
          ss3cRegionLayout, ss3cRegionTxt, ss3cResultLayout, ss3cResultPhoneTxt, ss3cScheduleEdit,
          ss3cScheduleLayout, ss3cSubmitBtn, ss3cTypeLayout, ss3cTypeTitleTxt, ss3cTypeTxt);
    }
    // For example, if every id through ss3c_regionTxt is found but ss3c_resultLayout is not, id
    // holds R.id.ss3c_resultLayout and getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
