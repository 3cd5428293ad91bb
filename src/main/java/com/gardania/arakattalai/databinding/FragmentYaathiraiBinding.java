/*
 * Binds the fragment_yaathirai layout, exposing a card, a change button, an HTML WebView, a scroll
 * view, a month-and-year label and a list as final fields under a LinearLayout root. Either
 * inflate overload inflates the layout and delegates to bind. bind checks the six ids one after
 * another and builds the binding only when all resolve; otherwise it throws naming the first
 * absent id. Views are found once here, so later access is a plain field read.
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

public final class FragmentYaathiraiBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView yaathiraiRecyclerView;

  private FragmentYaathiraiBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull Button changeButton, @NonNull WebView htmlWebView, @NonNull ScrollView scrollView,
      @NonNull TextView selectedMonthYearTextView,
      @NonNull RecyclerView yaathiraiRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changeButton = changeButton;
    this.htmlWebView = htmlWebView;
    this.scrollView = scrollView;
    this.selectedMonthYearTextView = selectedMonthYearTextView;
    this.yaathiraiRecyclerView = yaathiraiRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYaathiraiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created without LayoutParams from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYaathiraiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater size the root's LayoutParams, but attachToRoot stays false so the
    // call returns the layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_yaathirai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYaathiraiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in declaration order; id is updated before each one, so breaking out reports
    // the exact view that was not found.
    missingId: {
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

      // The resource name html_webView differs in style from the field htmlWebView; the lookup
      // depends only on the id, not on the field name.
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

      id = R.id.yaathirai_recycler_view;
      RecyclerView yaathiraiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yaathiraiRecyclerView == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentYaathiraiBinding((LinearLayout) rootView, cardView, changeButton,
          htmlWebView, scrollView, selectedMonthYearTextView, yaathiraiRecyclerView);
    }
    // Turns the numeric id into its readable name, such as com.gardania.arakattalai:id/scrollView,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
