/*
 * Binds the inflated fragment_notification layout, rooted in a RelativeLayout, to typed fields for
 * a retry MaterialButton, a Lottie loader, loaderLayout and the notifications RecyclerView. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each child in order
 * and either returns a binding with all four set or throws an exception naming the first absent
 * one.
 */
package com.gardania.arakattalai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;

public final class FragmentNotificationBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final MaterialButton btnRetry;

@NonNull
public final LottieAnimationView loader;

@NonNull
public final RelativeLayout loaderLayout;

@NonNull
public final RecyclerView recyclerViewNotifications;

private FragmentNotificationBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRetry,
@NonNull LottieAnimationView loader, @NonNull RelativeLayout loaderLayout,
@NonNull RecyclerView recyclerViewNotifications) {
this.rootView = rootView;
this.btnRetry = btnRetry;
this.loader = loader;
this.loaderLayout = loaderLayout;
this.recyclerViewNotifications = recyclerViewNotifications;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return rootView;
}

public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach stays false so bind gets the layout root, not the parent. A given parent still supplies
// layout params, and it must be non-null when attachToParent is true.
View root = inflater.inflate(R.layout.fragment_notification, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static FragmentNotificationBinding bind(@NonNull View rootView) {
// id keeps the last looked-up view id so a missing view can be named in the error.
int id;
missingId: {
id = R.id.btnRetry;
// In this layout the btnRetry id must resolve to a MaterialButton; a plain Button with that id
// would fail the generic assignment at runtime with a ClassCastException.
MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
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

id = R.id.recyclerViewNotifications;
RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
if (recyclerViewNotifications == null) {
break missingId;
}

return new FragmentNotificationBinding((RelativeLayout) rootView, btnRetry, loader,
loaderLayout, recyclerViewNotifications);
}
// Reached only through a break, so id holds the first missing view. getResourceName turns it into
// a readable package:type/entry name for the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
