package com.gardania.arakattalai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {

    private LoginActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.loaderLayout).getVisibility() == View.GONE || login.isFinishing()
                || login.findViewById(R.id.btnRetry).getVisibility() == View.VISIBLE || ShadowDialog.getLatestDialog() != null);
        return login;
    }

    @Test
    public void newMemberLogsInWithOtpAndIsSentToRegistration() {
        Intent next = loginAs("9876543210");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registeredMemberLogsInToMainScreen() {
        Intent next = loginAs(MEMBER_MOBILE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void knownDeviceGoesStraightOn() {
        loginAs(MEMBER_MOBILE);
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpOfTheSmsPlayServicesRetrievesIsFilledIn() {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("9876543210");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.findViewById(R.id.otp_lyt).getVisibility() == View.VISIBLE);
        ShadowApplication.Wrapper receiver = shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION)).findFirst().get();
        assertEquals(Context.RECEIVER_EXPORTED, receiver.flags); // Play services, another app, sends it
        assertEquals(SmsRetriever.SEND_PERMISSION, receiver.broadcastPermission);
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.sms.lastMessage("9876543210")), SmsRetriever.SEND_PERMISSION);
        ShadowLooper.idleMainLooper();
        assertEquals(otpSentTo("9876543210"), ((PinView) login.findViewById(R.id.edit_otp)).getText().toString());
    }

    @Test
    public void mobileNumberIsCheckedBeforeAnyOtp() {
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.mobile_number_lyt).getVisibility());
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("98765");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.otp_lyt).getVisibility());
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("98765-4321"); // the server refuses it
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "Unauthorized or invalid response".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.findViewById(R.id.loaderLayout).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.mobile_number_lyt).getVisibility());
    }

    @Test
    public void wrongOtpShowsTheServersMessage() {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("9876543210");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.findViewById(R.id.otp_lyt).getVisibility() == View.VISIBLE);
        PinView otp = login.findViewById(R.id.edit_otp);
        login.findViewById(R.id.btnOtp).performClick();
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());
        String wrong = otpSentTo("9876543210").equals("1111") ? "2222" : "1111";
        otp.setText(wrong);
        login.findViewById(R.id.btnOtp).performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void differentServerVersionForcesTheUpdateDialog() throws Exception {
        server.data.put("site_settings", server.data.object("site_settings").put("app_version", "9.9"));
        LoginActivity login = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.gardania.arakattalai", shadowOf(login).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void retryAfterNetworkErrorReachesTheServer() {
        String address = server.url();
        server.stop();
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnRetry).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network Error"));
        startServer();
        login.findViewById(R.id.btnRetry).performClick();
        waitFor(() -> login.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.mobile_number_lyt).getVisibility());
    }

    @Test
    public void deniedPermissionsAreExplainedFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(login).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceExits() {
        LoginActivity login = launch();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // a phone has been up for a while
        login.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(app.getString(R.string.msg_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(login.isFinishing());
    }
}
