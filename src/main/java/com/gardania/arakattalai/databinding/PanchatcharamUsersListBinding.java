/*
 * Holds the three text views of one panchatcharam_users_list row under a ConstraintLayout root.
 * Both inflate overloads route to bind. bind resolves panchatcharam_count, user_name and user_sno
 * in that order, then either builds the binding or throws, naming the first id it could not find.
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

public final class PanchatcharamUsersListBinding implements ViewBinding {
  /**
   * getRoot returns it as a ConstraintLayout, and the cast in bind requires the layout root to be
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView panchatcharamCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSno;

  private PanchatcharamUsersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView panchatcharamCount, @NonNull TextView userName,
      @NonNull TextView userSno) {
    this.rootView = rootView;
    this.panchatcharamCount = panchatcharamCount;
    this.userName = userName;
    this.userSno = userSno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes get no LayoutParams until the caller adds the
   * root to a container.
   */
  @NonNull
  public static PanchatcharamUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanchatcharamUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panchatcharam_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanchatcharamUsersListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which id the
      // exception reports, even if later views are missing too.
      id = R.id.panchatcharam_count;
      TextView panchatcharamCount = ViewBindings.findChildViewById(rootView, id);
      if (panchatcharamCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sno;
      TextView userSno = ViewBindings.findChildViewById(rootView, id);
      if (userSno == null) {
        break missingId;
      }

      return new PanchatcharamUsersListBinding((ConstraintLayout) rootView, panchatcharamCount,
          userName, userSno);
    }
    // For example, if user_name is absent, the message ends in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
