/*
 * Binds the members_spinner_item layout, a single TextView with no child fields. inflate creates
 * it, and bind checks for null and casts the root, which getRoot then returns.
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

public final class MembersSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MembersSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attachToRoot is false; attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.members_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child ids to check, null is the only case handled before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new MembersSpinnerItemBinding((TextView) rootView);
  }
}
