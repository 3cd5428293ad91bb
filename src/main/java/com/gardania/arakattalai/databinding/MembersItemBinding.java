/*
 * Binds the members_item layout, whose whole content is one TextView. bind performs no child
 * lookup; it exposes the root twice, as getRoot and as spinnerItemText.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.arakattalai.R;

public final class MembersItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, not to a child.
   */
  @NonNull
  public final TextView spinnerItemText;

  private MembersItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachToRoot false returns the TextView root for bind.
    View root = inflater.inflate(R.layout.members_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersItemBinding bind(@NonNull View rootView) {
    // No id lookup runs here, so a null root would otherwise pass straight to the cast; it is
    // rejected with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so a root of another type throws ClassCastException.
    TextView spinnerItemText = (TextView) rootView;

    return new MembersItemBinding((TextView) rootView, spinnerItemText);
  }
}
