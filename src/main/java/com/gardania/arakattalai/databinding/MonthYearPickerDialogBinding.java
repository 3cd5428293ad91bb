/*
 * Binds the month_year_picker_dialog layout, exposing an OK button and a year NumberPicker under a
 * RelativeLayout root. The inflate overloads inflate the layout and delegate to bind, which finds
 * the two children by id. If one is absent, bind throws a NullPointerException naming it.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.arakattalai.R;

public final class MonthYearPickerDialogBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final NumberPicker yearPicker;

  private MonthYearPickerDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button okButton,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits content built before any container exists; the root
    // gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthYearPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the dialog's root; parent, if given, only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.month_year_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearPickerDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // okButton is looked up before yearPicker; because id is assigned before each search, a break
    // leaves it naming the one not found.
    missingId: {
      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this throws ClassCastException.
      return new MonthYearPickerDialogBinding((RelativeLayout) rootView, okButton, yearPicker);
    }
    // For example, a missing picker gives com.gardania.arakattalai:id/yearPicker in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
