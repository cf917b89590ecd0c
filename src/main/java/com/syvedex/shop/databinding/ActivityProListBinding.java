/*
 * Binds the activity_pro_list layout, rooted in a LinearLayout, to eight typed fields including a
 * SwipeRefreshLayout and a RecyclerView. inflate loads the layout and passes the root to bind,
 * which looks up each id in a fixed order. If all are found, bind casts the root and builds the
 * instance through the private constructor; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;

public final class ActivityProListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.pro_list_bg1 and only
   * requires it to exist.
   */
  @NonNull
  public final View proListBg1;

  @NonNull
  public final ImageView proListBg2;

  @NonNull
  public final TextView proListCountTxt;

  @NonNull
  public final TextView proListDownTxt;

  @NonNull
  public final TextView proListRealTxt;

  @NonNull
  public final SwipeRefreshLayout proListRefreshLayout;

  @NonNull
  public final RecyclerView proListRv;

  @NonNull
  public final LinearLayout proListTopBg1;

  /**
   * Called only from bind, after all eight views were checked, so each final field is non-null for
   * the instance's lifetime.
   */
  private ActivityProListBinding(@NonNull LinearLayout rootView, @NonNull View proListBg1,
      @NonNull ImageView proListBg2, @NonNull TextView proListCountTxt,
      @NonNull TextView proListDownTxt, @NonNull TextView proListRealTxt,
      @NonNull SwipeRefreshLayout proListRefreshLayout, @NonNull RecyclerView proListRv,
      @NonNull LinearLayout proListTopBg1) {
    this.rootView = rootView;
    this.proListBg1 = proListBg1;
    this.proListBg2 = proListBg2;
    this.proListCountTxt = proListCountTxt;
    this.proListDownTxt = proListDownTxt;
    this.proListRealTxt = proListRealTxt;
    this.proListRefreshLayout = proListRefreshLayout;
    this.proListRv = proListRv;
    this.proListTopBg1 = proListTopBg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind expects;
    // parent only lends layout params, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_pro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break leaves the block with id set to the lookup that failed. Example: if both
    // pro_list_refreshLayout and pro_list_rv are absent, the break fires at
    // pro_list_refreshLayout, since it is looked up first, and only that id is named.
    missingId: {
      id = R.id.pro_list_bg1;
      View proListBg1 = rootView.findViewById(id);
      if (proListBg1 == null) {
        break missingId;
      }

      id = R.id.pro_list_bg2;
      // The typed assignment casts the found view, so a non-ImageView under this id throws
      // ClassCastException instead of reaching the break.
      ImageView proListBg2 = rootView.findViewById(id);
      if (proListBg2 == null) {
        break missingId;
      }

      id = R.id.pro_list_countTxt;
      TextView proListCountTxt = rootView.findViewById(id);
      if (proListCountTxt == null) {
        break missingId;
      }

      id = R.id.pro_list_downTxt;
      TextView proListDownTxt = rootView.findViewById(id);
      if (proListDownTxt == null) {
        break missingId;
      }

      id = R.id.pro_list_realTxt;
      TextView proListRealTxt = rootView.findViewById(id);
      if (proListRealTxt == null) {
        break missingId;
      }

      id = R.id.pro_list_refreshLayout;
      SwipeRefreshLayout proListRefreshLayout = rootView.findViewById(id);
      if (proListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pro_list_rv;
      RecyclerView proListRv = rootView.findViewById(id);
      if (proListRv == null) {
        break missingId;
      }

      id = R.id.pro_list_top_bg1;
      LinearLayout proListTopBg1 = rootView.findViewById(id);
      if (proListTopBg1 == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the LinearLayout cast comes after them, so
      // a missing view is reported first.
      return new ActivityProListBinding((LinearLayout) rootView, proListBg1, proListBg2,
          proListCountTxt, proListDownTxt, proListRealTxt, proListRefreshLayout, proListRv,
          proListTopBg1);
    }
    // getResourceName gives the id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
