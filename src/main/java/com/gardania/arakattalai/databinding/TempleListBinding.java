/*
 * Holds typed references to the six child views of the temple list layout under its RelativeLayout
 * root. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * and fails fast if any is absent, so a constructed binding always has every field set. The fields
 * are final and are set once in the private constructor, which only bind calls, so a binding can
 * only come from bind.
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

public final class TempleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgTemple;

  @NonNull
  public final CardView templeCard;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTempleName;

  private TempleListBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnLocation,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgTemple,
      @NonNull CardView templeCard, @NonNull TextView txtLocation, @NonNull TextView txtTempleName) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.contentLayout = contentLayout;
    this.imgTemple = imgTemple;
    this.templeCard = templeCard;
    this.txtLocation = txtLocation;
    this.txtTempleName = txtTempleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching, so it returns the layout root rather than parent.
    // Attachment is done by addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.temple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, btnLocation first and txtTempleName last. When several
      // views are absent, only the first one in this order is reported.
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

      id = R.id.templeCard;
      CardView templeCard = ViewBindings.findChildViewById(rootView, id);
      if (templeCard == null) {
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

      // The root is cast, not checked. A root that is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new TempleListBinding((RelativeLayout) rootView, btnLocation, contentLayout, imgTemple,
          templeCard, txtLocation, txtTempleName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. An id unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
