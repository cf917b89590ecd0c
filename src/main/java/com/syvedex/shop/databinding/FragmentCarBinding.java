/*
 * Inflates or wraps the fragment_car layout and keeps typed references to ten views found under
 * its ConstraintLayout root. inflate leads to bind, which looks each view up by ID in a fixed
 * order and builds the instance only once every one was found. The include at carInclude is not
 * stored as a raw view: its root is passed to LayoutListBinding.bind, so callers reach its
 * children through a nested binding.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.databinding.LayoutListBinding;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.base.widget.other.MyToolBar;
import com.syvedex.shop.R;

public final class FragmentCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View carBottom;

  @NonNull
  public final CheckBox carBox;

  @NonNull
  public final LinearLayout carBoxLayout;

  @NonNull
  public final SubmitTextView carBuyBtn;

  @NonNull
  public final SwipeRefreshLayout carEmptyRL;

  @NonNull
  public final RecyclerView carEmptyRV;

  /**
   * Nested binding for the included layout, built in bind from the view found under
   * R.id.carInclude.
   */
  @NonNull
  public final LayoutListBinding carInclude;

  @NonNull
  public final View carLine;

  @NonNull
  public final TextView carPriceTxt;

  @NonNull
  public final MyToolBar carToolBar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentCarBinding(@NonNull ConstraintLayout rootView, @NonNull View carBottom,
      @NonNull CheckBox carBox, @NonNull LinearLayout carBoxLayout,
      @NonNull SubmitTextView carBuyBtn, @NonNull SwipeRefreshLayout carEmptyRL,
      @NonNull RecyclerView carEmptyRV, @NonNull LayoutListBinding carInclude,
      @NonNull View carLine, @NonNull TextView carPriceTxt, @NonNull MyToolBar carToolBar) {
    this.rootView = rootView;
    this.carBottom = carBottom;
    this.carBox = carBox;
    this.carBoxLayout = carBoxLayout;
    this.carBuyBtn = carBuyBtn;
    this.carEmptyRL = carEmptyRL;
    this.carEmptyRV = carEmptyRV;
    this.carInclude = carInclude;
    this.carLine = carLine;
    this.carPriceTxt = carPriceTxt;
    this.carToolBar = carToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the failed view and
    // skips all later lookups; for example, a layout lacking carBuyBtn reports R.id.carBuyBtn even
    // if carEmptyRL is also missing.
    missingId: {
      id = R.id.carBottom;
      View carBottom = rootView.findViewById(id);
      if (carBottom == null) {
        break missingId;
      }

      id = R.id.carBox;
      CheckBox carBox = rootView.findViewById(id);
      if (carBox == null) {
        break missingId;
      }

      id = R.id.carBoxLayout;
      LinearLayout carBoxLayout = rootView.findViewById(id);
      if (carBoxLayout == null) {
        break missingId;
      }

      id = R.id.carBuyBtn;
      SubmitTextView carBuyBtn = rootView.findViewById(id);
      if (carBuyBtn == null) {
        break missingId;
      }

      id = R.id.carEmptyRL;
      SwipeRefreshLayout carEmptyRL = rootView.findViewById(id);
      if (carEmptyRL == null) {
        break missingId;
      }

      id = R.id.carEmptyRV;
      RecyclerView carEmptyRV = rootView.findViewById(id);
      if (carEmptyRV == null) {
        break missingId;
      }

      id = R.id.carInclude;
      View carInclude = rootView.findViewById(id);
      if (carInclude == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing include is reported under
      // R.id.carInclude before LayoutListBinding.bind is reached.
      LayoutListBinding binding_carInclude = LayoutListBinding.bind(carInclude);

      id = R.id.carLine;
      View carLine = rootView.findViewById(id);
      if (carLine == null) {
        break missingId;
      }

      id = R.id.carPriceTxt;
      TextView carPriceTxt = rootView.findViewById(id);
      if (carPriceTxt == null) {
        break missingId;
      }

      id = R.id.carToolBar;
      MyToolBar carToolBar = rootView.findViewById(id);
      if (carToolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCarBinding((ConstraintLayout) rootView, carBottom, carBox, carBoxLayout,
          carBuyBtn, carEmptyRL, carEmptyRV, binding_carInclude, carLine, carPriceTxt, carToolBar);
    }
    // getResourceName converts the last id tried into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
