/*
 * Hosts the app's single activity: it inflates the main layout, ties the toolbar and the bottom
 * navigation bar to the navigation graph, and owns the payment-status overlay. Screens reach this
 * shared UI through static methods that act on views stored in static fields during onCreate, so
 * those methods work only after onCreate has run. Razorpay reports each payment outcome to this
 * activity. The activity first shows the overlay for that outcome and then passes it on to
 * whichever listener a screen registered with setPaymentListener.
 */
package com.gardania.arakattalai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.gardania.arakattalai.databinding.AppBarMainBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.razorpay.PaymentResultListener;

public class MainActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * Static so fragments can show or hide the bar through showBottomNavigation and
     * hideBottomNavigation without holding the activity; it is assigned in onCreate.
     */
    public static BottomNavigationView bottomNavigationView;
    /**
     * Overlay views for the payment result; showPaymentStatus fills them and the back-home button
     * hides the container again.
     */
    private static FrameLayout paymentStatusContainer;
    private static ImageView statusIcon;
    private static TextView statusText, statusDescription;
    /**
     * Holds at most one screen's listener; a later call to setPaymentListener replaces the earlier
     * one.
     */
    private PaymentResultListener paymentListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppBarMainBinding appBar = AppBarMainBinding.bind(findViewById(R.id.app_bar_main));
        setSupportActionBar(appBar.toolbar);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        NavController navController = navHost.getNavController();
        // Home and settings count as top-level destinations, so the toolbar shows no Up arrow on
        // either of them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_setting).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // A tap on a bottom bar item navigates to the graph destination whose id matches the item.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        paymentStatusContainer = findViewById(R.id.paymentStatusContainer);
        statusIcon = findViewById(R.id.statusIcon);
        statusText = findViewById(R.id.statusText);
        statusDescription = findViewById(R.id.statusDescription);
        // Hides the overlay and pops the back stack down to home, keeping home itself because the
        // flag is false, so the user lands on the home screen after a payment.
        findViewById(R.id.btnBackHome).setOnClickListener(view -> {
            paymentStatusContainer.setVisibility(View.GONE);
            navController.popBackStack(R.id.navigation_home, false);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes back as Back does, so each screen's own back handling (closing a viewer, showing the bottom bar) runs.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public static void showBottomNavigation() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public static void hideBottomNavigation() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * Takes the activity as a parameter because the support action bar belongs to that instance; a
     * null bar is skipped.
     */
    public static void showActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) actionBar.show();
    }

    public static void hideActionBar(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    /**
     * One flag picks every part of the overlay: success shows the check icon with the success
     * title and description in maroon, and failure shows the cancel icon with the failure texts in
     * red.
     */
    public static void showPaymentStatus(boolean isSuccess, Context context) {
        paymentStatusContainer.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(isSuccess ? R.drawable.check_circle_fill_24px : R.drawable.cancel_fill_24px);
        statusText.setText(context.getString(isSuccess ? R.string.msg_payment_success_title : R.string.msg_payment_failed_title));
        statusText.setTextColor(context.getColor(isSuccess ? R.color.temple_maroon : R.color.red));
        statusDescription.setText(context.getString(isSuccess ? R.string.msg_payment_success_desc : R.string.msg_payment_failed_desc));
    }

    /**
     * Opens the address with ACTION_VIEW and lets the system pick the app that handles it.
     */
    public static void openSocialMedia(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void setPaymentListener(PaymentResultListener listener) {
        paymentListener = listener;
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        showPaymentStatus(true, this);
        if (paymentListener != null) paymentListener.onPaymentSuccess(razorpayPaymentId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        showPaymentStatus(false, this);
        if (paymentListener != null) paymentListener.onPaymentError(code, response);
    }
}
