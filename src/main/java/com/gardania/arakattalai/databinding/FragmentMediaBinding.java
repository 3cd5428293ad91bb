/*
 * View binding for the media screen's layout. bind looks up seven views by id in a fixed order,
 * from fullScreenViewPager to serviceMenuRecycler, and throws on the first that is absent, naming
 * its resource. It builds the binding only when all seven are found. Both inflate overloads
 * produce the root and hand it to bind, so either entry point yields the same fully checked
 * object.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.arakattalai.R;

/**
 * Binding for R.layout.fragment_media, whose root is a RelativeLayout stacking the media menu, the
 * service gallery menu, the gallery grid and the full-screen pager.
 */
public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final RecyclerView mediaMenuRecycler;

  @NonNull
  public final RecyclerView serviceMenuRecycler;

  private FragmentMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 fullScreenViewPager, @NonNull RelativeLayout fullscreenContainer,
      @NonNull RelativeLayout galleryLayout, @NonNull RecyclerView galleryRecyclerView,
      @NonNull RelativeLayout loaderLayout, @NonNull RecyclerView mediaMenuRecycler,
      @NonNull RecyclerView serviceMenuRecycler) {
    this.rootView = rootView;
    this.fullScreenViewPager = fullScreenViewPager;
    this.fullscreenContainer = fullscreenContainer;
    this.galleryLayout = galleryLayout;
    this.galleryRecyclerView = galleryRecyclerView;
    this.loaderLayout = loaderLayout;
    this.mediaMenuRecycler = mediaMenuRecycler;
    this.serviceMenuRecycler = serviceMenuRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must add the
    // returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve layout params; when attachToParent is true the view is
    // added afterwards with addView, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup; a break leaves id on the view that was not found
    // and skips every lookup after it.
    missingId: {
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

      // Field names are the camel-case form of these snake-case ids, so gallery_layout becomes
      // galleryLayout and gallery_recycler_view becomes galleryRecyclerView.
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

      id = R.id.mediaMenuRecycler;
      RecyclerView mediaMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaMenuRecycler == null) {
        break missingId;
      }

      id = R.id.serviceMenuRecycler;
      RecyclerView serviceMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuRecycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass; a layout with
      // another root type fails here with ClassCastException, not at the id checks.
      return new FragmentMediaBinding((RelativeLayout) rootView, fullScreenViewPager,
          fullscreenContainer, galleryLayout, galleryRecyclerView, loaderLayout, mediaMenuRecycler,
          serviceMenuRecycler);
    }
    // getResourceName turns the integer id into its full "package:id/name" form, so the message
    // names the view, for example ending in "id/loaderLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
