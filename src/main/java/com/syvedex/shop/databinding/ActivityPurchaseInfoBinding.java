/*
 * Binds the purchase-detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_purchase_info and hands the root to bind, which finds each child by id in a
 * fixed order and feeds them all to the private constructor. The root must be a
 * LinearLayoutCompat. Its children include text fields, two buttons, an empty-state layout and
 * RecyclerView, a PhotoListView, a PurachaseView and plBottomLayout. Every field is final and
 * non-null once built, and a missing id aborts the whole bind instead of yielding a partial
 * object.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.photo.PhotoListView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.PurachaseView;

/**
 * 采购单详情
 */
public final class ActivityPurchaseInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view passed to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView piAddress2Txt;

  @NonNull
  public final TextView piBtn1;

  @NonNull
  public final TextView piBtn2;

  /**
   * piBuyListEmptyLayout, piBuyListRv and piBuyListTxt are separate required views; bind needs
   * each of them, so none can be left out of the layout.
   */
  @NonNull
  public final LinearLayout piBuyListEmptyLayout;

  @NonNull
  public final RecyclerView piBuyListRv;

  @NonNull
  public final TextView piBuyListTxt;

  @NonNull
  public final TextView piFpTxt;

  @NonNull
  public final TextView piPeopleNameTxt;

  @NonNull
  public final TextView piPeoplePhoneTxt;

  @NonNull
  public final TextView piPicEmptyTxt;

  /**
   * Typed as PhotoListView, so a view of another class under pi_picListView fails the assignment
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final PhotoListView piPicListView;

  @NonNull
  public final TextView piPriceTxt;

  @NonNull
  public final TextView piSfDateTxt;

  @NonNull
  public final TextView piTitle2Txt;

  @NonNull
  public final TextView piToCpTxt;

  @NonNull
  public final TextView piToGysTxt;

  @NonNull
  public final TextView piToSmTxt;

  /**
   * Declared as PurachaseView; bind assigns the pi_view lookup into this type, so the layout must
   * place that class, or a subclass, under the id.
   */
  @NonNull
  public final PurachaseView piView;

  /**
   * Uses the pl prefix while the other children here use pi; it is still looked up by
   * R.id.pl_bottomLayout like every other child.
   */
  @NonNull
  public final LinearLayoutCompat plBottomLayout;

  /**
   * Private, so instances exist only through bind, with each argument already checked non-null.
   */
  private ActivityPurchaseInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView piAddress2Txt, @NonNull TextView piBtn1, @NonNull TextView piBtn2,
      @NonNull LinearLayout piBuyListEmptyLayout, @NonNull RecyclerView piBuyListRv,
      @NonNull TextView piBuyListTxt, @NonNull TextView piFpTxt, @NonNull TextView piPeopleNameTxt,
      @NonNull TextView piPeoplePhoneTxt, @NonNull TextView piPicEmptyTxt,
      @NonNull PhotoListView piPicListView, @NonNull TextView piPriceTxt,
      @NonNull TextView piSfDateTxt, @NonNull TextView piTitle2Txt, @NonNull TextView piToCpTxt,
      @NonNull TextView piToGysTxt, @NonNull TextView piToSmTxt, @NonNull PurachaseView piView,
      @NonNull LinearLayoutCompat plBottomLayout) {
    this.rootView = rootView;
    this.piAddress2Txt = piAddress2Txt;
    this.piBtn1 = piBtn1;
    this.piBtn2 = piBtn2;
    this.piBuyListEmptyLayout = piBuyListEmptyLayout;
    this.piBuyListRv = piBuyListRv;
    this.piBuyListTxt = piBuyListTxt;
    this.piFpTxt = piFpTxt;
    this.piPeopleNameTxt = piPeopleNameTxt;
    this.piPeoplePhoneTxt = piPeoplePhoneTxt;
    this.piPicEmptyTxt = piPicEmptyTxt;
    this.piPicListView = piPicListView;
    this.piPriceTxt = piPriceTxt;
    this.piSfDateTxt = piSfDateTxt;
    this.piTitle2Txt = piTitle2Txt;
    this.piToCpTxt = piToCpTxt;
    this.piToGysTxt = piToGysTxt;
    this.piToSmTxt = piToSmTxt;
    this.piView = piView;
    this.plBottomLayout = plBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added afterwards, which
    // needs parent to be non-null, and bind still receives the root rather than parent.
    View root = inflater.inflate(R.layout.activity_purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from pi_address2Txt to pl_bottomLayout; the first null result decides the
      // reported id, so reordering them changes which view is named when several are absent.
      id = R.id.pi_address2Txt;
      TextView piAddress2Txt = rootView.findViewById(id);
      if (piAddress2Txt == null) {
        break missingId;
      }

      id = R.id.pi_btn1;
      TextView piBtn1 = rootView.findViewById(id);
      if (piBtn1 == null) {
        break missingId;
      }

      id = R.id.pi_btn2;
      TextView piBtn2 = rootView.findViewById(id);
      if (piBtn2 == null) {
        break missingId;
      }

      id = R.id.pi_buyListEmptyLayout;
      LinearLayout piBuyListEmptyLayout = rootView.findViewById(id);
      if (piBuyListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.pi_buyListRv;
      RecyclerView piBuyListRv = rootView.findViewById(id);
      if (piBuyListRv == null) {
        break missingId;
      }

      id = R.id.pi_buyListTxt;
      TextView piBuyListTxt = rootView.findViewById(id);
      if (piBuyListTxt == null) {
        break missingId;
      }

      id = R.id.pi_fpTxt;
      TextView piFpTxt = rootView.findViewById(id);
      if (piFpTxt == null) {
        break missingId;
      }

      id = R.id.pi_peopleNameTxt;
      TextView piPeopleNameTxt = rootView.findViewById(id);
      if (piPeopleNameTxt == null) {
        break missingId;
      }

      id = R.id.pi_peoplePhoneTxt;
      TextView piPeoplePhoneTxt = rootView.findViewById(id);
      if (piPeoplePhoneTxt == null) {
        break missingId;
      }

      id = R.id.pi_picEmptyTxt;
      TextView piPicEmptyTxt = rootView.findViewById(id);
      if (piPicEmptyTxt == null) {
        break missingId;
      }

      id = R.id.pi_picListView;
      PhotoListView piPicListView = rootView.findViewById(id);
      if (piPicListView == null) {
        break missingId;
      }

      id = R.id.pi_priceTxt;
      TextView piPriceTxt = rootView.findViewById(id);
      if (piPriceTxt == null) {
        break missingId;
      }

      id = R.id.pi_sfDateTxt;
      TextView piSfDateTxt = rootView.findViewById(id);
      if (piSfDateTxt == null) {
        break missingId;
      }

      id = R.id.pi_title2Txt;
      TextView piTitle2Txt = rootView.findViewById(id);
      if (piTitle2Txt == null) {
        break missingId;
      }

      id = R.id.pi_toCpTxt;
      TextView piToCpTxt = rootView.findViewById(id);
      if (piToCpTxt == null) {
        break missingId;
      }

      id = R.id.pi_toGysTxt;
      TextView piToGysTxt = rootView.findViewById(id);
      if (piToGysTxt == null) {
        break missingId;
      }

      id = R.id.pi_toSmTxt;
      TextView piToSmTxt = rootView.findViewById(id);
      if (piToSmTxt == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so pi_view resolves even when
      // nested inside other containers.
      id = R.id.pi_view;
      PurachaseView piView = rootView.findViewById(id);
      if (piView == null) {
        break missingId;
      }

      id = R.id.pl_bottomLayout;
      LinearLayoutCompat plBottomLayout = rootView.findViewById(id);
      if (plBottomLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPurchaseInfoBinding((LinearLayoutCompat) rootView, piAddress2Txt, piBtn1,
          piBtn2, piBuyListEmptyLayout, piBuyListRv, piBuyListTxt, piFpTxt, piPeopleNameTxt,
          piPeoplePhoneTxt, piPicEmptyTxt, piPicListView, piPriceTxt, piSfDateTxt, piTitle2Txt,
          piToCpTxt, piToGysTxt, piToSmTxt, piView, plBottomLayout);
    }
    // For a layout lacking only pi_priceTxt, eleven lookups succeed, id is R.id.pi_priceTxt at the
    // break, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
