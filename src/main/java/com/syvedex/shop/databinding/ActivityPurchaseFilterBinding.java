/*
 * Binds the purchase-filter layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_purchase_filter and hands its root to bind. bind finds each required child by
 * id, checks it and passes them all to the private constructor. The result holds the root and its
 * children as final fields, so callers read views from it instead of calling findViewById again.
 * bind needs the root itself to be a FrameLayout and every listed id to be present; the first
 * absent id stops the lookups and is named in a NullPointerException.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

/**
 * 采购单筛选
 */
public final class ActivityPurchaseFilterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the very view bind was given, so it is the
   * same object as pfRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pfClose;

  @NonNull
  public final SubmitTextView pfDownBtn;

  @NonNull
  public final TextView pfEndTimeTxt;

  @NonNull
  public final LinearLayoutCompat pfFilterRootLayout;

  @NonNull
  public final TextView pfResetBtn;

  /**
   * Not found by id: bind fills it with the root cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout pfRootLayout;

  @NonNull
  public final TextView pfStartTimeTxt;

  @NonNull
  public final TextView pfTime1Txt;

  @NonNull
  public final TextView pfTime3Txt;

  @NonNull
  public final TextView pfTime6Txt;

  /**
   * plBuyState1 through plBuyState5 are looked up one by one, in that order and after the time
   * fields, so a layout missing several of them reports only the first missing one.
   */
  @NonNull
  public final TextView plBuyState1;

  @NonNull
  public final TextView plBuyState2;

  @NonNull
  public final TextView plBuyState3;

  @NonNull
  public final TextView plBuyState4;

  @NonNull
  public final TextView plBuyState5;

  /**
   * Private, so bind is the only path that builds an instance, and only after every view has been
   * found non-null.
   */
  private ActivityPurchaseFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView pfClose,
      @NonNull SubmitTextView pfDownBtn, @NonNull TextView pfEndTimeTxt,
      @NonNull LinearLayoutCompat pfFilterRootLayout, @NonNull TextView pfResetBtn,
      @NonNull FrameLayout pfRootLayout, @NonNull TextView pfStartTimeTxt,
      @NonNull TextView pfTime1Txt, @NonNull TextView pfTime3Txt, @NonNull TextView pfTime6Txt,
      @NonNull TextView plBuyState1, @NonNull TextView plBuyState2, @NonNull TextView plBuyState3,
      @NonNull TextView plBuyState4, @NonNull TextView plBuyState5) {
    this.rootView = rootView;
    this.pfClose = pfClose;
    this.pfDownBtn = pfDownBtn;
    this.pfEndTimeTxt = pfEndTimeTxt;
    this.pfFilterRootLayout = pfFilterRootLayout;
    this.pfResetBtn = pfResetBtn;
    this.pfRootLayout = pfRootLayout;
    this.pfStartTimeTxt = pfStartTimeTxt;
    this.pfTime1Txt = pfTime1Txt;
    this.pfTime3Txt = pfTime3Txt;
    this.pfTime6Txt = pfTime6Txt;
    this.plBuyState1 = plBuyState1;
    this.plBuyState2 = plBuyState2;
    this.plBuyState3 = plBuyState3;
    this.plBuyState4 = plBuyState4;
    this.plBuyState5 = plBuyState5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always with attach false;
    // attaching is done by hand below so bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_purchase_filter, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pf_close;
      ImageView pfClose = rootView.findViewById(id);
      if (pfClose == null) {
        break missingId;
      }

      id = R.id.pf_downBtn;
      SubmitTextView pfDownBtn = rootView.findViewById(id);
      if (pfDownBtn == null) {
        break missingId;
      }

      id = R.id.pf_endTimeTxt;
      TextView pfEndTimeTxt = rootView.findViewById(id);
      if (pfEndTimeTxt == null) {
        break missingId;
      }

      id = R.id.pf_filterRootLayout;
      LinearLayoutCompat pfFilterRootLayout = rootView.findViewById(id);
      if (pfFilterRootLayout == null) {
        break missingId;
      }

      id = R.id.pf_resetBtn;
      TextView pfResetBtn = rootView.findViewById(id);
      if (pfResetBtn == null) {
        break missingId;
      }

      // The root is taken as the FrameLayout itself rather than searched for, so bind throws
      // ClassCastException when handed any other view class.
      FrameLayout pfRootLayout = (FrameLayout) rootView;

      id = R.id.pf_startTimeTxt;
      TextView pfStartTimeTxt = rootView.findViewById(id);
      if (pfStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.pf_time1Txt;
      TextView pfTime1Txt = rootView.findViewById(id);
      if (pfTime1Txt == null) {
        break missingId;
      }

      id = R.id.pf_time3Txt;
      TextView pfTime3Txt = rootView.findViewById(id);
      if (pfTime3Txt == null) {
        break missingId;
      }

      id = R.id.pf_time6Txt;
      TextView pfTime6Txt = rootView.findViewById(id);
      if (pfTime6Txt == null) {
        break missingId;
      }

      id = R.id.pl_buyState1;
      TextView plBuyState1 = rootView.findViewById(id);
      if (plBuyState1 == null) {
        break missingId;
      }

      id = R.id.pl_buyState2;
      TextView plBuyState2 = rootView.findViewById(id);
      if (plBuyState2 == null) {
        break missingId;
      }

      id = R.id.pl_buyState3;
      TextView plBuyState3 = rootView.findViewById(id);
      if (plBuyState3 == null) {
        break missingId;
      }

      id = R.id.pl_buyState4;
      TextView plBuyState4 = rootView.findViewById(id);
      if (plBuyState4 == null) {
        break missingId;
      }

      id = R.id.pl_buyState5;
      TextView plBuyState5 = rootView.findViewById(id);
      if (plBuyState5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; a view found under an id but of
      // another class fails earlier, with ClassCastException at its assignment, not through
      // missingId.
      return new ActivityPurchaseFilterBinding((FrameLayout) rootView, pfClose, pfDownBtn,
          pfEndTimeTxt, pfFilterRootLayout, pfResetBtn, pfRootLayout, pfStartTimeTxt, pfTime1Txt,
          pfTime3Txt, pfTime6Txt, plBuyState1, plBuyState2, plBuyState3, plBuyState4, plBuyState5);
    }
    // id still holds the last id tried, which is the missing one: if pf_close is present but
    // pf_downBtn is not, the message ends in id/pf_downBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
