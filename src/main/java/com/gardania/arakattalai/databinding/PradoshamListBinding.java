/*
 * Collects the ten required views of the pradosham_list layout, under a RelativeLayout root, as
 * public final fields. inflate passes the inflated root to bind. bind looks up each view by id in
 * a fixed order and calls the private constructor only once all ten are found; otherwise it
 * throws, naming the first missing id. Its fields are the same kinds as in the services list
 * binding, without the city, festival, temple and time views.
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

public final class PradoshamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AutoImageSlider autoImageSlider;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final MaterialButton donateButton;

  @NonNull
  public final TextView servicesDate;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  /**
   * Private; it stores the references bind found without checking them again.
   */
  private PradoshamListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull AutoImageSlider autoImageSlider, @NonNull View clickOverlay,
      @NonNull RelativeLayout descriptionLayout, @NonNull MaterialButton donateButton,
      @NonNull TextView servicesDate, @NonNull TextView servicesStatus,
      @NonNull LinearLayout statusLayout, @NonNull MaterialTextView txtDescription,
      @NonNull MaterialTextView txtReadMore) {
    this.rootView = rootView;
    this.amount = amount;
    this.autoImageSlider = autoImageSlider;
    this.clickOverlay = clickOverlay;
    this.descriptionLayout = descriptionLayout;
    this.donateButton = donateButton;
    this.servicesDate = servicesDate;
    this.servicesStatus = servicesStatus;
    this.statusLayout = statusLayout;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams and the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static PradoshamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PradoshamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so the value passed to bind is always the
    // inflated root, never parent.
    View root = inflater.inflate(R.layout.pradosham_list, parent, false);
    // parent must not be null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from pradosham_list, and it repeats all ten lookups on every call.
   */
  @NonNull
  public static PradoshamListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.donateButton;
      MaterialButton donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.services_date;
      TextView servicesDate = ViewBindings.findChildViewById(rootView, id);
      if (servicesDate == null) {
        break missingId;
      }

      // If amount through services_date are found but this lookup fails, id is
      // R.id.services_status and the later lookups are skipped.
      id = R.id.services_status;
      TextView servicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (servicesStatus == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new PradoshamListBinding((RelativeLayout) rootView, amount, autoImageSlider,
          clickOverlay, descriptionLayout, donateButton, servicesDate, servicesStatus, statusLayout,
          txtDescription, txtReadMore);
    }
    // In the case above, this resolves to a name ending in id/services_status, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
