/*
 * Collects typed references to the twenty-one child views of the project_list layout, whose root
 * is a RelativeLayout. Both inflate overloads funnel into bind, which resolves every child by id
 * in a fixed order and only then calls the private constructor, so a ProjectListBinding either has
 * all fields set or is never created. The fields are final and public, so callers set text and
 * listeners directly without repeated findViewById calls. getRoot hands back the same
 * RelativeLayout that bind received.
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

public final class ProjectListBinding implements ViewBinding {
  /**
   * This field is private and final, so outside code reaches the root only through getRoot, which
   * keeps the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * The field is typed as the slider class from the imported library, so bind fails with
   * ClassCastException if the view carrying this id is some other class.
   */
  @NonNull
  public final AutoImageSlider autoImageSlider;

  @NonNull
  public final TextView cityName;

  /**
   * The field is kept as a plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final RelativeLayout descriptionLayout;

  /**
   * Both buttons are MaterialButton, so a plain Button under donateButton or joinButton makes the
   * cast in bind fail.
   */
  @NonNull
  public final MaterialButton donateButton;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final LinearLayout joinStatusLayout;

  @NonNull
  public final TextView noOfDays;

  @NonNull
  public final TextView servicesStatus;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout templeInfo;

  @NonNull
  public final TextView templeName;

  @NonNull
  public final TextView title;

  /**
   * These are MaterialTextView rather than TextView, so the layout must use that class, or a
   * subclass, for txtDescription and txtReadMore.
   */
  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtReadMore;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private ProjectListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull AutoImageSlider autoImageSlider, @NonNull TextView cityName,
      @NonNull View clickOverlay, @NonNull RelativeLayout descriptionLayout,
      @NonNull MaterialButton donateButton, @NonNull TextView endDate, @NonNull TextView endTime,
      @NonNull MaterialButton joinButton, @NonNull TextView joinStatus,
      @NonNull LinearLayout joinStatusLayout, @NonNull TextView noOfDays,
      @NonNull TextView servicesStatus, @NonNull TextView startDate, @NonNull TextView startTime,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout templeInfo,
      @NonNull TextView templeName, @NonNull TextView title,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtReadMore) {
    this.rootView = rootView;
    this.amount = amount;
    this.autoImageSlider = autoImageSlider;
    this.cityName = cityName;
    this.clickOverlay = clickOverlay;
    this.descriptionLayout = descriptionLayout;
    this.donateButton = donateButton;
    this.endDate = endDate;
    this.endTime = endTime;
    this.joinButton = joinButton;
    this.joinStatus = joinStatus;
    this.joinStatusLayout = joinStatusLayout;
    this.noOfDays = noOfDays;
    this.servicesStatus = servicesStatus;
    this.startDate = startDate;
    this.startTime = startTime;
    this.statusLayout = statusLayout;
    this.templeInfo = templeInfo;
    this.templeName = templeName;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each step writes its id into id before searching, so on a break id still names the view that
    // was missing. With both end_date and title absent, the end_date step breaks first and title
    // is never checked.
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

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.clickOverlay;
      // findChildViewById searches below rootView and does not match rootView itself, so this id
      // must belong to a descendant.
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

      id = R.id.joinButton;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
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

      // This is reached only when all twenty-one lookups succeeded, and the cast requires the
      // layout root to be a RelativeLayout.
      return new ProjectListBinding((RelativeLayout) rootView, amount, autoImageSlider, cityName,
          clickOverlay, descriptionLayout, donateButton, endDate, endTime, joinButton, joinStatus,
          joinStatusLayout, noOfDays, servicesStatus, startDate, startTime, statusLayout,
          templeInfo, templeName, title, txtDescription, txtReadMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name. When only the last
    // child is absent, the message is, for example, Missing required view with ID:
    // <package>:id/txtReadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
