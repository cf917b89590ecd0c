/*
 * Binds the nineteen child views of the item_purchase_call_shop_new layout to typed final fields,
 * under a LinearLayoutCompat root. The itemPcs group uses the same ids and field names as
 * ItemPurchaseCallShopBinding. The itemPco group adds counts, layouts, two triangle images and
 * three PurchaseCallOtherView instances. Unlike that binding, itemPcsRootLayout is found here by
 * id beneath the root, so it is a different view from getRoot. The inflate methods feed bind, and
 * bind throws on the first id it cannot resolve.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvedex.shop.R;
import com.syvedex.shop.widget.PurchaseCallOtherView;

/**
 * Every view, including the three PurchaseCallOtherView children, is resolved once in bind and
 * then only read through final fields.
 */
public final class ItemPurchaseCallShopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemPcoCountTxt;

  /**
   * Found by id, so it is a descendant of the LinearLayoutCompat root and not the root itself.
   */
  @NonNull
  public final LinearLayout itemPcoRootLayout;

  @NonNull
  public final LinearLayout itemPcoTjLayout;

  @NonNull
  public final ImageView itemPcoTriangle1;

  @NonNull
  public final ImageView itemPcoTriangle2;

  /**
   * Each of these fields is bound to its own id, so all three views must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final PurchaseCallOtherView itemPcoView1;

  @NonNull
  public final PurchaseCallOtherView itemPcoView2;

  @NonNull
  public final PurchaseCallOtherView itemPcoView3;

  @NonNull
  public final LinearLayout itemPcoViewLayout;

  @NonNull
  public final CheckBox itemPcsBox;

  @NonNull
  public final View itemPcsBoxLayout;

  @NonNull
  public final TextView itemPcsCountTxt;

  @NonNull
  public final TextView itemPcsFh;

  @NonNull
  public final ImageView itemPcsPic;

  @NonNull
  public final TextView itemPcsPriceTxt;

  /**
   * Found by the item_pcs_rootLayout id rather than cast from the root, which the root type
   * LinearLayoutCompat would not allow.
   */
  @NonNull
  public final ConstraintLayout itemPcsRootLayout;

  @NonNull
  public final FrameLayout itemPcsSkuLayout;

  @NonNull
  public final TextView itemPcsSkuTxt;

  @NonNull
  public final TextView itemPcsTitleTxt;

  /**
   * The arguments arrive in the same order that bind looked them up, with the itemPco group first
   * and then the itemPcs group.
   */
  private ItemPurchaseCallShopNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemPcoCountTxt, @NonNull LinearLayout itemPcoRootLayout,
      @NonNull LinearLayout itemPcoTjLayout, @NonNull ImageView itemPcoTriangle1,
      @NonNull ImageView itemPcoTriangle2, @NonNull PurchaseCallOtherView itemPcoView1,
      @NonNull PurchaseCallOtherView itemPcoView2, @NonNull PurchaseCallOtherView itemPcoView3,
      @NonNull LinearLayout itemPcoViewLayout, @NonNull CheckBox itemPcsBox,
      @NonNull View itemPcsBoxLayout, @NonNull TextView itemPcsCountTxt,
      @NonNull TextView itemPcsFh, @NonNull ImageView itemPcsPic,
      @NonNull TextView itemPcsPriceTxt, @NonNull ConstraintLayout itemPcsRootLayout,
      @NonNull FrameLayout itemPcsSkuLayout, @NonNull TextView itemPcsSkuTxt,
      @NonNull TextView itemPcsTitleTxt) {
    this.rootView = rootView;
    this.itemPcoCountTxt = itemPcoCountTxt;
    this.itemPcoRootLayout = itemPcoRootLayout;
    this.itemPcoTjLayout = itemPcoTjLayout;
    this.itemPcoTriangle1 = itemPcoTriangle1;
    this.itemPcoTriangle2 = itemPcoTriangle2;
    this.itemPcoView1 = itemPcoView1;
    this.itemPcoView2 = itemPcoView2;
    this.itemPcoView3 = itemPcoView3;
    this.itemPcoViewLayout = itemPcoViewLayout;
    this.itemPcsBox = itemPcsBox;
    this.itemPcsBoxLayout = itemPcsBoxLayout;
    this.itemPcsCountTxt = itemPcsCountTxt;
    this.itemPcsFh = itemPcsFh;
    this.itemPcsPic = itemPcsPic;
    this.itemPcsPriceTxt = itemPcsPriceTxt;
    this.itemPcsRootLayout = itemPcsRootLayout;
    this.itemPcsSkuLayout = itemPcsSkuLayout;
    this.itemPcsSkuTxt = itemPcsSkuTxt;
    this.itemPcsTitleTxt = itemPcsTitleTxt;
  }

  /**
   * Returns the outer LinearLayoutCompat. To reach the nested shop section, use itemPcsRootLayout
   * instead.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseCallShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseCallShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which is what bind
    // needs. Any attaching is done on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_call_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseCallShopNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from anywhere inside jumps past the constructor call to the throw, with id holding
    // the failing lookup.
    missingId: {
      id = R.id.item_pco_countTxt;
      TextView itemPcoCountTxt = rootView.findViewById(id);
      if (itemPcoCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pco_rootLayout;
      LinearLayout itemPcoRootLayout = rootView.findViewById(id);
      if (itemPcoRootLayout == null) {
        break missingId;
      }

      id = R.id.item_pco_tjLayout;
      LinearLayout itemPcoTjLayout = rootView.findViewById(id);
      if (itemPcoTjLayout == null) {
        break missingId;
      }

      id = R.id.item_pco_triangle1;
      ImageView itemPcoTriangle1 = rootView.findViewById(id);
      if (itemPcoTriangle1 == null) {
        break missingId;
      }

      id = R.id.item_pco_triangle2;
      ImageView itemPcoTriangle2 = rootView.findViewById(id);
      if (itemPcoTriangle2 == null) {
        break missingId;
      }

      // The returned view is cast to PurchaseCallOtherView when it is assigned, so a view of
      // another class under this id raises a ClassCastException rather than taking the break.
      id = R.id.item_pco_view1;
      PurchaseCallOtherView itemPcoView1 = rootView.findViewById(id);
      if (itemPcoView1 == null) {
        break missingId;
      }

      id = R.id.item_pco_view2;
      PurchaseCallOtherView itemPcoView2 = rootView.findViewById(id);
      if (itemPcoView2 == null) {
        break missingId;
      }

      id = R.id.item_pco_view3;
      PurchaseCallOtherView itemPcoView3 = rootView.findViewById(id);
      if (itemPcoView3 == null) {
        break missingId;
      }

      id = R.id.item_pco_viewLayout;
      LinearLayout itemPcoViewLayout = rootView.findViewById(id);
      if (itemPcoViewLayout == null) {
        break missingId;
      }

      // From here on, the lookups repeat the ids that ItemPurchaseCallShopBinding also resolves.
      id = R.id.item_pcs_box;
      CheckBox itemPcsBox = rootView.findViewById(id);
      if (itemPcsBox == null) {
        break missingId;
      }

      id = R.id.item_pcs_boxLayout;
      View itemPcsBoxLayout = rootView.findViewById(id);
      if (itemPcsBoxLayout == null) {
        break missingId;
      }

      id = R.id.item_pcs_countTxt;
      TextView itemPcsCountTxt = rootView.findViewById(id);
      if (itemPcsCountTxt == null) {
        break missingId;
      }

      id = R.id.item_pcs_fh;
      TextView itemPcsFh = rootView.findViewById(id);
      if (itemPcsFh == null) {
        break missingId;
      }

      id = R.id.item_pcs_pic;
      ImageView itemPcsPic = rootView.findViewById(id);
      if (itemPcsPic == null) {
        break missingId;
      }

      id = R.id.item_pcs_priceTxt;
      TextView itemPcsPriceTxt = rootView.findViewById(id);
      if (itemPcsPriceTxt == null) {
        break missingId;
      }

      // This lookup can take the break, unlike the matching step in ItemPurchaseCallShopBinding,
      // which takes the view from the root without any check.
      id = R.id.item_pcs_rootLayout;
      ConstraintLayout itemPcsRootLayout = rootView.findViewById(id);
      if (itemPcsRootLayout == null) {
        break missingId;
      }

      id = R.id.item_pcs_skuLayout;
      FrameLayout itemPcsSkuLayout = rootView.findViewById(id);
      if (itemPcsSkuLayout == null) {
        break missingId;
      }

      id = R.id.item_pcs_skuTxt;
      TextView itemPcsSkuTxt = rootView.findViewById(id);
      if (itemPcsSkuTxt == null) {
        break missingId;
      }

      id = R.id.item_pcs_titleTxt;
      TextView itemPcsTitleTxt = rootView.findViewById(id);
      if (itemPcsTitleTxt == null) {
        break missingId;
      }

      // Only reachable once all nineteen lookups have returned non-null views. The root is cast to
      // LinearLayoutCompat, and that cast fails for a root of any other type.
      return new ItemPurchaseCallShopNewBinding((LinearLayoutCompat) rootView, itemPcoCountTxt,
          itemPcoRootLayout, itemPcoTjLayout, itemPcoTriangle1, itemPcoTriangle2, itemPcoView1,
          itemPcoView2, itemPcoView3, itemPcoViewLayout, itemPcsBox, itemPcsBoxLayout,
          itemPcsCountTxt, itemPcsFh, itemPcsPic, itemPcsPriceTxt, itemPcsRootLayout,
          itemPcsSkuLayout, itemPcsSkuTxt, itemPcsTitleTxt);
    }
    // For example, if every itemPco view is found but item_pcs_box is missing, the message names
    // item_pcs_box, because the id was set just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
