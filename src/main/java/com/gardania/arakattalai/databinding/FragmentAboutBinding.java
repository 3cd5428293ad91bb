/*
 * Binds the fragment_about layout to four typed fields: a web view, a retry button, a Lottie
 * loader and the loader's container. The inflate methods create the layout and pass its root to
 * bind. bind looks up each view in a fixed order and throws on the first one it cannot find, so an
 * instance never holds a null view. getRoot returns the root that bind received.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardania.arakattalai.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to RelativeLayout, and a root of any other
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView aboutUsWebView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  private FragmentAboutBinding(@NonNull RelativeLayout rootView, @NonNull WebView aboutUsWebView,
      @NonNull Button btnRetry, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout loaderLayout) {
    this.rootView = rootView;
    this.aboutUsWebView = aboutUsWebView;
    this.btnRetry = btnRetry;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, if given, only supplies layout params, and the explicit
    // addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on break it identifies the first missing view in the
    // order about_us_webView, btnRetry, loader, loaderLayout.
    missingId: {
      id = R.id.about_us_webView;
      WebView aboutUsWebView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsWebView == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      // Only reached when all four views were found. The cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutUsWebView, btnRetry, loader,
          loaderLayout);
    }
    // For example, a layout with no loader view breaks at that step, so the message ends with
    // id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
