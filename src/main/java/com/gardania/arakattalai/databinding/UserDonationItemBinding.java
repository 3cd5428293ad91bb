/*
 * Gives typed access to the views of the user donation item layout, all under a MaterialCardView
 * root that doubles as cardMonthly. The views are two buttons, a status container and five text
 * views for amount, date, status, time and service name. inflate builds the tree and calls bind,
 * which finds each child by id in a fixed order. If a child is missing, bind throws with the
 * resource name of the first missing view, so success means every field is set. The binding holds
 * no other state and cannot change after construction.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gardania.arakattalai.R;

public final class UserDonationItemBinding implements ViewBinding {
  /**
   * This is the same object as cardMonthly, exposed through getRoot() with the card type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDonate;

  @NonNull
  public final MaterialButton btnInvoice;

  @NonNull
  public final MaterialCardView cardMonthly;

  @NonNull
  public final TextView donationAmount;

  @NonNull
  public final TextView donationDate;

  @NonNull
  public final TextView donationStatus;

  @NonNull
  public final RelativeLayout donationStatusLayout;

  @NonNull
  public final TextView donationTime;

  @NonNull
  public final TextView serviceName;

  private UserDonationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDonate, @NonNull MaterialButton btnInvoice,
      @NonNull MaterialCardView cardMonthly, @NonNull TextView donationAmount,
      @NonNull TextView donationDate, @NonNull TextView donationStatus,
      @NonNull RelativeLayout donationStatusLayout, @NonNull TextView donationTime,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.btnInvoice = btnInvoice;
    this.cardMonthly = cardMonthly;
    this.donationAmount = donationAmount;
    this.donationDate = donationDate;
    this.donationStatus = donationStatus;
    this.donationStatusLayout = donationStatusLayout;
    this.donationTime = donationTime;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDonationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDonationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. When attachToParent is true,
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.user_donation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDonationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDonate;
      MaterialButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      MaterialButton btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      // The root is the card, so it is cast rather than searched for, since findChildViewById only
      // looks at descendants. A root that is not a card throws ClassCastException here, before the
      // donation_* lookups run.
      MaterialCardView cardMonthly = (MaterialCardView) rootView;

      // Field names are camelCase forms of these snake_case ids, so donation_amount lands in
      // donationAmount.
      id = R.id.donation_amount;
      TextView donationAmount = ViewBindings.findChildViewById(rootView, id);
      if (donationAmount == null) {
        break missingId;
      }

      id = R.id.donation_date;
      TextView donationDate = ViewBindings.findChildViewById(rootView, id);
      if (donationDate == null) {
        break missingId;
      }

      id = R.id.donation_status;
      TextView donationStatus = ViewBindings.findChildViewById(rootView, id);
      if (donationStatus == null) {
        break missingId;
      }

      // The status container is required like the text views. A layout without it fails here even
      // if donation_status exists.
      id = R.id.donation_status_layout;
      RelativeLayout donationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationStatusLayout == null) {
        break missingId;
      }

      id = R.id.donation_time;
      TextView donationTime = ViewBindings.findChildViewById(rootView, id);
      if (donationTime == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The TextView and
      // MaterialButton parameters share types, so a swap would still compile but bind the wrong
      // views.
      return new UserDonationItemBinding((MaterialCardView) rootView, btnDonate, btnInvoice,
          cardMonthly, donationAmount, donationDate, donationStatus, donationStatusLayout,
          donationTime, serviceName);
    }
    // Only a break leads here, and id still names the failed lookup. getResourceName supplies its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
