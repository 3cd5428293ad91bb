/*
 * Binds the fragment_book layout, which holds a close button, a loader container, a PDF view, a
 * RecyclerView, a title text and a layout for a web view, to typed fields. The inflate methods
 * create the layout and pass its root to bind. bind resolves the six required views in a fixed
 * order and throws when one is missing, so an instance never holds a null view. getRoot returns
 * the root view passed to bind.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardania.arakattalai.R;

public final class FragmentBookBinding implements ViewBinding {
  /**
   * Root view kept for getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView templeListView;

  @NonNull
  public final TextView templeTitle;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Argument order must match the call in bind. Several parameters share the type RelativeLayout
   * or View subclasses, so a reordering would still compile but would fill the wrong fields.
   */
  private FragmentBookBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull RelativeLayout loaderLayout,
      @NonNull PDFView pdfView, @NonNull RecyclerView templeListView,
      @NonNull TextView templeTitle, @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loaderLayout = loaderLayout;
    this.pdfView = pdfView;
    this.templeListView = templeListView;
    this.templeTitle = templeTitle;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach; the addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after the block report which view was missing.
    // Only the first missing view, in lookup order, is named.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The field is templeListView, while the resource id is temple_list_view; a search for the
      // field name in the layout will not find it.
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

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentBookBinding((RelativeLayout) rootView, btnClose, loaderLayout, pdfView,
          templeListView, templeTitle, webViewLayout);
    }
    // For example, if pdfView is missing but btnClose and loaderLayout exist, the break happens
    // with id equal to R.id.pdfView, and the message ends with id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
