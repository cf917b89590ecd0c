/*
 * Binds the views of the fragment_home_e layout to typed, final fields. Either inflate overload
 * builds the tree from that layout and hands its root to bind. bind looks up eight required views
 * by id in a fixed order and throws on the first one that is absent. The root must be a
 * FrameLayout, since bind casts it, and the included list layout is wrapped in its own
 * LayoutListBinding rather than kept as a raw view.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.databinding.LayoutListBinding;
import com.syvedex.shop.R;

public final class FragmentHomeEBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout homeEheaderLayout;

  @NonNull
  public final SuperTextView homeEheaderSearchBtn;

  @NonNull
  public final EditText homeEheaderSearchEdit;

  /**
   * This field holds the binding of the included list layout, so that layout's children are
   * reached through this object rather than looked up here.
   */
  @NonNull
  public final LayoutListBinding homeEinclude;

  @NonNull
  public final SuperTextView homeEnoLoginBtn;

  @NonNull
  public final FrameLayout homeEnoLoginLayout;

  @NonNull
  public final View homeEstatusBar;

  @NonNull
  public final ConstraintLayout homeEtopSearchLayout;

  /**
   * The constructor is private, so bind is its only caller, and the non-null contract on each
   * argument rests on bind's checks.
   */
  private FragmentHomeEBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout homeEheaderLayout, @NonNull SuperTextView homeEheaderSearchBtn,
      @NonNull EditText homeEheaderSearchEdit, @NonNull LayoutListBinding homeEinclude,
      @NonNull SuperTextView homeEnoLoginBtn, @NonNull FrameLayout homeEnoLoginLayout,
      @NonNull View homeEstatusBar, @NonNull ConstraintLayout homeEtopSearchLayout) {
    this.rootView = rootView;
    this.homeEheaderLayout = homeEheaderLayout;
    this.homeEheaderSearchBtn = homeEheaderSearchBtn;
    this.homeEheaderSearchEdit = homeEheaderSearchEdit;
    this.homeEinclude = homeEinclude;
    this.homeEnoLoginBtn = homeEnoLoginBtn;
    this.homeEnoLoginLayout = homeEnoLoginLayout;
    this.homeEstatusBar = homeEstatusBar;
    this.homeEtopSearchLayout = homeEtopSearchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and stays
    // detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the result is the layout's own root and not the parent. The
    // parent still supplies layout params, and addView attaches the root afterwards. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.home_eheaderLayout;
      LinearLayout homeEheaderLayout = rootView.findViewById(id);
      if (homeEheaderLayout == null) {
        break missingId;
      }

      id = R.id.home_eheaderSearchBtn;
      SuperTextView homeEheaderSearchBtn = rootView.findViewById(id);
      if (homeEheaderSearchBtn == null) {
        break missingId;
      }

      id = R.id.home_eheaderSearchEdit;
      EditText homeEheaderSearchEdit = rootView.findViewById(id);
      if (homeEheaderSearchEdit == null) {
        break missingId;
      }

      id = R.id.home_einclude;
      View homeEinclude = rootView.findViewById(id);
      if (homeEinclude == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by LayoutListBinding.bind before the next
      // lookup runs.
      LayoutListBinding binding_homeEinclude = LayoutListBinding.bind(homeEinclude);

      id = R.id.home_enoLoginBtn;
      SuperTextView homeEnoLoginBtn = rootView.findViewById(id);
      if (homeEnoLoginBtn == null) {
        break missingId;
      }

      id = R.id.home_enoLoginLayout;
      FrameLayout homeEnoLoginLayout = rootView.findViewById(id);
      if (homeEnoLoginLayout == null) {
        break missingId;
      }

      id = R.id.home_estatusBar;
      View homeEstatusBar = rootView.findViewById(id);
      if (homeEstatusBar == null) {
        break missingId;
      }

      id = R.id.home_etopSearchLayout;
      ConstraintLayout homeEtopSearchLayout = rootView.findViewById(id);
      if (homeEtopSearchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all eight
      // ids were found.
      return new FragmentHomeEBinding((FrameLayout) rootView, homeEheaderLayout, homeEheaderSearchBtn,
          homeEheaderSearchEdit, binding_homeEinclude, homeEnoLoginBtn, homeEnoLoginLayout,
          homeEstatusBar, homeEtopSearchLayout);
    }
    // id still holds the lookup that failed. For example, if only home_einclude is absent, the
    // first three lookups pass and the message names home_einclude rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
