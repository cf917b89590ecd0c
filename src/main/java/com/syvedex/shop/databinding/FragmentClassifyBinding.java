/*
 * Inflates or wraps the fragment_classify layout and keeps typed references to seven of its views
 * under a LinearLayout root. Both inflate overloads funnel into bind, which searches the root for
 * each ID in turn and constructs the binding only when all are present, so every public field is
 * non-null. A missing view ends the search and raises an exception naming that view's resource.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.MyViewPager;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classifyScanPic;

  @NonNull
  public final SubmitTextView classifySearchBtn;

  @NonNull
  public final EditText classifySearchEdit;

  @NonNull
  public final View classifyStatusBar;

  @NonNull
  public final MyViewPager classifyVp;

  @NonNull
  public final TextView classifyVpTag1Txt;

  @NonNull
  public final TextView classifyVpTag2Txt;

  /**
   * Private, so instances come only from bind with fully resolved views.
   */
  private FragmentClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classifyScanPic, @NonNull SubmitTextView classifySearchBtn,
      @NonNull EditText classifySearchEdit, @NonNull View classifyStatusBar,
      @NonNull MyViewPager classifyVp, @NonNull TextView classifyVpTag1Txt,
      @NonNull TextView classifyVpTag2Txt) {
    this.rootView = rootView;
    this.classifyScanPic = classifyScanPic;
    this.classifySearchBtn = classifySearchBtn;
    this.classifySearchEdit = classifySearchEdit;
    this.classifyStatusBar = classifyStatusBar;
    this.classifyVp = classifyVp;
    this.classifyVpTag1Txt = classifyVpTag1Txt;
    this.classifyVpTag2Txt = classifyVpTag2Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back because attachToRoot is false; that root is what
    // bind searches.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently searched for, so a break leaves the failing one; for example, if
    // classify_searchEdit is missing, the scan picture and search button lookups have passed and
    // id is R.id.classify_searchEdit.
    missingId: {
      id = R.id.classify_scanPic;
      ImageView classifyScanPic = rootView.findViewById(id);
      if (classifyScanPic == null) {
        break missingId;
      }

      id = R.id.classify_searchBtn;
      SubmitTextView classifySearchBtn = rootView.findViewById(id);
      if (classifySearchBtn == null) {
        break missingId;
      }

      id = R.id.classify_searchEdit;
      EditText classifySearchEdit = rootView.findViewById(id);
      if (classifySearchEdit == null) {
        break missingId;
      }

      id = R.id.classify_statusBar;
      View classifyStatusBar = rootView.findViewById(id);
      if (classifyStatusBar == null) {
        break missingId;
      }

      id = R.id.classify_vp;
      MyViewPager classifyVp = rootView.findViewById(id);
      if (classifyVp == null) {
        break missingId;
      }

      id = R.id.classify_vp_tag1Txt;
      TextView classifyVpTag1Txt = rootView.findViewById(id);
      if (classifyVpTag1Txt == null) {
        break missingId;
      }

      id = R.id.classify_vp_tag2Txt;
      TextView classifyVpTag2Txt = rootView.findViewById(id);
      if (classifyVpTag2Txt == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentClassifyBinding((LinearLayout) rootView, classifyScanPic, classifySearchBtn,
          classifySearchEdit, classifyStatusBar, classifyVp, classifyVpTag1Txt, classifyVpTag2Txt);
    }
    // Reached only by a break out of missingId, with id set to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
