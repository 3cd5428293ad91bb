/*
 * Wraps the shodasakalai_calendar_list layout, a RelativeLayout root, in a binding with one final
 * field per child: date and time text views, a status layout, and the ap_date, ap_icon and
 * ap_label views. inflate produces the view tree, and bind resolves the nine children by id,
 * throwing if any is absent, before the private constructor stores them. Ids such as end_date and
 * status_layout also appear in other bindings in this package. Each binding resolves them only
 * inside its own root, so the same id in different layouts does not clash.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.arakattalai.R;

public final class ShodasakalaiCalendarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apDate;

  /**
   * apIcon is typed only as View, so bind accepts any view class under ap_icon.
   */
  @NonNull
  public final View apIcon;

  @NonNull
  public final TextView apLabel;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout statusLayout;

  private ShodasakalaiCalendarListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apDate, @NonNull View apIcon, @NonNull TextView apLabel,
      @NonNull TextView endDate, @NonNull TextView endTime, @NonNull TextView servicesStatus,
      @NonNull TextView startDate, @NonNull TextView startTime,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.apDate = apDate;
    this.apIcon = apIcon;
    this.apLabel = apLabel;
    this.endDate = endDate;
    this.endTime = endTime;
    this.servicesStatus = servicesStatus;
    this.startDate = startDate;
    this.startTime = startTime;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShodasakalaiCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShodasakalaiCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Inflating with false and then calling addView
    // keeps the returned view equal to the layout root, which bind expects to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.shodasakalai_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShodasakalaiCalendarListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Lookups follow field order. The first null breaks out with id still set to that view's id,
    // and the remaining views are not searched.
    missingId: {
      id = R.id.ap_date;
      TextView apDate = ViewBindings.findChildViewById(rootView, id);
      if (apDate == null) {
        break missingId;
      }

      id = R.id.ap_icon;
      View apIcon = ViewBindings.findChildViewById(rootView, id);
      if (apIcon == null) {
        break missingId;
      }

      id = R.id.ap_label;
      TextView apLabel = ViewBindings.findChildViewById(rootView, id);
      if (apLabel == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.services_status;
      TextView servicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (servicesStatus == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // All nine lookups have returned non-null here, and a root other than a RelativeLayout
      // throws ClassCastException at this cast.
      return new ShodasakalaiCalendarListBinding((RelativeLayout) rootView, apDate, apIcon, apLabel,
          endDate, endTime, servicesStatus, startDate, startTime, statusLayout);
    }
    // For a missing ap_label, for instance, this yields a name ending in id/ap_label, which is
    // appended to the fixed message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
