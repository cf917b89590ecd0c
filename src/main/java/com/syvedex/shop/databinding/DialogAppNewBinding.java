/*
 * Binds eight views of the dialog_app_new layout to public final fields: a GradualBar, a
 * LinearLayout, three SuperTextViews and three TextViews. The root is a separate LinearLayout,
 * kept private and returned by getRoot. The inflate overloads build the tree from that layout and
 * pass it to bind. bind resolves the eight ids in a fixed order and either builds the holder or
 * throws, naming the first absent id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.syvedex.base.widget.other.GradualBar;
import com.syvedex.shop.R;

public final class DialogAppNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradualBar dialogAppNewBar;

  /**
   * This is a different field from rootView, even though both are LinearLayouts. bind finds it by
   * R.id.dialog_app_new_barLayout, which findViewById matches against the root itself as well as
   * its descendants.
   */
  @NonNull
  public final LinearLayout dialogAppNewBarLayout;

  @NonNull
  public final SuperTextView dialogAppNewBtn;

  @NonNull
  public final TextView dialogAppNewMsgTxt;

  @NonNull
  public final SuperTextView dialogAppNewReStart;

  @NonNull
  public final TextView dialogAppNewSpeedTxt;

  @NonNull
  public final TextView dialogAppNewUpdateTxt;

  @NonNull
  public final SuperTextView dialogAppNewVersionTxt;

  /**
   * Stores references only. It runs after bind has found every argument, so no field here is null.
   */
  private DialogAppNewBinding(@NonNull LinearLayout rootView, @NonNull GradualBar dialogAppNewBar,
      @NonNull LinearLayout dialogAppNewBarLayout, @NonNull SuperTextView dialogAppNewBtn,
      @NonNull TextView dialogAppNewMsgTxt, @NonNull SuperTextView dialogAppNewReStart,
      @NonNull TextView dialogAppNewSpeedTxt, @NonNull TextView dialogAppNewUpdateTxt,
      @NonNull SuperTextView dialogAppNewVersionTxt) {
    this.rootView = rootView;
    this.dialogAppNewBar = dialogAppNewBar;
    this.dialogAppNewBarLayout = dialogAppNewBarLayout;
    this.dialogAppNewBtn = dialogAppNewBtn;
    this.dialogAppNewMsgTxt = dialogAppNewMsgTxt;
    this.dialogAppNewReStart = dialogAppNewReStart;
    this.dialogAppNewSpeedTxt = dialogAppNewSpeedTxt;
    this.dialogAppNewUpdateTxt = dialogAppNewUpdateTxt;
    this.dialogAppNewVersionTxt = dialogAppNewVersionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only dialog_app_new_reStart is absent, the first four lookups succeed. id
    // then holds R.id.dialog_app_new_reStart at the break, and the last three lookups never run.
    missingId: {
      id = R.id.dialog_app_new_bar;
      GradualBar dialogAppNewBar = rootView.findViewById(id);
      if (dialogAppNewBar == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_barLayout;
      LinearLayout dialogAppNewBarLayout = rootView.findViewById(id);
      if (dialogAppNewBarLayout == null) {
        break missingId;
      }

      // The constant is R.id.dialog_app_new_Btn with an upper-case B. Ids are case-sensitive, so
      // renaming it in the layout means changing this lookup too.
      id = R.id.dialog_app_new_Btn;
      SuperTextView dialogAppNewBtn = rootView.findViewById(id);
      if (dialogAppNewBtn == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_msgTxt;
      TextView dialogAppNewMsgTxt = rootView.findViewById(id);
      if (dialogAppNewMsgTxt == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_reStart;
      SuperTextView dialogAppNewReStart = rootView.findViewById(id);
      if (dialogAppNewReStart == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_speedTxt;
      TextView dialogAppNewSpeedTxt = rootView.findViewById(id);
      if (dialogAppNewSpeedTxt == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_updateTxt;
      TextView dialogAppNewUpdateTxt = rootView.findViewById(id);
      if (dialogAppNewUpdateTxt == null) {
        break missingId;
      }

      id = R.id.dialog_app_new_versionTxt;
      SuperTextView dialogAppNewVersionTxt = rootView.findViewById(id);
      if (dialogAppNewVersionTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAppNewBinding((LinearLayout) rootView, dialogAppNewBar, dialogAppNewBarLayout,
          dialogAppNewBtn, dialogAppNewMsgTxt, dialogAppNewReStart, dialogAppNewSpeedTxt,
          dialogAppNewUpdateTxt, dialogAppNewVersionTxt);
    }
    // Builds the error text from the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
