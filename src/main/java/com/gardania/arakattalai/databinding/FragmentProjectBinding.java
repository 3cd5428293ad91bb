/*
 * Gives typed access to the views of the fragment_project layout: a card, a change button, a
 * WebView, a RecyclerView, a scroll view and a month-year text view. inflate builds the tree and
 * hands its top view to bind. bind finds the six children by id in field order and returns a
 * filled binding, or throws naming the first id not found.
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

public final class FragmentProjectBinding implements ViewBinding {
  /**
   * The layout's top view; bind's cast requires it to be a LinearLayout.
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
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedMonthYearTextView;

  /**
   * Only bind calls this, after all six lookups succeed. Argument order there must match this
   * parameter order.
   */
  private FragmentProjectBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull Button changeButton, @NonNull WebView htmlWebView,
      @NonNull RecyclerView projectRecyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView selectedMonthYearTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changeButton = changeButton;
    this.htmlWebView = htmlWebView;
    this.projectRecyclerView = projectRecyclerView;
    this.scrollView = scrollView;
    this.selectedMonthYearTextView = selectedMonthYearTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new view is returned and handed to bind rather than the
    // parent. Passing the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_project, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. For example, if cardView is found but changeButton is
    // absent, id holds changeButton's id at the break, the constructor is skipped, and htmlWebView
    // onward are never searched.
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

      // The id is html_webView, mixing snake and camel case, while the field is htmlWebView.
      id = R.id.html_webView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.project_recycler_view;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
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

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails this
      // cast.
      return new FragmentProjectBinding((LinearLayout) rootView, cardView, changeButton, htmlWebView,
          projectRecyclerView, scrollView, selectedMonthYearTextView);
    }
    // Only reached via a break. It turns the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
