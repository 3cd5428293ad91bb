/*
 * View binding for the home layout. The inflate methods build the layout's view tree, and bind
 * looks up each required child by id and wraps the root and the children in one object. A failed
 * lookup throws an exception naming the missing id instead of leaving a null field, so every
 * public field of a returned binding is non-null.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.gardania.arakattalai.R;

/**
 * Binding for R.layout.fragment_home, whose root is a LinearLayout holding the banner slider and the
 * menu grid.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoImageSlider autoImageSlider;

  @NonNull
  public final RecyclerView homeMenuRecycler;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AutoImageSlider autoImageSlider, @NonNull RecyclerView homeMenuRecycler) {
    this.rootView = rootView;
    this.autoImageSlider = autoImageSlider;
    this.homeMenuRecycler = homeMenuRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand when asked. Inflating with attach set
    // to true would return the parent, whereas bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing view's id, so
    // the code after the block reports exactly that one.
    missingId: {
      id = R.id.autoImageSlider;
      AutoImageSlider autoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (autoImageSlider == null) {
        break missingId;
      }

      id = R.id.homeMenuRecycler;
      RecyclerView homeMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuRecycler == null) {
        break missingId;
      }

      // Expects the layout root to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, autoImageSlider, homeMenuRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example one ending in
    // "id/homeMenuRecycler".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
