/*
 * View binding for the donation screen's layout. bind resolves seven children in field order, from
 * btnClose to webViewLayout, and stops at the first id that is not found, throwing with that id's
 * resource name. The private constructor runs only after every lookup succeeds, so no public field
 * of a returned binding is null. Both inflate forms end by calling bind on the layout root.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

/**
 * Binding for R.layout.fragment_my_donation: the member's donation list, the loader with its
 * retry button, and the invoice WebView with its close button.
 */
public final class FragmentMyDonationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires; the type is
   * RelativeLayout because that is the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RecyclerView mydonationRecyclerView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLayout;

  private FragmentMyDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnRetry,
      @NonNull LottieAnimationView loader, @NonNull RelativeLayout loaderLayout,
      @NonNull RecyclerView mydonationRecyclerView, @NonNull WebView webView,
      @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.mydonationRecyclerView = mydonationRecyclerView;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root sits in no ViewGroup until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handles attachToParent by hand instead of inflating with true, because inflating with true
    // returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_my_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id naming that view, which skips
    // the remaining lookups.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.loader;
      // findChildViewById is generic, so the Lottie type is inferred from the variable; a view of
      // another class under this id would fail with a ClassCastException rather than return null.
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.mydonationRecyclerView;
      RecyclerView mydonationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mydonationRecyclerView == null) {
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentMyDonationBinding((RelativeLayout) rootView, btnClose, btnRetry, loader,
          loaderLayout, mydonationRecyclerView, webView, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message carries the full resource
    // name, for example one ending in "id/webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
