/*
 * Keeps typed references to the views of the fragment_temple layout, so callers can reach the two
 * dropdowns, the list, the fullscreen pager and its container, and the loader without repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * child by id in a fixed order and throws on the first one absent. The fields are final and set
 * once by the private constructor, so instances come only from inflate or bind.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.gardania.arakattalai.R;

public final class FragmentTempleBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownCat;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownSubCat;

  @NonNull
  public final ViewPager2 fullScreenViewPager;

  @NonNull
  public final RelativeLayout fullscreenContainer;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RecyclerView templeListView;

  private FragmentTempleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownCat,
      @NonNull MaterialAutoCompleteTextView dropdownSubCat,
      @NonNull ViewPager2 fullScreenViewPager, @NonNull RelativeLayout fullscreenContainer,
      @NonNull RelativeLayout loaderLayout, @NonNull RecyclerView templeListView) {
    this.rootView = rootView;
    this.dropdownCat = dropdownCat;
    this.dropdownSubCat = dropdownSubCat;
    this.fullScreenViewPager = fullScreenViewPager;
    this.fullscreenContainer = fullscreenContainer;
    this.loaderLayout = loaderLayout;
    this.templeListView = templeListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while leaving attachment to the explicit addView below; the returned view is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so after a break id still names the view that was
    // missing; reaching the return means all six were found.
    missingId: {
      id = R.id.dropdown_cat;
      MaterialAutoCompleteTextView dropdownCat = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCat == null) {
        break missingId;
      }

      id = R.id.dropdown_sub_cat;
      MaterialAutoCompleteTextView dropdownSubCat = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSubCat == null) {
        break missingId;
      }

      id = R.id.fullScreenViewPager;
      ViewPager2 fullScreenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewPager == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      RelativeLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.temple_list_view;
      RecyclerView templeListView = ViewBindings.findChildViewById(rootView, id);
      if (templeListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentTempleBinding((CoordinatorLayout) rootView, dropdownCat, dropdownSubCat,
          fullScreenViewPager, fullscreenContainer, loaderLayout, templeListView);
    }
    // getResourceName yields the package:type/entry form, so a missing dropdown_cat reports
    // com.gardania.arakattalai:id/dropdown_cat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
