/*
 * Binds fragment_privacy, rooted in a RelativeLayout, to a retry Button, a Lottie loader,
 * loaderLayout and privacyPolicyWebView. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind finds the four children in that order and throws an
 * exception naming the first one missing; the resulting fields never change.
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
import com.gardania.arakattalai.R;

public final class FragmentPrivacyBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final Button btnRetry;

@NonNull
public final LottieAnimationView loader;

@NonNull
public final RelativeLayout loaderLayout;

@NonNull
public final WebView privacyPolicyWebView;

/**
 * Only bind calls this, after confirming that each view is non-null.
 */
private FragmentPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
@NonNull LottieAnimationView loader, @NonNull RelativeLayout loaderLayout,
@NonNull WebView privacyPolicyWebView) {
this.rootView = rootView;
this.btnRetry = btnRetry;
this.loader = loader;
this.loaderLayout = loaderLayout;
this.privacyPolicyWebView = privacyPolicyWebView;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return rootView;
}

public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflates without attaching so that bind sees the layout root. When attachToParent is true,
// parent must be non-null for addView.
View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static FragmentPrivacyBinding bind(@NonNull View rootView) {
// id keeps the last looked-up view id so a missing view can be named in the error.
int id;
missingId: {
id = R.id.btnRetry;
Button btnRetry = ViewBindings.findChildViewById(rootView, id);
if (btnRetry == null) {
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

// The WebView is looked up last, so it is reported missing only when btnRetry, loader and
// loaderLayout were all found.
id = R.id.privacy_policy_webView;
WebView privacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
if (privacyPolicyWebView == null) {
break missingId;
}

return new FragmentPrivacyBinding((RelativeLayout) rootView, btnRetry, loader, loaderLayout,
privacyPolicyWebView);
}
// id here is the failing lookup's id; getResourceName renders it so the message names the view.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
