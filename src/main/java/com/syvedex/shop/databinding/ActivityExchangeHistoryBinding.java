/*
 * Inflates or adopts the activity_exchange_history view tree and holds final references to its
 * LinearLayout root, a TabLayout and a ViewPager. bind looks up both IDs in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvedex.shop.R;

public final class ActivityExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the references are held; no pager adapter is set and the tabs are not linked to the pager
   * here, so callers do that wiring.
   */
  @NonNull
  public final TabLayout ehTabLayout;

  @NonNull
  public final ViewPager ehVp;

  private ActivityExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout ehTabLayout, @NonNull ViewPager ehVp) {
    this.rootView = rootView;
    this.ehTabLayout = ehTabLayout;
    this.ehVp = ehVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the new root, not the parent, is returned for bind to
    // search; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the missing ID; if both views are absent, only
    // eh_tabLayout is reported.
    missingId: {
      id = R.id.eh_tabLayout;
      TabLayout ehTabLayout = rootView.findViewById(id);
      if (ehTabLayout == null) {
        break missingId;
      }

      id = R.id.eh_vp;
      ViewPager ehVp = rootView.findViewById(id);
      if (ehVp == null) {
        break missingId;
      }

      return new ActivityExchangeHistoryBinding((LinearLayout) rootView, ehTabLayout, ehVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
