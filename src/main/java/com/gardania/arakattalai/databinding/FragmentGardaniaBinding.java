/*
 * Binds the inflated fragment_gardania layout to typed fields, so callers reach btnRetry, loader,
 * loaderLayout, tabLayout and viewPager without doing their own lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each required child, stops at the
 * first one that is absent, and otherwise returns an instance whose fields and root never change
 * afterward.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.gardania.arakattalai.R;

/**
 * Binding for fragment_gardania, rooted in a CoordinatorLayout. The retry button, loader, loader
 * layout, tabs and pager are all required.
 */
public final class FragmentGardaniaBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final Button btnRetry;

@NonNull
public final LottieAnimationView loader;

@NonNull
public final RelativeLayout loaderLayout;

@NonNull
public final TabLayout tabLayout;

@NonNull
public final ViewPager2 viewPager;

/**
 * Private, so instances come only from bind, which has already checked that every argument is
 * non-null.
 */
private FragmentGardaniaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnRetry,
@NonNull LottieAnimationView loader, @NonNull RelativeLayout loaderLayout,
@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
this.rootView = rootView;
this.btnRetry = btnRetry;
this.loader = loader;
this.loaderLayout = loaderLayout;
this.tabLayout = tabLayout;
this.viewPager = viewPager;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is attached to
 * nothing.
 */
public static FragmentGardaniaBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static FragmentGardaniaBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach is always passed as false so that inflate returns the layout root rather than the parent.
// When attachToParent is true, parent must be non-null because addView is called on it.
View root = inflater.inflate(R.layout.fragment_gardania, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static FragmentGardaniaBinding bind(@NonNull View rootView) {
// id keeps the last looked-up view id so a missing view can be named in the error.
int id;
// Lookups run in field order and the first null breaks out, so only the first missing view is
// named. For example, with loader absent the error names loader even if tabLayout is also absent.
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

id = R.id.tabLayout;
TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
if (tabLayout == null) {
break missingId;
}

id = R.id.viewPager;
ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
if (viewPager == null) {
break missingId;
}

// The cast requires the layout root to be a CoordinatorLayout; any other root type fails here with
// a ClassCastException.
return new FragmentGardaniaBinding((CoordinatorLayout) rootView, btnRetry, loader,
loaderLayout, tabLayout, viewPager);
}
// The name comes back in package:type/entry form, e.g. "com.gardania.arakattalai:id/tabLayout".
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
