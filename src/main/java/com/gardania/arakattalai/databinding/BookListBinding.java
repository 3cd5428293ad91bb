/*
 * Binds the views of the book_list layout to typed fields so callers can reach them without
 * repeated lookups. Callers use one of the two inflate methods, which build the layout and pass
 * its root to bind, or call bind directly on a root they already hold. bind finds seven required
 * child views and throws if any is absent, so a BookListBinding that exists always has every field
 * set. getRoot hands back the same root view that bind received.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class BookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final MaterialButton btnRead;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView templeCard;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private BookListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookAuthor,
      @NonNull ImageView bookImg, @NonNull TextView bookTitle, @NonNull MaterialButton btnRead,
      @NonNull LinearLayout contentLayout, @NonNull TextView description,
      @NonNull CardView templeCard) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookImg = bookImg;
    this.bookTitle = bookTitle;
    this.btnRead = btnRead;
    this.contentLayout = contentLayout;
    this.description = description;
    this.templeCard = templeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach; parent here
    // only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.book_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before it searches, so a break leaves id naming
    // exactly the view that was missing. Lookups run top to bottom, and only the first missing
    // view is reported.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.btnRead;
      MaterialButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.templeCard;
      CardView templeCard = ViewBindings.findChildViewById(rootView, id);
      if (templeCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new BookListBinding((RelativeLayout) rootView, bookAuthor, bookImg, bookTitle, btnRead,
          contentLayout, description, templeCard);
    }
    // For example, if book_author and book_img are found but book_title is not, id still holds
    // R.id.book_title, and the message ends with the resource name id/book_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
