/*
 * Binds the seventeen views of the activity_svip_result layout to typed fields: mostly TextViews,
 * plus two images, a button and a LinearLayout. inflate with one argument delegates to the
 * three-argument inflate, which inflates the layout and passes its root to bind. Callers holding
 * an inflated root may call bind directly. bind looks up every view in a fixed order and
 * constructs the binding only when all are present; a missing one makes it throw with that id's
 * resource name. getRoot returns the root LinearLayout given to bind.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivitySvipResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it has the LinearLayout type because bind casts the
   * supplied root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are non-null after construction, since bind calls the constructor only after
   * each of the seventeen lookups has found a view.
   */
  @NonNull
  public final TextView svipResultByMoneyTypeTxt;

  @NonNull
  public final TextView svipResultCompanyAddressTxt;

  @NonNull
  public final TextView svipResultCompanyContentTxt;

  @NonNull
  public final TextView svipResultCompanyInfoAddressTxt;

  @NonNull
  public final TextView svipResultCompanyMoneyTxt;

  @NonNull
  public final TextView svipResultCompanyNameTxt;

  @NonNull
  public final TextView svipResultCompanyNoTxt;

  @NonNull
  public final TextView svipResultCompanyPeopleNameTxt;

  @NonNull
  public final TextView svipResultCompanyPeoplePhoneTxt;

  @NonNull
  public final TextView svipResultCompanyTypeTxt;

  /**
   * Two image fields of different types: this one must be a Material ShapeableImageView, while
   * svipResultStatePic only needs to be an ImageView. A view of the wrong class under either id
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView svipResultPic;

  @NonNull
  public final SubmitTextView svipResultStateBtn;

  @NonNull
  public final TextView svipResultStateContentTxt;

  /**
   * Declared as LinearLayout, so the view under this id must be a LinearLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout svipResultStateErrorLayout;

  @NonNull
  public final TextView svipResultStateErrorTxt;

  @NonNull
  public final ImageView svipResultStatePic;

  @NonNull
  public final TextView svipResultStateTitleTxt;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor stores each reference
   * without checking it.
   */
  private ActivitySvipResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView svipResultByMoneyTypeTxt, @NonNull TextView svipResultCompanyAddressTxt,
      @NonNull TextView svipResultCompanyContentTxt,
      @NonNull TextView svipResultCompanyInfoAddressTxt,
      @NonNull TextView svipResultCompanyMoneyTxt, @NonNull TextView svipResultCompanyNameTxt,
      @NonNull TextView svipResultCompanyNoTxt, @NonNull TextView svipResultCompanyPeopleNameTxt,
      @NonNull TextView svipResultCompanyPeoplePhoneTxt,
      @NonNull TextView svipResultCompanyTypeTxt, @NonNull ShapeableImageView svipResultPic,
      @NonNull SubmitTextView svipResultStateBtn, @NonNull TextView svipResultStateContentTxt,
      @NonNull LinearLayout svipResultStateErrorLayout, @NonNull TextView svipResultStateErrorTxt,
      @NonNull ImageView svipResultStatePic, @NonNull TextView svipResultStateTitleTxt) {
    this.rootView = rootView;
    this.svipResultByMoneyTypeTxt = svipResultByMoneyTypeTxt;
    this.svipResultCompanyAddressTxt = svipResultCompanyAddressTxt;
    this.svipResultCompanyContentTxt = svipResultCompanyContentTxt;
    this.svipResultCompanyInfoAddressTxt = svipResultCompanyInfoAddressTxt;
    this.svipResultCompanyMoneyTxt = svipResultCompanyMoneyTxt;
    this.svipResultCompanyNameTxt = svipResultCompanyNameTxt;
    this.svipResultCompanyNoTxt = svipResultCompanyNoTxt;
    this.svipResultCompanyPeopleNameTxt = svipResultCompanyPeopleNameTxt;
    this.svipResultCompanyPeoplePhoneTxt = svipResultCompanyPeoplePhoneTxt;
    this.svipResultCompanyTypeTxt = svipResultCompanyTypeTxt;
    this.svipResultPic = svipResultPic;
    this.svipResultStateBtn = svipResultStateBtn;
    this.svipResultStateContentTxt = svipResultStateContentTxt;
    this.svipResultStateErrorLayout = svipResultStateErrorLayout;
    this.svipResultStateErrorTxt = svipResultStateErrorTxt;
    this.svipResultStatePic = svipResultStatePic;
    this.svipResultStateTitleTxt = svipResultStateTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvipResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes get no parent to generate
    // LayoutParams, and the result is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvipResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, since a true value would make LayoutInflater
    // return the parent and bind would then search the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_svip_result, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The root is added before bind, so it stays attached even when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the same root can be bound more
   * than once. Each call returns a new binding holding the same view objects.
   */
  @NonNull
  public static ActivitySvipResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block is the only way to reach the throw; the block's last
    // statement returns, so normal completion cannot fall through.
    missingId: {
      id = R.id.svip_result_byMoneyTypeTxt;
      TextView svipResultByMoneyTypeTxt = rootView.findViewById(id);
      if (svipResultByMoneyTypeTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyAddressTxt;
      TextView svipResultCompanyAddressTxt = rootView.findViewById(id);
      if (svipResultCompanyAddressTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyContentTxt;
      TextView svipResultCompanyContentTxt = rootView.findViewById(id);
      if (svipResultCompanyContentTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyInfoAddressTxt;
      TextView svipResultCompanyInfoAddressTxt = rootView.findViewById(id);
      if (svipResultCompanyInfoAddressTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyMoneyTxt;
      TextView svipResultCompanyMoneyTxt = rootView.findViewById(id);
      if (svipResultCompanyMoneyTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyNameTxt;
      TextView svipResultCompanyNameTxt = rootView.findViewById(id);
      if (svipResultCompanyNameTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyNoTxt;
      TextView svipResultCompanyNoTxt = rootView.findViewById(id);
      if (svipResultCompanyNoTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyPeopleNameTxt;
      TextView svipResultCompanyPeopleNameTxt = rootView.findViewById(id);
      if (svipResultCompanyPeopleNameTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyPeoplePhoneTxt;
      TextView svipResultCompanyPeoplePhoneTxt = rootView.findViewById(id);
      if (svipResultCompanyPeoplePhoneTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_companyTypeTxt;
      TextView svipResultCompanyTypeTxt = rootView.findViewById(id);
      if (svipResultCompanyTypeTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_pic;
      ShapeableImageView svipResultPic = rootView.findViewById(id);
      if (svipResultPic == null) {
        break missingId;
      }

      id = R.id.svip_result_stateBtn;
      SubmitTextView svipResultStateBtn = rootView.findViewById(id);
      if (svipResultStateBtn == null) {
        break missingId;
      }

      id = R.id.svip_result_stateContentTxt;
      TextView svipResultStateContentTxt = rootView.findViewById(id);
      if (svipResultStateContentTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_stateErrorLayout;
      LinearLayout svipResultStateErrorLayout = rootView.findViewById(id);
      if (svipResultStateErrorLayout == null) {
        break missingId;
      }

      id = R.id.svip_result_stateErrorTxt;
      TextView svipResultStateErrorTxt = rootView.findViewById(id);
      if (svipResultStateErrorTxt == null) {
        break missingId;
      }

      id = R.id.svip_result_statePic;
      ImageView svipResultStatePic = rootView.findViewById(id);
      if (svipResultStatePic == null) {
        break missingId;
      }

      id = R.id.svip_result_stateTitleTxt;
      TextView svipResultStateTitleTxt = rootView.findViewById(id);
      if (svipResultStateTitleTxt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seventeen lookups, so a root of the wrong class
      // yields a ClassCastException only once every id has been found.
      return new ActivitySvipResultBinding((LinearLayout) rootView, svipResultByMoneyTypeTxt,
          svipResultCompanyAddressTxt, svipResultCompanyContentTxt, svipResultCompanyInfoAddressTxt,
          svipResultCompanyMoneyTxt, svipResultCompanyNameTxt, svipResultCompanyNoTxt,
          svipResultCompanyPeopleNameTxt, svipResultCompanyPeoplePhoneTxt, svipResultCompanyTypeTxt,
          svipResultPic, svipResultStateBtn, svipResultStateContentTxt, svipResultStateErrorLayout,
          svipResultStateErrorTxt, svipResultStatePic, svipResultStateTitleTxt);
    }
    // Reports only the last id tried. For example, if svip_result_stateErrorLayout is absent, the
    // first thirteen lookups pass, the break leaves id at svip_result_stateErrorLayout, and
    // getResourceName puts its full name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
