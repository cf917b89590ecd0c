/*
 * Inflates or wraps the fragment_home layout and holds typed references to ten views under a
 * FrameLayout root. Both inflate overloads hand the inflated root to bind, which looks up each ID
 * in a fixed order and builds the instance only once all are found, so every field is non-null.
 * The include found at home_include is wrapped by LayoutListBinding.bind and exposed as that
 * nested binding rather than as a plain view. The first missing ID stops the search and is
 * reported in a NullPointerException.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.databinding.LayoutListBinding;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.ShopFilterView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView homeHeaderSearchBtn;

  @NonNull
  public final EditText homeHeaderSearchEdit;

  @NonNull
  public final TextView homeHeaderSearchTxt;

  /**
   * Nested binding over the included layout, so its children are reached through it rather than by
   * further lookups here.
   */
  @NonNull
  public final LayoutListBinding homeInclude;

  @NonNull
  public final SuperTextView homeNoLoginBtn;

  @NonNull
  public final FrameLayout homeNoLoginLayout;

  @NonNull
  public final View homeStatusView;

  @NonNull
  public final ShopFilterView homeTopFilterView;

  @NonNull
  public final ConstraintLayout homeTopSearchLayout;

  @NonNull
  public final LinearLayout homeTopSearchRootLayout;

  /**
   * Private: only bind creates instances, after all ten lookups succeed.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView homeHeaderSearchBtn, @NonNull EditText homeHeaderSearchEdit,
      @NonNull TextView homeHeaderSearchTxt, @NonNull LayoutListBinding homeInclude,
      @NonNull SuperTextView homeNoLoginBtn, @NonNull FrameLayout homeNoLoginLayout,
      @NonNull View homeStatusView, @NonNull ShopFilterView homeTopFilterView,
      @NonNull ConstraintLayout homeTopSearchLayout,
      @NonNull LinearLayout homeTopSearchRootLayout) {
    this.rootView = rootView;
    this.homeHeaderSearchBtn = homeHeaderSearchBtn;
    this.homeHeaderSearchEdit = homeHeaderSearchEdit;
    this.homeHeaderSearchTxt = homeHeaderSearchTxt;
    this.homeInclude = homeInclude;
    this.homeNoLoginBtn = homeNoLoginBtn;
    this.homeNoLoginLayout = homeNoLoginLayout;
    this.homeStatusView = homeStatusView;
    this.homeTopFilterView = homeTopFilterView;
    this.homeTopSearchLayout = homeTopSearchLayout;
    this.homeTopSearchRootLayout = homeTopSearchRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false the call returns the layout root, which bind searches; the
    // parent, when given, only resolves layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent fails, as addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a break leaves it on the view that was missing; for
    // example, if home_noLoginBtn is absent, the three header views and the include have already
    // been found, and id is R.id.home_noLoginBtn.
    missingId: {
      id = R.id.home_headerSearchBtn;
      SuperTextView homeHeaderSearchBtn = rootView.findViewById(id);
      if (homeHeaderSearchBtn == null) {
        break missingId;
      }

      id = R.id.home_headerSearchEdit;
      EditText homeHeaderSearchEdit = rootView.findViewById(id);
      if (homeHeaderSearchEdit == null) {
        break missingId;
      }

      id = R.id.home_headerSearchTxt;
      TextView homeHeaderSearchTxt = rootView.findViewById(id);
      if (homeHeaderSearchTxt == null) {
        break missingId;
      }

      id = R.id.home_include;
      View homeInclude = rootView.findViewById(id);
      if (homeInclude == null) {
        break missingId;
      }
      // Done right after the null check, so the include's own ID is reported if it is missing
      // before LayoutListBinding.bind sees it.
      LayoutListBinding binding_homeInclude = LayoutListBinding.bind(homeInclude);

      id = R.id.home_noLoginBtn;
      SuperTextView homeNoLoginBtn = rootView.findViewById(id);
      if (homeNoLoginBtn == null) {
        break missingId;
      }

      id = R.id.home_noLoginLayout;
      FrameLayout homeNoLoginLayout = rootView.findViewById(id);
      if (homeNoLoginLayout == null) {
        break missingId;
      }

      id = R.id.home_statusView;
      View homeStatusView = rootView.findViewById(id);
      if (homeStatusView == null) {
        break missingId;
      }

      id = R.id.home_topFilterView;
      ShopFilterView homeTopFilterView = rootView.findViewById(id);
      if (homeTopFilterView == null) {
        break missingId;
      }

      id = R.id.home_topSearchLayout;
      ConstraintLayout homeTopSearchLayout = rootView.findViewById(id);
      if (homeTopSearchLayout == null) {
        break missingId;
      }

      id = R.id.home_topSearchRootLayout;
      LinearLayout homeTopSearchRootLayout = rootView.findViewById(id);
      if (homeTopSearchRootLayout == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((FrameLayout) rootView, homeHeaderSearchBtn, homeHeaderSearchEdit,
          homeHeaderSearchTxt, binding_homeInclude, homeNoLoginBtn, homeNoLoginLayout, homeStatusView,
          homeTopFilterView, homeTopSearchLayout, homeTopSearchRootLayout);
    }
    // getResourceName makes the failed id readable for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
