/*
 * Binds fragment_panchatcharam, rooted in a LinearLayout, to its WebView and ScrollView. inflate
 * builds the tree without attaching it through the inflater, adds it to the parent itself when
 * asked, and then calls bind. bind looks up the WebView first and the ScrollView second, and
 * throws an exception naming the first one absent.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.arakattalai.R;

public final class FragmentPanchatcharamBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final WebView htmlWebView;

@NonNull
public final ScrollView scrollView;

private FragmentPanchatcharamBinding(@NonNull LinearLayout rootView, @NonNull WebView htmlWebView,
@NonNull ScrollView scrollView) {
this.rootView = rootView;
this.htmlWebView = htmlWebView;
this.scrollView = scrollView;
}

@NonNull
@Override
public LinearLayout getRoot() {
return rootView;
}

public static FragmentPanchatcharamBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static FragmentPanchatcharamBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// A given parent supplies layout params only. Attaching is done separately so that bind receives
// the inflated root.
View root = inflater.inflate(R.layout.fragment_panchatcharam, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static FragmentPanchatcharamBinding bind(@NonNull View rootView) {
// id keeps the last looked-up view id so a missing view can be named in the error.
int id;
missingId: {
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

// The root must be a LinearLayout. Both children were found among the root's descendants, which is
// where findChildViewById searches.
return new FragmentPanchatcharamBinding((LinearLayout) rootView, htmlWebView, scrollView);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
