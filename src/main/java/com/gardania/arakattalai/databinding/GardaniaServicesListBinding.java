/*
 * Gives typed references to the views of the gardania_services_list layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, then builds the
 * instance through the private constructor. A binding made by calling bind on an existing view is
 * the same as one made by inflate, and each instance only stores view references.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;

/**
 * Binding for gardania_services_list: fifteen required views under a RelativeLayout root. bind
 * fails unless all fifteen are found.
 */
public final class GardaniaServicesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through that accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AutoImageSlider autoImageSlider;

  @NonNull
  public final TextView cityName;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final MaterialButton donateButton;

  @NonNull
  public final TextView festivalName;

  @NonNull
  public final TextView servicesDate;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final TextView servicesTime;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout templeInfo;

  @NonNull
  public final TextView templeName;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the references are stored as given.
   */
  private GardaniaServicesListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull AutoImageSlider autoImageSlider, @NonNull TextView cityName,
      @NonNull View clickOverlay, @NonNull RelativeLayout descriptionLayout,
      @NonNull MaterialButton donateButton, @NonNull TextView festivalName,
      @NonNull TextView servicesDate, @NonNull TextView servicesStatus,
      @NonNull TextView servicesTime, @NonNull LinearLayout statusLayout,
      @NonNull LinearLayout templeInfo, @NonNull TextView templeName,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtReadMore) {
    this.rootView = rootView;
    this.amount = amount;
    this.autoImageSlider = autoImageSlider;
    this.cityName = cityName;
    this.clickOverlay = clickOverlay;
    this.descriptionLayout = descriptionLayout;
    this.donateButton = donateButton;
    this.festivalName = festivalName;
    this.servicesDate = servicesDate;
    this.servicesStatus = servicesStatus;
    this.servicesTime = servicesTime;
    this.statusLayout = statusLayout;
    this.templeInfo = templeInfo;
    this.templeName = templeName;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
  }

  /**
   * Narrows the ViewBinding return type, so callers can use the root as a RelativeLayout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and nothing is attached;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static GardaniaServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardaniaServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the step below, so root stays the inflated view; inflate
    // would return parent instead if attachToRoot were true.
    View root = inflater.inflate(R.layout.gardania_services_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all fifteen lookups, so a caller that binds the same view repeatedly pays
   * that cost every time.
   */
  @NonNull
  public static GardaniaServicesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment and does not reach the missing-view path.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.autoImageSlider;
      AutoImageSlider autoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (autoImageSlider == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a break leaves it holding the failed lookup's id.
      // For example, if amount and autoImageSlider are found but city_name is not, id is
      // R.id.city_name.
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

      id = R.id.donateButton;
      MaterialButton donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.festival_name;
      TextView festivalName = ViewBindings.findChildViewById(rootView, id);
      if (festivalName == null) {
        break missingId;
      }

      id = R.id.services_date;
      TextView servicesDate = ViewBindings.findChildViewById(rootView, id);
      if (servicesDate == null) {
        break missingId;
      }

      id = R.id.services_status;
      TextView servicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (servicesStatus == null) {
        break missingId;
      }

      id = R.id.services_time;
      TextView servicesTime = ViewBindings.findChildViewById(rootView, id);
      if (servicesTime == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.temple_info;
      LinearLayout templeInfo = ViewBindings.findChildViewById(rootView, id);
      if (templeInfo == null) {
        break missingId;
      }

      id = R.id.temple_name;
      TextView templeName = ViewBindings.findChildViewById(rootView, id);
      if (templeName == null) {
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

      // rootView must be the RelativeLayout root of gardania_services_list; any other type throws
      // ClassCastException here.
      return new GardaniaServicesListBinding((RelativeLayout) rootView, amount, autoImageSlider,
          cityName, clickOverlay, descriptionLayout, donateButton, festivalName, servicesDate,
          servicesStatus, servicesTime, statusLayout, templeInfo, templeName, txtDescription,
          txtReadMore);
    }
    // getResourceName gives the full package:type/entry form, so in the case above the message
    // ends in id/city_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; any missing view ends the call with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
