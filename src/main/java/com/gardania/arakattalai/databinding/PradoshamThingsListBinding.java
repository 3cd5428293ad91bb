/*
 * Holds typed references to the three TextViews of the pradosham_things_list layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which finds each child once and builds
 * the binding only when all three are present.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.arakattalai.R;

public final class PradoshamThingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView thingQty;

  @NonNull
  public final TextView thingSno;

  private PradoshamThingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView thingName, @NonNull TextView thingQty, @NonNull TextView thingSno) {
    this.rootView = rootView;
    this.thingName = thingName;
    this.thingQty = thingQty;
    this.thingSno = thingSno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PradoshamThingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PradoshamThingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to attach, so the
    // parent only supplies layout params. The attach is done by addView below, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.pradosham_things_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PradoshamThingsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.thing_name;
      TextView thingName = ViewBindings.findChildViewById(rootView, id);
      if (thingName == null) {
        break missingId;
      }

      id = R.id.thing_qty;
      TextView thingQty = ViewBindings.findChildViewById(rootView, id);
      if (thingQty == null) {
        break missingId;
      }

      id = R.id.thing_sno;
      TextView thingSno = ViewBindings.findChildViewById(rootView, id);
      if (thingSno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new PradoshamThingsListBinding((ConstraintLayout) rootView, thingName, thingQty,
          thingSno);
    }
    // Example: if thing_qty is absent, thing_name is found, the second step breaks with id set to
    // R.id.thing_qty, and thing_sno is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
