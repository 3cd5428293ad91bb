/*
 * Binds the yaathirai list layout, a RelativeLayout root holding twenty-two required children. The
 * children are an image slider, book and pay buttons, a click overlay, description and read-more
 * text, and text views and containers for dates, times, day counts, amount and join, payment and
 * service status. inflate creates the tree and passes its root to bind, which resolves every child
 * by id in a fixed order and throws, naming the first absent one. A returned binding therefore has
 * every field non-null. The fields are final and only the private constructor sets them, so the
 * object never changes.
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

public final class YaathiraiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AutoImageSlider autoImageSlider;

  @NonNull
  public final MaterialButton bookButton;

  /**
   * This field is typed as plain View, so a view of any class with the clickOverlay id satisfies
   * the lookup.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView daysLeftTxt;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final LinearLayout joinStatusLayout;

  @NonNull
  public final TextView noOfDays;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final LinearLayout paymentDaysLayout;

  @NonNull
  public final TextView paymentLastDate;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView title;

  /**
   * txtDescription and txtReadMore are MaterialTextView. A view of another class under those ids
   * throws ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  /**
   * Takes the root plus the twenty-two children in field order. Many parameters share the TextView
   * type, so the call in bind must keep the order exact.
   */
  private YaathiraiListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull AutoImageSlider autoImageSlider, @NonNull MaterialButton bookButton,
      @NonNull View clickOverlay, @NonNull TextView daysLeft, @NonNull TextView daysLeftTxt,
      @NonNull RelativeLayout descriptionLayout, @NonNull TextView endDate, @NonNull TextView endTime,
      @NonNull TextView joinStatus, @NonNull LinearLayout joinStatusLayout,
      @NonNull TextView noOfDays, @NonNull MaterialButton payButton,
      @NonNull LinearLayout paymentDaysLayout, @NonNull TextView paymentLastDate,
      @NonNull TextView servicesStatus, @NonNull TextView startDate, @NonNull TextView startTime,
      @NonNull LinearLayout statusLayout, @NonNull TextView title,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtReadMore) {
    this.rootView = rootView;
    this.amount = amount;
    this.autoImageSlider = autoImageSlider;
    this.bookButton = bookButton;
    this.clickOverlay = clickOverlay;
    this.daysLeft = daysLeft;
    this.daysLeftTxt = daysLeftTxt;
    this.descriptionLayout = descriptionLayout;
    this.endDate = endDate;
    this.endTime = endTime;
    this.joinStatus = joinStatus;
    this.joinStatusLayout = joinStatusLayout;
    this.noOfDays = noOfDays;
    this.payButton = payButton;
    this.paymentDaysLayout = paymentDaysLayout;
    this.paymentLastDate = paymentLastDate;
    this.servicesStatus = servicesStatus;
    this.startDate = startDate;
    this.startTime = startTime;
    this.statusLayout = statusLayout;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is separate from the twenty-two child fields.
    return rootView;
  }

  @NonNull
  public static YaathiraiListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YaathiraiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root, which bind needs. Adding
    // it to parent is done afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yaathirai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YaathiraiListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name, from amount to txtReadMore. That is the
      // order in which a missing view is reported.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.autoImageSlider;
      // A view of another class with this id throws ClassCastException on this assignment instead
      // of breaking out with the missing-view message.
      AutoImageSlider autoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (autoImageSlider == null) {
        break missingId;
      }

      id = R.id.bookButton;
      MaterialButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.clickOverlay;
      // Only presence is checked here, since the target type is View.
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      // Resource ids here are snake_case and are mapped by hand to camelCase fields, so days_left
      // fills daysLeft and days_left_txt fills daysLeftTxt.
      id = R.id.days_left;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.days_left_txt;
      TextView daysLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftTxt == null) {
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

      id = R.id.join_status;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.join_status_layout;
      LinearLayout joinStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusLayout == null) {
        break missingId;
      }

      id = R.id.no_of_days;
      TextView noOfDays = ViewBindings.findChildViewById(rootView, id);
      if (noOfDays == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_days_layout;
      LinearLayout paymentDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDaysLayout == null) {
        break missingId;
      }

      id = R.id.payment_last_date;
      TextView paymentLastDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentLastDate == null) {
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

      // status_layout is a different view from join_status_layout and payment_days_layout, and all
      // three must exist.
      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // title is a plain TextView, while the two lookups after it require MaterialTextView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // This runs only when all twenty-two lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new YaathiraiListBinding((RelativeLayout) rootView, amount, autoImageSlider,
          bookButton, clickOverlay, daysLeft, daysLeftTxt, descriptionLayout, endDate, endTime,
          joinStatus, joinStatusLayout, noOfDays, payButton, paymentDaysLayout, paymentLastDate,
          servicesStatus, startDate, startTime, statusLayout, title, txtDescription, txtReadMore);
    }
    // This is reached only through a break, so id holds the first missing view's id in the order
    // above. getResourceName gives its package:type/entry name, and an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
