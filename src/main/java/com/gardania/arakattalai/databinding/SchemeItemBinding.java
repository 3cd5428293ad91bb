/*
 * Binds the scheme_item layout, whose root is a MaterialCardView, to typed fields for its radio
 * button, member spinner, text views and the two layouts that group them. inflate builds the view
 * tree and passes it to bind, and bind can also be called directly on a view inflated elsewhere.
 * Unlike the other children, cardMonthly is never searched for: it is the root cast to
 * MaterialCardView, so cardMonthly and getRoot return the same object.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.gardania.arakattalai.R;

public final class SchemeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final MaterialCardView cardMonthly;

  @NonNull
  public final LinearLayout descriptionLyt;

  @NonNull
  public final RelativeLayout membersLyt;

  @NonNull
  public final MaterialRadioButton radioSelect;

  @NonNull
  public final Spinner spinnerMembers;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMembersTitle;

  @NonNull
  public final TextView tvTitle;

  private SchemeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMonthly, @NonNull LinearLayout descriptionLyt,
      @NonNull RelativeLayout membersLyt, @NonNull MaterialRadioButton radioSelect,
      @NonNull Spinner spinnerMembers, @NonNull TextView tvAmount,
      @NonNull TextView tvDescription, @NonNull TextView tvMembersTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardMonthly = cardMonthly;
    this.descriptionLyt = descriptionLyt;
    this.membersLyt = membersLyt;
    this.radioSelect = radioSelect;
    this.spinnerMembers = spinnerMembers;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvMembersTitle = tvMembersTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, the root is added to
    // parent with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.scheme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // id is first assigned in the descriptionLyt step, and this compiles because no break can
    // occur before it.
    missingId: {
      // The root is used directly because ViewBindings.findChildViewById only searches the root's
      // descendants and would never return the root. This cast runs before any lookup, so a root
      // that is not a MaterialCardView throws ClassCastException before any missing child could be
      // reported.
      MaterialCardView cardMonthly = (MaterialCardView) rootView;

      id = R.id.descriptionLyt;
      LinearLayout descriptionLyt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLyt == null) {
        break missingId;
      }

      id = R.id.membersLyt;
      RelativeLayout membersLyt = ViewBindings.findChildViewById(rootView, id);
      if (membersLyt == null) {
        break missingId;
      }

      id = R.id.radioSelect;
      MaterialRadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.spinnerMembers;
      // The field is typed as android.widget.Spinner, so a Spinner subclass under this id still
      // satisfies the cast.
      Spinner spinnerMembers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMembers == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMembersTitle;
      TextView tvMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SchemeItemBinding((MaterialCardView) rootView, cardMonthly, descriptionLyt,
          membersLyt, radioSelect, spinnerMembers, tvAmount, tvDescription, tvMembersTitle,
          tvTitle);
    }
    // Example: with radioSelect absent, the checks stop at that step, id holds R.id.radioSelect,
    // and the message ends with id/radioSelect. The later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
