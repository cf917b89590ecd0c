/*
 * Gives typed access to the activity_bind layout's SubmitTextView, name TextView and
 * ShapeableImageView under a LinearLayout root. Both inflate overloads create
 * R.layout.activity_bind and delegate to bind. bind resolves bindBtn, bind_nameTxt and bind_pic in
 * that order and builds the binding only after all three are found. The first absent one ends the
 * search, and its resource name goes into the thrown NullPointerException.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitTextView bindBtn;

  @NonNull
  public final TextView bindNameTxt;

  @NonNull
  public final ShapeableImageView bindPic;

  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull SubmitTextView bindBtn,
      @NonNull TextView bindNameTxt, @NonNull ShapeableImageView bindPic) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindNameTxt = bindNameTxt;
    this.bindPic = bindPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if bind_pic is absent, the first two lookups succeed, id is left at
    // R.id.bind_pic, and the break skips the constructor so the error code below names that id.
    missingId: {
      id = R.id.bindBtn;
      SubmitTextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_nameTxt;
      TextView bindNameTxt = rootView.findViewById(id);
      if (bindNameTxt == null) {
        break missingId;
      }

      id = R.id.bind_pic;
      ShapeableImageView bindPic = rootView.findViewById(id);
      if (bindPic == null) {
        break missingId;
      }

      return new ActivityBindBinding((LinearLayout) rootView, bindBtn, bindNameTxt, bindPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
