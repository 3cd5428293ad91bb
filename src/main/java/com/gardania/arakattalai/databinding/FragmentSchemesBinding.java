/*
 * Gives typed access to the views of the fragment_schemes layout: retry and update buttons, a
 * Lottie loader with its container, a RecyclerView and a title text view. inflate builds the tree
 * and passes its top view to bind. bind finds the six children by id in field order and returns a
 * filled binding, or throws naming the first id it could not find.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class FragmentSchemesBinding implements ViewBinding {
  /**
   * The layout's top view; bind's cast requires a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnRetry is a plain Button while btnUpdate is a MaterialButton, so Material-only methods are
   * available on btnUpdate alone.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RecyclerView schemeRecyclerview;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, once all six views are found. The order of arguments there must match
   * these parameters.
   */
  private FragmentSchemesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull MaterialButton btnUpdate, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout loaderLayout, @NonNull RecyclerView schemeRecyclerview,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnUpdate = btnUpdate;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.schemeRecyclerview = schemeRecyclerview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the new view rather than the
    // parent. The parent only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_schemes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup ends the search. For example, if btnRetry and btnUpdate are found but
    // loader is absent, id holds loader's id at the break, and the exception names it.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.scheme_recyclerview;
      RecyclerView schemeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schemeRecyclerview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a RelativeLayout fails this
      // cast.
      return new FragmentSchemesBinding((RelativeLayout) rootView, btnRetry, btnUpdate, loader,
          loaderLayout, schemeRecyclerview, titleText);
    }
    // Reached only by a break. The failed id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
