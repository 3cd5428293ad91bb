/*
 * Binds the fragment_contact layout, which has call, WhatsApp and retry buttons, a Lottie loader
 * with its container, and a web view, to typed fields. inflate creates the layout and passes its
 * root to bind. bind resolves the six required views in order and throws on the first missing one.
 * As a result, every field of an instance is non-null, and getRoot returns the root that bind was
 * given.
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
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  /**
   * Typed as a plain Button, unlike the two MaterialButton fields; the layout's btnRetry view has
   * to be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final MaterialButton btnWhatsapp;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final WebView webView;

  /**
   * Argument order must match the call in bind. Swapping two same-typed arguments, such as btnCall
   * and btnWhatsapp, would compile but would bind the wrong views.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCall, @NonNull Button btnRetry,
      @NonNull MaterialButton btnWhatsapp, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout loaderLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnRetry = btnRetry;
    this.btnWhatsapp = btnWhatsapp;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller has to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asked for attachment; the view is attached below
    // instead.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view. The
    // order is btnCall, btnRetry, btnWhatsapp, loader, loaderLayout, webView, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnCall;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id that is not a MaterialButton throws ClassCastException rather than breaking to the
      // missing-view path.
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all six views exist; the cast requires the root to be a RelativeLayout.
      return new FragmentContactBinding((RelativeLayout) rootView, btnCall, btnRetry, btnWhatsapp,
          loader, loaderLayout, webView);
    }
    // For example, a layout lacking btnWhatsapp breaks at the third lookup, and the message ends
    // with id/btnWhatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
