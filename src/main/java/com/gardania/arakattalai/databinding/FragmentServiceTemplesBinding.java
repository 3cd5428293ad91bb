/*
 * Binds the views of the fragment_service_temples layout, whose root is a RelativeLayout. inflate
 * turns the resource into a view tree and passes the root to bind. bind finds each required view
 * beneath the root in turn and builds an instance holding them in public final fields, or throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the root typed as
 * RelativeLayout.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class FragmentServiceTemplesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is typed RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is the view bind found under the matching ID. They are non-null on
   * any constructed instance, because bind throws first if one is absent.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ViewPager2 fullScreenViewPager;

  @NonNull
  public final RelativeLayout fullscreenContainer;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RecyclerView templeListView;

  @NonNull
  public final TextView templeTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Private, so bind is the only way to get an instance. It just stores the references.
   */
  private FragmentServiceTemplesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ViewPager2 fullScreenViewPager,
      @NonNull RelativeLayout fullscreenContainer, @NonNull RelativeLayout loaderLayout,
      @NonNull RecyclerView templeListView, @NonNull TextView templeTitle, @NonNull WebView webView,
      @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fullScreenViewPager = fullScreenViewPager;
    this.fullscreenContainer = fullscreenContainer;
    this.loaderLayout = loaderLayout;
    this.templeListView = templeListView;
    this.templeTitle = templeTitle;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Hands back the root given to bind, as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceTemplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the root is added here only when attachToParent
   * is set, which requires parent to be non-null. Passing parent still lets the root's layout
   * attributes be read against it.
   */
  @NonNull
  public static FragmentServiceTemplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_temples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain this layout and be a RelativeLayout, since the constructor call casts
   * it.
   */
  @NonNull
  public static FragmentServiceTemplesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // id tracks the lookup in progress so the break keeps the failing ID. For example, if
      // btnClose is found but fullScreenViewPager is not, the message names fullScreenViewPager.
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.templeTitle;
      TextView templeTitle = ViewBindings.findChildViewById(rootView, id);
      if (templeTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentServiceTemplesBinding((RelativeLayout) rootView, btnClose,
          fullScreenViewPager, fullscreenContainer, loaderLayout, templeListView, templeTitle,
          webView, webViewLayout);
    }
    // Reached only by a break, so id names the first missing view. getResourceName expands it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
