/*
 * Gives typed access to the layout_date_select layout. It holds two TextViews, six WheelViews for
 * year through second, and the inner timepicker LinearLayout, all under a LinearLayout root.
 * inflate builds the layout and hands the root to bind. bind looks up the nine views in the fixed
 * order shown, stops at the first one missing and reports its name, so a returned binding never
 * holds a null field.
 */
package com.syvedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.syvedex.base.R;

public final class LayoutDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateCancelTxt;

  @NonNull
  public final TextView dateDownTxt;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private LayoutDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateCancelTxt, @NonNull TextView dateDownTxt, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.dateCancelTxt = dateCancelTxt;
    this.dateDownTxt = dateDownTxt;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order follows the sequence below rather than the screen order of the wheels; for
      // example, if both year and day are missing, the message names day because day is checked
      // earlier.
      id = R.id.date_cancelTxt;
      TextView dateCancelTxt = rootView.findViewById(id);
      if (dateCancelTxt == null) {
        break missingId;
      }

      id = R.id.date_downTxt;
      TextView dateDownTxt = rootView.findViewById(id);
      if (dateDownTxt == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // timepicker is a child LinearLayout found by id, separate from the LinearLayout root.
      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutDateSelectBinding((LinearLayout) rootView, dateCancelTxt, dateDownTxt, day,
          hour, min, month, second, timepicker, year);
    }
    // getResourceName resolves the id set just before the break, so the message names exactly one
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
