/*
 * Maps the shodasakalai_list layout, a RelativeLayout root, onto fourteen final fields. These
 * cover an image slider, a click overlay, a description layout with description and read-more
 * text, location and pooja-day views, and start, end and status views. Callers get an instance
 * through inflate or bind, and inflate ends in bind. bind either resolves every child or throws,
 * so no partly filled binding exists. Holding the views lets callers fill them repeatedly without
 * searching the tree again.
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

import com.gallarex.autoimageslider.AutoImageSlider;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;

public final class ShodasakalaiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the library slider class, so the cast in bind fails if the view under autoImageSlider
   * is of another class.
   */
  @NonNull
  public final AutoImageSlider autoImageSlider;

  /**
   * Plain View type, so the layout may use any view class for clickOverlay.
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
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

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

  /**
   * txtDescription and txtReadMore must be MaterialTextView instances in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  private ShodasakalaiListBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoImageSlider autoImageSlider, @NonNull View clickOverlay,
      @NonNull RelativeLayout descriptionLayout, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull TextView location, @NonNull LinearLayout locationLayout,
      @NonNull TextView poojaDay, @NonNull TextView servicesStatus,
      @NonNull TextView startDate, @NonNull TextView startTime,
      @NonNull LinearLayout statusLayout, @NonNull MaterialTextView txtDescription,
      @NonNull MaterialTextView txtReadMore) {
    this.rootView = rootView;
    this.autoImageSlider = autoImageSlider;
    this.clickOverlay = clickOverlay;
    this.descriptionLayout = descriptionLayout;
    this.endDate = endDate;
    this.endTime = endTime;
    this.location = location;
    this.locationLayout = locationLayout;
    this.poojaDay = poojaDay;
    this.servicesStatus = servicesStatus;
    this.startDate = startDate;
    this.startTime = startTime;
    this.statusLayout = statusLayout;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShodasakalaiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShodasakalaiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true, the inflater
    // would return parent, and bind would then search and cast the wrong view. Attaching is done
    // by addView instead, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shodasakalai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShodasakalaiListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Every step stores its id first, so the throw after the block can name the missing view. The
    // lookup order matches the constructor's parameter order.
    missingId: {
      id = R.id.autoImageSlider;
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

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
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

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtReadMore;
      MaterialTextView txtReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMore == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups returned non-null, and the cast needs the
      // root to be a RelativeLayout.
      return new ShodasakalaiListBinding((RelativeLayout) rootView, autoImageSlider, clickOverlay,
          descriptionLayout, endDate, endTime, location, locationLayout, poojaDay, servicesStatus,
          startDate, startTime, statusLayout, txtDescription, txtReadMore);
    }
    // Example: a layout without pooja_day stops at the eighth lookup, so the message names
    // id/pooja_day and the six views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
