/*
 * Gives typed access to the views of the activity_crash layout. inflate builds the layout and
 * passes its root to bind, which finds crash_clear, crash_cq and crash_log and stores them with
 * the root in final fields. getRoot returns that same root.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvedex.base.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView crashClear;

  @NonNull
  public final Button crashCq;

  @NonNull
  public final Button crashLog;

  private ActivityCrashBinding(@NonNull FrameLayout rootView, @NonNull TextView crashClear,
      @NonNull Button crashCq, @NonNull Button crashLog) {
    this.rootView = rootView;
    this.crashClear = crashClear;
    this.crashCq = crashCq;
    this.crashLog = crashLog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards. attachToParent true therefore
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.crash_clear;
      TextView crashClear = rootView.findViewById(id);
      if (crashClear == null) {
        break missingId;
      }

      id = R.id.crash_cq;
      Button crashCq = rootView.findViewById(id);
      if (crashCq == null) {
        break missingId;
      }

      id = R.id.crash_log;
      Button crashLog = rootView.findViewById(id);
      if (crashLog == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException here.
      return new ActivityCrashBinding((FrameLayout) rootView, crashClear, crashCq, crashLog);
    }
    // Turns the id into its resource name for the message; for example, a layout lacking crash_cq
    // reports that name once crash_clear has been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
