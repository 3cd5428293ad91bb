package com.gardania.arakattalai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.gardania.arakattalai.config.config;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import replacement.server.ReplacementServer;

/** Starts the replacement server in-process, points the app at it and gives the device what a phone has. */
public abstract class ServerTestBase {
    public static final String DEVICE_ID = "robolectric-device-1";
    public static final String MEMBER_MOBILE = "9000000001";
    protected ReplacementServer server;
    protected Application app;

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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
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
