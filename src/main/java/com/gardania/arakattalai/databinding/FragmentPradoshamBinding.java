/*
 * Binds fragment_pradosham, rooted in a LinearLayout, to ten typed children: a CardView,
 * changeButton, two RecyclerViews, a WebView, a ScrollView and four TextViews
 * (selectedMonthYearTextView, thingName, thingQty and thingSno). Both inflate overloads end in
 * bind. bind checks every child in a fixed order and either returns a binding holding all ten or
 * throws an exception naming the first one missing.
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

public final class FragmentPradoshamBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cardView;

@NonNull
public final Button changeButton;

@NonNull
public final RecyclerView pradoshamRecyclerView;

@NonNull
public final RecyclerView pradoshamThingsRecyclerView;

@NonNull
public final WebView pradoshamWebView;

@NonNull
public final ScrollView scrollView;

@NonNull
public final TextView selectedMonthYearTextView;

@NonNull
public final TextView thingName;

@NonNull
public final TextView thingQty;

@NonNull
public final TextView thingSno;

/**
 * Parameters follow the order in which bind looks views up and passes them. Two RecyclerViews and
 * four TextViews sit side by side, so swapping two of them would still compile but would bind the
 * wrong view to a field.
 */
private FragmentPradoshamBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
@NonNull Button changeButton, @NonNull RecyclerView pradoshamRecyclerView,
@NonNull RecyclerView pradoshamThingsRecyclerView, @NonNull WebView pradoshamWebView,
@NonNull ScrollView scrollView, @NonNull TextView selectedMonthYearTextView,
@NonNull TextView thingName, @NonNull TextView thingQty, @NonNull TextView thingSno) {
this.rootView = rootView;
this.cardView = cardView;
this.changeButton = changeButton;
this.pradoshamRecyclerView = pradoshamRecyclerView;
this.pradoshamThingsRecyclerView = pradoshamThingsRecyclerView;
this.pradoshamWebView = pradoshamWebView;
this.scrollView = scrollView;
this.selectedMonthYearTextView = selectedMonthYearTextView;
this.thingName = thingName;
this.thingQty = thingQty;
this.thingSno = thingSno;
}

@NonNull
@Override
public LinearLayout getRoot() {
return rootView;
}

/**
 * With no parent, the root gets no layout params from a container, and the caller must add it to a
 * hierarchy itself.
 */
public static FragmentPradoshamBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static FragmentPradoshamBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach stays false so the returned view is the layout root, which bind needs. parent must be
// non-null when attachToParent is true.
View root = inflater.inflate(R.layout.fragment_pradosham, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static FragmentPradoshamBinding bind(@NonNull View rootView) {
// id keeps the last looked-up view id so a missing view can be named in the error.
int id;
// With ten lookups the reported id depends on order. If both thing_qty and thing_sno are absent,
// the break at thing_qty fires first and only thing_qty is named.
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

id = R.id.pradosham_recycler_view;
RecyclerView pradoshamRecyclerView = ViewBindings.findChildViewById(rootView, id);
if (pradoshamRecyclerView == null) {
break missingId;
}

id = R.id.pradosham_things_recycler_view;
RecyclerView pradoshamThingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
if (pradoshamThingsRecyclerView == null) {
break missingId;
}

id = R.id.pradosham_webView;
WebView pradoshamWebView = ViewBindings.findChildViewById(rootView, id);
if (pradoshamWebView == null) {
break missingId;
}

// R.id.scrollView is the same constant used by fragment_panchatcharam, so the match depends on
// searching only this root's descendants.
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

// Casting requires the layout root to be a LinearLayout.
return new FragmentPradoshamBinding((LinearLayout) rootView, cardView, changeButton,
pradoshamRecyclerView, pradoshamThingsRecyclerView, pradoshamWebView, scrollView,
selectedMonthYearTextView, thingName, thingQty, thingSno);
}
// getResourceName names the id from the first failing lookup (thing_qty in the case above) in
// package:type/entry form.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
