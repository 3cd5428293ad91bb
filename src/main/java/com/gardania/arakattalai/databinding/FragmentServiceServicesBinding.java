/*
 * Binds the views of the fragment_service_services layout. inflate builds the tree from that
 * resource and hands its root to bind. bind searches beneath the root for each required view in a
 * fixed order, stops at the first one that is absent, and otherwise builds an instance whose
 * public final fields hold the views it found. getRoot returns the root as a FrameLayout. All of
 * these views are required, so a layout edit that drops any of them makes both inflate and bind
 * throw a NullPointerException naming that ID.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gardania.arakattalai.R;

public final class FragmentServiceServicesBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot. It is a FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field below is the view bind found under the matching ID. bind throws before the
   * constructor runs if any is missing, so none is null on a built instance.
   */
  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final MaterialCardView dateSelectorCardView;

  @NonNull
  public final ViewPager2 fullScreenViewPager;

  @NonNull
  public final RelativeLayout fullscreenContainer;

  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView selectedMonthYearTextView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final TextView templeTitle;

  /**
   * Only bind calls this. It stores the references as given and does no checks of its own.
   */
  private FragmentServiceServicesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton changeButton, @NonNull MaterialCardView dateSelectorCardView,
      @NonNull ViewPager2 fullScreenViewPager, @NonNull RelativeLayout fullscreenContainer,
      @NonNull RelativeLayout galleryLayout, @NonNull RecyclerView galleryRecyclerView,
      @NonNull RelativeLayout loaderLayout, @NonNull TextView selectedMonthYearTextView,
      @NonNull RecyclerView servicesRecyclerView, @NonNull TextView templeTitle) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.dateSelectorCardView = dateSelectorCardView;
    this.fullScreenViewPager = fullScreenViewPager;
    this.fullscreenContainer = fullscreenContainer;
    this.galleryLayout = galleryLayout;
    this.galleryRecyclerView = galleryRecyclerView;
    this.loaderLayout = loaderLayout;
    this.selectedMonthYearTextView = selectedMonthYearTextView;
    this.servicesRecyclerView = servicesRecyclerView;
    this.templeTitle = templeTitle;
  }

  /**
   * Returns the root given to bind, already typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore has no layout params taken
   * from a container.
   */
  @NonNull
  public static FragmentServiceServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and the root is added manually when
   * attachToParent is true. That case needs a non-null parent, since addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentServiceServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already contains this layout. It must be a FrameLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static FragmentServiceServicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the failing ID. For example, if
      // changeButton and dateSelectorCardView are found but fullScreenViewPager is not, the
      // message names fullScreenViewPager and nothing after it is checked.
      id = R.id.changeButton;
      MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.dateSelectorCardView;
      MaterialCardView dateSelectorCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorCardView == null) {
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

      id = R.id.gallery_layout;
      RelativeLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.selectedMonthYearTextView;
      TextView selectedMonthYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthYearTextView == null) {
        break missingId;
      }

      id = R.id.services_recycler_view;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.templeTitle;
      TextView templeTitle = ViewBindings.findChildViewById(rootView, id);
      if (templeTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. A root of another class throws
      // ClassCastException here.
      return new FragmentServiceServicesBinding((FrameLayout) rootView, changeButton,
          dateSelectorCardView, fullScreenViewPager, fullscreenContainer, galleryLayout,
          galleryRecyclerView, loaderLayout, selectedMonthYearTextView, servicesRecyclerView,
          templeTitle);
    }
    // Only reached by a break, so id is the first missing view in lookup order. Its full resource
    // name, in package:type/entry form, is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
