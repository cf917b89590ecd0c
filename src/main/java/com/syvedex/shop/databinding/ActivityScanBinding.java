/*
 * Wraps the scan screen's layout, R.layout.activity_scan, so callers get its camera PreviewView
 * and the library's ViewfinderView as non-null fields under a ConstraintLayout root. Both inflate
 * overloads pass the inflated root to bind. bind looks up the two ids in order and either builds
 * the binding or throws a NullPointerException naming the first missing id.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.syvedex.shop.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView scanPreviewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private so every instance comes from bind, which has already rejected null views.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView scanPreviewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.scanPreviewView = scanPreviewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; attaching is done on the next lines only
    // when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still set to that view's id, skipping the return
    // below.
    missingId: {
      id = R.id.scan_previewView;
      PreviewView scanPreviewView = rootView.findViewById(id);
      if (scanPreviewView == null) {
        break missingId;
      }

      // This id has no screen prefix, so the layout must still declare it under exactly this name
      // for the lookup to succeed.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityScanBinding((ConstraintLayout) rootView, scanPreviewView, viewfinderView);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
