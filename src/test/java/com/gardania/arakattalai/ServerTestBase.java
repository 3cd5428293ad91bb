package com.gardania.arakattalai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.gardania.arakattalai.config.config;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import replacement.server.ReplacementServer;

/** Starts the replacement server in-process, points the app at it and gives the device and the app what a phone has. */
public abstract class ServerTestBase {
    public static final String DEVICE_ID = "robolectric-device-1";
    public static final String MEMBER_MOBILE = "9000000001";
    protected ReplacementServer server;
    protected Application app;
    protected final Checkout.Gateway unpaid = Checkout.gateway;
    protected final List<JSONObject> checkouts = new ArrayList<>();

    @Before
    public void startServer() {
        try {
            server = new ReplacementServer(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        config.SERVER_ADDRESS = server.url();
        config.PINCODE_ADDRESS = server.url();
        config.YOUTUBE_THUMBNAIL_ADDRESS = server.url();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100c4")}; // an installed app is signed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
        Checkout.gateway = unpaid;
    }

    /** Every checkout is recorded, then answered as the test says. */
    protected void checkoutAnswers(Checkout.Gateway answer) {
        Checkout.gateway = (activity, options, listener) -> {
            checkouts.add(options);
            answer.pay(activity, options, listener);
        };
    }

    /** A checkout that the billing service settles: it reports the status to the trust's server, then answers the app. */
    protected Checkout.Gateway settled(String status) {
        return (activity, options, listener) -> {
            try {
                settle(options.getString("order_id"), status);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            if (status.equals("Success")) listener.onPaymentSuccess("pay_test");
            else unpaid.pay(activity, options, listener);
        };
    }

    /** What the billing service reports to the trust's server about an order: the payment's and its donation's status. */
    protected void settle(String orderId, String status) throws JSONException {
        JSONArray payments = server.store.table("payments");
        for (int i = 0; i < payments.length(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            if (payment.getString("razorpay_order_id").equals(orderId)) {
                payment.put("status", status);
                byId("donations", payment.getInt("user_donation_id")).put("payment_status", status);
            }
        }
    }

    /** A past payment of the member's scheme dues that the billing service settled, covering the months. */
    protected void paidScheme(YearMonth... months) throws JSONException {
        JSONArray covered = new JSONArray();
        for (YearMonth m : months) covered.put(m.toString());
        server.store.table("donations").put(new JSONObject().put("id", server.store.nextId("donations")).put("user_id", 1)
                .put("service_id", 1).put("amount", 100 * months.length).put("payment_status", "Success")
                .put("scheme_months", covered));
    }

    /** The server's record of the table with the id. */
    protected JSONObject byId(String table, int id) throws JSONException {
        JSONArray records = server.store.table(table);
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getInt("id") == id) return records.getJSONObject(i);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a second, so that answers a screen left no longer waits for still arrive. */
    public static void idleASecond() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Holds the server's answers to the API path until the latch returned opens; then answers as before, or fails. */
    protected CountDownLatch hold(String path, boolean fail) {
        CountDownLatch open = new CountDownLatch(1);
        ReplacementServer.Handler answer = server.handler(path);
        server.api(path, call -> {
            open.await();
            return fail ? ReplacementServer.Reply.error(500, "Server error") : answer.handle(call);
        });
        return open;
    }

    /** The OTP of the last text message the server's SMS stand-in sent to the number. */
    protected String otpSentTo(String mobileNo) {
        Matcher m = Pattern.compile("(\\d{4})").matcher(server.sms.lastMessage(mobileNo));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Logs in through LoginActivity with the mobile number and its OTP; answers the activity it starts. */
    protected Intent loginAs(String mobileNo) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        waitFor(() -> login.findViewById(R.id.loaderLayout).getVisibility() != android.view.View.VISIBLE);
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobileNo);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.findViewById(R.id.otp_lyt).getVisibility() == android.view.View.VISIBLE);
        ((PinView) login.findViewById(R.id.edit_otp)).setText(otpSentTo(mobileNo));
        login.findViewById(R.id.btnOtp).performClick();
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs the registered member in and shows the main screen (Home). */
    protected MainActivity openHome() {
        MainActivity main = start(MainActivity.class, loginAs(MEMBER_MOBILE));
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the Home menu entry at the position, as a member would. */
    protected static void tapHomeEntry(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.homeMenuRecycler);
        menu.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity an intent names, as the system would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
