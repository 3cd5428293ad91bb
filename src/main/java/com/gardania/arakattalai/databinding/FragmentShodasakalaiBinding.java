/*
 * Binds the views of the fragment_shodasakalai layout, whose root is a LinearLayout. inflate
 * builds the tree from the resource and hands the root to bind. bind finds the card, change
 * button, web view, scroll view, month-year text and recycler view beneath the root and keeps them
 * in public final fields. If any is absent, it throws a NullPointerException naming the first
 * missing ID in lookup order.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.arakattalai.R;

public final class FragmentShodasakalaiBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot. It is typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is the view bind found under the matching ID. None is null on a constructed
   * instance, since bind throws before construction otherwise.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final WebView htmlWebView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedMonthYearTextView;

  @NonNull
  public final RecyclerView shodasakalaiRecyclerView;

  /**
   * Private, so instances come only from bind. It keeps the references without checking them.
   */
  private FragmentShodasakalaiBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull Button changeButton, @NonNull WebView htmlWebView, @NonNull ScrollView scrollView,
      @NonNull TextView selectedMonthYearTextView,
      @NonNull RecyclerView shodasakalaiRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changeButton = changeButton;
    this.htmlWebView = htmlWebView;
    this.scrollView = scrollView;
    this.selectedMonthYearTextView = selectedMonthYearTextView;
    this.shodasakalaiRecyclerView = shodasakalaiRecyclerView;
  }

  /**
   * Returns the root given to bind, as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShodasakalaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater; it is added here only when attachToParent is true,
   * which needs a non-null parent. Passing parent still gives the root layout params suited to it.
   */
  @NonNull
  public static FragmentShodasakalaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shodasakalai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain this layout and be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentShodasakalaiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing ID. For example, if
      // cardView and changeButton are found but html_webView is not, the message names
      // html_webView. A view of another class under an ID throws ClassCastException on assignment
      // instead.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.html_webView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedMonthYearTextView;
      TextView selectedMonthYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthYearTextView == null) {
        break missingId;
      }

      id = R.id.shodasakalai_recycler_view;
      RecyclerView shodasakalaiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shodasakalaiRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentShodasakalaiBinding((LinearLayout) rootView, cardView, changeButton,
          htmlWebView, scrollView, selectedMonthYearTextView, shodasakalaiRecyclerView);
    }
    // Reached only through a break, so id is the first missing view. getResourceName expands it
    // into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
