/*
 * Holds typed references to the views of layout activity_about. Both inflate methods inflate that
 * layout and pass its root to bind. bind looks up eleven child views by id in a fixed order and
 * calls the private constructor only when all of them are found. Otherwise it stops at the first
 * absent id and throws a NullPointerException naming that view. getRoot hands back the
 * LinearLayout root that the instance was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobike.library.MobikeView;
import com.syvedex.shop.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
   * so a root of any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutBahTxt;

  @NonNull
  public final MobikeView aboutEggLayout;

  @NonNull
  public final TextView aboutEggTxt;

  @NonNull
  public final ImageView aboutLogoPic;

  @NonNull
  public final ConstraintLayout aboutPermissionLayout;

  @NonNull
  public final ConstraintLayout aboutPhoneLayout;

  @NonNull
  public final TextView aboutVersionTxt;

  @NonNull
  public final ConstraintLayout aboutViersionLayout;

  @NonNull
  public final ConstraintLayout aboutWechatLayout;

  @NonNull
  public final ConstraintLayout aboutXyLayout;

  @NonNull
  public final ConstraintLayout aboutZcLayout;

  /**
   * Private, so the only way to get an instance is through bind, and bind calls this only after
   * every lookup has returned a non-null view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutBahTxt,
      @NonNull MobikeView aboutEggLayout, @NonNull TextView aboutEggTxt,
      @NonNull ImageView aboutLogoPic, @NonNull ConstraintLayout aboutPermissionLayout,
      @NonNull ConstraintLayout aboutPhoneLayout, @NonNull TextView aboutVersionTxt,
      @NonNull ConstraintLayout aboutViersionLayout, @NonNull ConstraintLayout aboutWechatLayout,
      @NonNull ConstraintLayout aboutXyLayout, @NonNull ConstraintLayout aboutZcLayout) {
    this.rootView = rootView;
    this.aboutBahTxt = aboutBahTxt;
    this.aboutEggLayout = aboutEggLayout;
    this.aboutEggTxt = aboutEggTxt;
    this.aboutLogoPic = aboutLogoPic;
    this.aboutPermissionLayout = aboutPermissionLayout;
    this.aboutPhoneLayout = aboutPhoneLayout;
    this.aboutVersionTxt = aboutVersionTxt;
    this.aboutViersionLayout = aboutViersionLayout;
    this.aboutWechatLayout = aboutWechatLayout;
    this.aboutXyLayout = aboutXyLayout;
    this.aboutZcLayout = aboutZcLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent. The parent, when given, only supplies layout parameters, and the root is then
    // added by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if about_bahTxt and about_eggLayout are found but about_eggTxt is not, id still
    // holds about_eggTxt's id on leaving, and the eight later views are never searched.
    missingId: {
      id = R.id.about_bahTxt;
      TextView aboutBahTxt = rootView.findViewById(id);
      if (aboutBahTxt == null) {
        break missingId;
      }

      id = R.id.about_eggLayout;
      MobikeView aboutEggLayout = rootView.findViewById(id);
      if (aboutEggLayout == null) {
        break missingId;
      }

      id = R.id.about_eggTxt;
      TextView aboutEggTxt = rootView.findViewById(id);
      if (aboutEggTxt == null) {
        break missingId;
      }

      id = R.id.about_logoPic;
      ImageView aboutLogoPic = rootView.findViewById(id);
      if (aboutLogoPic == null) {
        break missingId;
      }

      id = R.id.about_permissionLayout;
      ConstraintLayout aboutPermissionLayout = rootView.findViewById(id);
      if (aboutPermissionLayout == null) {
        break missingId;
      }

      id = R.id.about_phoneLayout;
      ConstraintLayout aboutPhoneLayout = rootView.findViewById(id);
      if (aboutPhoneLayout == null) {
        break missingId;
      }

      id = R.id.about_versionTxt;
      TextView aboutVersionTxt = rootView.findViewById(id);
      if (aboutVersionTxt == null) {
        break missingId;
      }

      id = R.id.about_viersionLayout;
      ConstraintLayout aboutViersionLayout = rootView.findViewById(id);
      if (aboutViersionLayout == null) {
        break missingId;
      }

      id = R.id.about_wechatLayout;
      ConstraintLayout aboutWechatLayout = rootView.findViewById(id);
      if (aboutWechatLayout == null) {
        break missingId;
      }

      id = R.id.about_xyLayout;
      ConstraintLayout aboutXyLayout = rootView.findViewById(id);
      if (aboutXyLayout == null) {
        break missingId;
      }

      id = R.id.about_zcLayout;
      ConstraintLayout aboutZcLayout = rootView.findViewById(id);
      if (aboutZcLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. Each findViewById result is cast to its
      // declared type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException instead of a missing-view error.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutBahTxt, aboutEggLayout,
          aboutEggTxt, aboutLogoPic, aboutPermissionLayout, aboutPhoneLayout, aboutVersionTxt,
          aboutViersionLayout, aboutWechatLayout, aboutXyLayout, aboutZcLayout);
    }
    // The name has the form package:type/entry, for example com.syvedex.shop:id/about_zcLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
