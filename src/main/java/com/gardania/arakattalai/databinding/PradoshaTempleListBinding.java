/*
 * Exposes the eight required views of the pradosha_temple_list layout: a RelativeLayout containing
 * a CardView, an image, two MaterialButtons, a LinearLayout and three text views. inflate hands
 * the inflated root to bind. bind finds each view by id in declaration order and passes them all
 * to the private constructor, or throws a NullPointerException naming the first absent id. Each
 * instance keeps only these references.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class PradoshaTempleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDonate;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgTemple;

  /**
   * Typed as the androidx CardView, so a MaterialCardView under this id also passes, since it
   * extends CardView.
   */
  @NonNull
  public final CardView templeCard;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTempleName;

  /**
   * Private; bind is the only caller and has already rejected any null view before calling.
   */
  private PradoshaTempleListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDonate, @NonNull MaterialButton btnLocation,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgTemple,
      @NonNull CardView templeCard, @NonNull TextView txtAmount, @NonNull TextView txtLocation,
      @NonNull TextView txtTempleName) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.btnLocation = btnLocation;
    this.contentLayout = contentLayout;
    this.imgTemple = imgTemple;
    this.templeCard = templeCard;
    this.txtAmount = txtAmount;
    this.txtLocation = txtLocation;
    this.txtTempleName = txtTempleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given LayoutParams from its layout_
   * attributes.
   */
  @NonNull
  public static PradoshaTempleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PradoshaTempleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root stays the inflated view; attachment, when asked
    // for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.pradosha_temple_list, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PradoshaTempleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDonate;
      // findChildViewById infers its type from this variable, so a view of another class under
      // this id throws ClassCastException here and never reaches the missing-id message.
      MaterialButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgTemple;
      ImageView imgTemple = ViewBindings.findChildViewById(rootView, id);
      if (imgTemple == null) {
        break missingId;
      }

      // If the first four views exist but templeCard does not, id is R.id.templeCard when the
      // break runs, and the lookups from txtAmount onward never happen.
      id = R.id.templeCard;
      CardView templeCard = ViewBindings.findChildViewById(rootView, id);
      if (templeCard == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTempleName;
      TextView txtTempleName = ViewBindings.findChildViewById(rootView, id);
      if (txtTempleName == null) {
        break missingId;
      }

      // Succeeds only when rootView is itself a RelativeLayout, whatever its children are.
      return new PradoshaTempleListBinding((RelativeLayout) rootView, btnDonate, btnLocation,
          contentLayout, imgTemple, templeCard, txtAmount, txtLocation, txtTempleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
