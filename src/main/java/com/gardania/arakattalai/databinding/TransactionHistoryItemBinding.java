/*
 * Wraps the transaction history item layout, whose MaterialCardView root also serves as the
 * cardView field, together with a toggle button, a donations container and five text views.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and throws on the first absent one, so every field of a returned binding is non-null.
 * Fields are final and are set only by the private constructor.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gardania.arakattalai.R;

public final class TransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnToggleDetails;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout layoutDonations;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  private TransactionHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnToggleDetails, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout layoutDonations, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtServiceName, @NonNull TextView txtStatus, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnToggleDetails = btnToggleDetails;
    this.cardView = cardView;
    this.layoutDonations = layoutDonations;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtServiceName = txtServiceName;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of parent, so bind
    // always receives the card. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btnToggleDetails is checked first, so its id is the one reported if it and later views are
      // all missing.
      id = R.id.btnToggleDetails;
      MaterialButton btnToggleDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleDetails == null) {
        break missingId;
      }

      // cardView is not looked up, because ViewBindings.findChildViewById only searches below the
      // root. The root itself is cast, so cardView and getRoot() are the same object.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.layoutDonations;
      LinearLayout layoutDonations = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonations == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The same cast is repeated for rootView. A root that is not a MaterialCardView would
      // already have thrown ClassCastException at the cardView step.
      return new TransactionHistoryItemBinding((MaterialCardView) rootView, btnToggleDetails,
          cardView, layoutDonations, txtAmount, txtDate, txtServiceName, txtStatus, txtTime);
    }
    // This is reached only by a break, with id holding the first missing view's id.
    // getResourceName renders that id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
