/*
 * Gives typed access to the five child views of the activity_shop_web layout, among them a
 * WebView, a back image and a state view. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a root that already holds this layout. bind looks each
 * view up by id and throws before building the object if any is absent, so a returned instance
 * never holds a null field.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.ShopStateView;

public final class ActivityShopWebBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out by getRoot; bind casts the given root to
   * LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webBackPic;

  @NonNull
  public final View webBar;

  @NonNull
  public final LinearLayout webStateLayout;

  @NonNull
  public final ShopStateView webStateView;

  @NonNull
  public final WebView webView;

  private ActivityShopWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView webBackPic,
      @NonNull View webBar, @NonNull LinearLayout webStateLayout,
      @NonNull ShopStateView webStateView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webBackPic = webBackPic;
    this.webBar = webBar;
    this.webStateLayout = webStateLayout;
    this.webStateView = webStateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so inflate returns the layout's own root rather than the parent,
    // which is what bind needs, while a non-null parent still supplies layout parameters;
    // attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.webBackPic;
      ImageView webBackPic = rootView.findViewById(id);
      if (webBackPic == null) {
        break missingId;
      }

      id = R.id.webBar;
      View webBar = rootView.findViewById(id);
      if (webBar == null) {
        break missingId;
      }

      id = R.id.webStateLayout;
      LinearLayout webStateLayout = rootView.findViewById(id);
      if (webStateLayout == null) {
        break missingId;
      }

      id = R.id.webStateView;
      ShopStateView webStateView = rootView.findViewById(id);
      if (webStateView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityShopWebBinding((LinearLayout) rootView, webBackPic, webBar, webStateLayout,
          webStateView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
