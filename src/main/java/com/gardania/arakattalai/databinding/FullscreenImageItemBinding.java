/*
 * Binds the fullscreen_image_item layout, a FrameLayout holding a zoomable PhotoView and a play
 * icon drawn over it. inflate produces the root and bind finds both children by id, throwing with
 * the missing id's resource name if either is absent.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.gardania.arakattalai.R;

public final class FullscreenImageItemBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView fullscreenPhotoView;

  @NonNull
  public final ImageView playIcon;

  private FullscreenImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView fullscreenPhotoView, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.fullscreenPhotoView = fullscreenPhotoView;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; when attachToParent is true, the
    // root is added to parent separately, before binding.
    View root = inflater.inflate(R.layout.fullscreen_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each search, so when a break exits, it names the view that failed; both
    // lookups must succeed to reach the return.
    missingId: {
      id = R.id.fullscreenPhotoView;
      PhotoView fullscreenPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPhotoView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another type throws ClassCastException.
      return new FullscreenImageItemBinding((FrameLayout) rootView, fullscreenPhotoView, playIcon);
    }
    // getResourceName gives, for example, com.gardania.arakattalai:id/playIcon when the play icon
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
