/*
 * Binds the views of the fragment_service_overview layout. inflate builds the view tree from that
 * resource and passes its root to bind. bind looks up each required view beneath the root and,
 * only when all are found, gives them with the root to the private constructor, which keeps them
 * in public final fields. Callers then reach the views through fields instead of repeated ID
 * lookups, and getRoot returns the root as a FrameLayout. Both inflate overloads end in bind, so a
 * layout that lacks one of these IDs fails when it is created, with a NullPointerException naming
 * the ID, rather than later when the view is used.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.arakattalai.R;

public final class FragmentServiceOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which can type
   * it as FrameLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching ID. bind throws
   * before construction if any lookup returns null, so no field is null once an instance exists.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnPdf;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final TextView panchatcharamCount;

  @NonNull
  public final TextView panchatcharamHeader;

  @NonNull
  public final LinearLayout panchatcharamUsersHeader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout pradoshamThingsHeader;

  @NonNull
  public final LinearLayout pradoshamThingsTableHeader;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final WebView servicesWebView;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView thingQty;

  @NonNull
  public final TextView thingSno;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSno;

  @NonNull
  public final RelativeLayout webLoader;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind having found every view first.
   */
  private FragmentServiceOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnPdf,
      @NonNull TextInputEditText editSearch, @NonNull TextView panchatcharamCount,
      @NonNull TextView panchatcharamHeader, @NonNull LinearLayout panchatcharamUsersHeader,
      @NonNull PDFView pdfView, @NonNull LinearLayout pradoshamThingsHeader,
      @NonNull LinearLayout pradoshamThingsTableHeader, @NonNull TextInputLayout searchLayout,
      @NonNull RecyclerView serviceRecyclerView, @NonNull WebView servicesWebView,
      @NonNull TextView thingName, @NonNull TextView thingQty, @NonNull TextView thingSno,
      @NonNull TextView userName, @NonNull TextView userSno, @NonNull RelativeLayout webLoader,
      @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPdf = btnPdf;
    this.editSearch = editSearch;
    this.panchatcharamCount = panchatcharamCount;
    this.panchatcharamHeader = panchatcharamHeader;
    this.panchatcharamUsersHeader = panchatcharamUsersHeader;
    this.pdfView = pdfView;
    this.pradoshamThingsHeader = pradoshamThingsHeader;
    this.pradoshamThingsTableHeader = pradoshamThingsTableHeader;
    this.searchLayout = searchLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.servicesWebView = servicesWebView;
    this.thingName = thingName;
    this.thingQty = thingQty;
    this.thingSno = thingSno;
    this.userName = userName;
    this.userSno = userSno;
    this.webLoader = webLoader;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Returns the same root that was given to bind, typed as FrameLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root comes back detached, and
   * with no container the inflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static FragmentServiceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added here only when attachToParent is
   * set. parent is still passed so the root's layout attributes become params suited to that
   * container. attachToParent true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentServiceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already hold this layout and must be a FrameLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static FragmentServiceOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // id is set before every lookup so that at a break it still holds the ID that failed. For
      // example, if btnClose and btnPdf are found but edit_search is not, the block is left there
      // and the message names edit_search. When several views are absent, only the first one in
      // this order is reported.
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      MaterialButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.panchatcharam_count;
      TextView panchatcharamCount = ViewBindings.findChildViewById(rootView, id);
      if (panchatcharamCount == null) {
        break missingId;
      }

      id = R.id.panchatcharam_header;
      TextView panchatcharamHeader = ViewBindings.findChildViewById(rootView, id);
      if (panchatcharamHeader == null) {
        break missingId;
      }

      id = R.id.panchatcharam_users_header;
      LinearLayout panchatcharamUsersHeader = ViewBindings.findChildViewById(rootView, id);
      if (panchatcharamUsersHeader == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // Library and Material views are found the same way. The generic result is cast on
      // assignment, so a view of another class under this ID throws ClassCastException here
      // instead of taking the null branch.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pradosham_things_header;
      LinearLayout pradoshamThingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pradoshamThingsHeader == null) {
        break missingId;
      }

      id = R.id.pradosham_things_table_header;
      LinearLayout pradoshamThingsTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (pradoshamThingsTableHeader == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.service_recycler_view;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_webView;
      WebView servicesWebView = ViewBindings.findChildViewById(rootView, id);
      if (servicesWebView == null) {
        break missingId;
      }

      id = R.id.thing_name;
      TextView thingName = ViewBindings.findChildViewById(rootView, id);
      if (thingName == null) {
        break missingId;
      }

      id = R.id.thing_qty;
      TextView thingQty = ViewBindings.findChildViewById(rootView, id);
      if (thingQty == null) {
        break missingId;
      }

      id = R.id.thing_sno;
      TextView thingSno = ViewBindings.findChildViewById(rootView, id);
      if (thingSno == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sno;
      TextView userSno = ViewBindings.findChildViewById(rootView, id);
      if (userSno == null) {
        break missingId;
      }

      id = R.id.webLoader;
      RelativeLayout webLoader = ViewBindings.findChildViewById(rootView, id);
      if (webLoader == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // layout's root element is not a FrameLayout.
      return new FragmentServiceOverviewBinding((FrameLayout) rootView, btnClose, btnPdf, editSearch,
          panchatcharamCount, panchatcharamHeader, panchatcharamUsersHeader, pdfView,
          pradoshamThingsHeader, pradoshamThingsTableHeader, searchLayout, serviceRecyclerView,
          servicesWebView, thingName, thingQty, thingSno, userName, userSno, webLoader,
          webViewLayout);
    }
    // Reached only through a break, so id names the first missing view. getResourceName gives its
    // package:type/entry form, which ends in id/ followed by the entry name, and that form goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
