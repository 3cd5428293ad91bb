/*
 * Gives typed access to the thirteen required views of the nayanmar_list layout, whose
 * RelativeLayout root is exposed through getRoot. The inflate overloads inflate that layout and
 * hand its root to bind. bind resolves each child by id in a fixed order and throws, naming the
 * first absent id, if any lookup fails. Otherwise it builds the binding through the private
 * constructor. This binding holds a WebView for the description and separate start and end date
 * and time views, and it has no donate button.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;

public final class NayanmarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoImageSlider autoImageSlider;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poojaDay;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final MaterialTextView txtReadMore;

  /**
   * Held as a WebView, so its content is set through WebView methods rather than setText.
   */
  @NonNull
  public final WebView webviewDescription;

  /**
   * Private and unchecked; bind is the only caller and has already ensured that every argument is
   * non-null.
   */
  private NayanmarListBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoImageSlider autoImageSlider, @NonNull View clickOverlay,
      @NonNull RelativeLayout descriptionLayout, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull TextView name, @NonNull TextView poojaDay,
      @NonNull TextView servicesStatus, @NonNull TextView startDate, @NonNull TextView startTime,
      @NonNull LinearLayout statusLayout, @NonNull MaterialTextView txtReadMore,
      @NonNull WebView webviewDescription) {
    this.rootView = rootView;
    this.autoImageSlider = autoImageSlider;
    this.clickOverlay = clickOverlay;
    this.descriptionLayout = descriptionLayout;
    this.endDate = endDate;
    this.endTime = endTime;
    this.name = name;
    this.poojaDay = poojaDay;
    this.servicesStatus = servicesStatus;
    this.startDate = startDate;
    this.startTime = startTime;
    this.statusLayout = statusLayout;
    this.txtReadMore = txtReadMore;
    this.webviewDescription = webviewDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NayanmarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its layout_ attributes and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NayanmarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is always the inflated view and not
    // parent.
    View root = inflater.inflate(R.layout.nayanmar_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are confined to rootView's tree, so views with the same ids elsewhere in the window
   * are not picked up.
   */
  @NonNull
  public static NayanmarListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoImageSlider;
      // A view under this id of a different class throws ClassCastException at the assignment,
      // because of the generic return type.
      AutoImageSlider autoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (autoImageSlider == null) {
        break missingId;
      }

      id = R.id.clickOverlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pooja_day;
      TextView poojaDay = ViewBindings.findChildViewById(rootView, id);
      if (poojaDay == null) {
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

      id = R.id.txtReadMore;
      MaterialTextView txtReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMore == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all thirteen lookups returned
      // non-null.
      id = R.id.webviewDescription;
      WebView webviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webviewDescription == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root class fails this cast even when
      // every child was found.
      return new NayanmarListBinding((RelativeLayout) rootView, autoImageSlider, clickOverlay,
          descriptionLayout, endDate, endTime, name, poojaDay, servicesStatus, startDate,
          startTime, statusLayout, txtReadMore, webviewDescription);
    }
    // If every view up to pooja_day is present but services_status is missing, id is
    // R.id.services_status and the message ends in id/services_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
