/*
 * Builds and holds typed references to the activity_exchange_info view tree: a FrameLayout root
 * and twelve child views found by ID, among them a RecyclerView and a ConsecutiveScrollerLayout.
 * inflate creates the tree and hands it to bind, and bind can also be called on a tree the caller
 * already has. bind looks up the views in a fixed order and stops at the first one that is absent,
 * so a successful return means every field refers to a real view. Nothing here configures the
 * views; callers set text, adapters and listeners after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoImageView;

public final class ActivityExchangeInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its FrameLayout type matches the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView einBg;

  @NonNull
  public final SubmitTextView einBtn;

  @NonNull
  public final SuperTextView einBtn2;

  @NonNull
  public final TextView einCountTxt;

  @NonNull
  public final TextView einHintTxt;

  @NonNull
  public final AutoImageView einLogoPic;

  @NonNull
  public final LinearLayout einNoLayout;

  @NonNull
  public final TextView einNoTxt;

  /**
   * Only the reference is kept: no adapter or layout manager is set in this class, so the caller
   * must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView einRecyclerView;

  /**
   * Held as its own library type so callers can use its scrolling API directly, without casting a
   * plain View.
   */
  @NonNull
  public final ConsecutiveScrollerLayout einScrollLayout;

  @NonNull
  public final TextView einTimeTxt;

  @NonNull
  public final TextView einTypeTxt;

  private ActivityExchangeInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView einBg,
      @NonNull SubmitTextView einBtn, @NonNull SuperTextView einBtn2,
      @NonNull TextView einCountTxt, @NonNull TextView einHintTxt,
      @NonNull AutoImageView einLogoPic, @NonNull LinearLayout einNoLayout,
      @NonNull TextView einNoTxt, @NonNull RecyclerView einRecyclerView,
      @NonNull ConsecutiveScrollerLayout einScrollLayout, @NonNull TextView einTimeTxt,
      @NonNull TextView einTypeTxt) {
    this.rootView = rootView;
    this.einBg = einBg;
    this.einBtn = einBtn;
    this.einBtn2 = einBtn2;
    this.einCountTxt = einCountTxt;
    this.einHintTxt = einHintTxt;
    this.einLogoPic = einLogoPic;
    this.einNoLayout = einNoLayout;
    this.einNoTxt = einNoTxt;
    this.einRecyclerView = einRecyclerView;
    this.einScrollLayout = einScrollLayout;
    this.einTimeTxt = einTimeTxt;
    this.einTypeTxt = einTypeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_* attributes have no parent to be
    // resolved against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_exchange_info, parent, false);
    if (attachToParent) {
      // parent may be null per its annotation, but attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a view is missing the break leaves it holding
    // that view's ID; e.g. if ein_noTxt is absent, the first seven lookups succeed and the error
    // names ein_noTxt.
    missingId: {
      id = R.id.ein_bg;
      ImageView einBg = rootView.findViewById(id);
      if (einBg == null) {
        break missingId;
      }

      id = R.id.ein_btn;
      SubmitTextView einBtn = rootView.findViewById(id);
      if (einBtn == null) {
        break missingId;
      }

      id = R.id.ein_btn2;
      SuperTextView einBtn2 = rootView.findViewById(id);
      if (einBtn2 == null) {
        break missingId;
      }

      // Resource IDs are matched exactly, so the layout must spell this one with the capital C;
      // any other spelling makes the lookup return null and bind throw.
      id = R.id.ein_CountTxt;
      TextView einCountTxt = rootView.findViewById(id);
      if (einCountTxt == null) {
        break missingId;
      }

      id = R.id.ein_hintTxt;
      TextView einHintTxt = rootView.findViewById(id);
      if (einHintTxt == null) {
        break missingId;
      }

      id = R.id.ein_logoPic;
      AutoImageView einLogoPic = rootView.findViewById(id);
      if (einLogoPic == null) {
        break missingId;
      }

      id = R.id.ein_noLayout;
      LinearLayout einNoLayout = rootView.findViewById(id);
      if (einNoLayout == null) {
        break missingId;
      }

      id = R.id.ein_noTxt;
      TextView einNoTxt = rootView.findViewById(id);
      if (einNoTxt == null) {
        break missingId;
      }

      id = R.id.ein_recyclerView;
      RecyclerView einRecyclerView = rootView.findViewById(id);
      if (einRecyclerView == null) {
        break missingId;
      }

      id = R.id.ein_scrollLayout;
      ConsecutiveScrollerLayout einScrollLayout = rootView.findViewById(id);
      if (einScrollLayout == null) {
        break missingId;
      }

      id = R.id.ein_timeTxt;
      TextView einTimeTxt = rootView.findViewById(id);
      if (einTimeTxt == null) {
        break missingId;
      }

      id = R.id.ein_typeTxt;
      TextView einTypeTxt = rootView.findViewById(id);
      if (einTypeTxt == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; any other root type fails here with
      // ClassCastException after all twelve lookups have succeeded.
      return new ActivityExchangeInfoBinding((FrameLayout) rootView, einBg, einBtn, einBtn2,
          einCountTxt, einHintTxt, einLogoPic, einNoLayout, einNoTxt, einRecyclerView,
          einScrollLayout, einTimeTxt, einTypeTxt);
    }
    // Runs only when a break left the block; the numeric ID is turned into its resource name so
    // the NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
