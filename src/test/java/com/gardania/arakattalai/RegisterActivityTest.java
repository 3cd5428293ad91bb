package com.gardania.arakattalai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.config.config;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import replacement.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTestBase {
    private static final String NEW_MOBILE = "9876543210";
    /** A member whose details the trust already holds, not yet registered (user_status 0). */
    private void knownMember(String mobile) throws JSONException {
        server.store.addUser(new JSONObject().put("mobile_no", mobile).put("name", "Ravi").put("father_name", "Kumar")
                .put("whatsapp_no", mobile).put("gender", 1).put("app_lang", "ta").put("content_lang", "en")
                .put("dob", "1990-05-15").put("email", "ravi@example.org").put("pan_card", "ABCDE1234F").put("door_no", "12")
                .put("street", "North Street").put("area", "Parrys").put("city", "Chennai").put("district", "Chennai")
                .put("state", "Tamil Nadu").put("country", "India").put("pincode", "600001"));
    }

    /** RegisterActivity as the app reaches it: the login's next screen, with the donation list loaded. */
    private RegisterActivity open(Intent fromLogin) {
        RegisterActivity reg = start(RegisterActivity.class, fromLogin);
        waitFor(() -> ((RecyclerView) reg.findViewById(R.id.userdonation_recyclerview)).getAdapter() != null);
        return reg;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void pick(Activity a, int dropdownId, int position) {
        MaterialAutoCompleteTextView dropdown = a.findViewById(dropdownId);
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void donate(RegisterActivity reg, int amountButton) {
        pick(reg, R.id.dropdown_donation_type, 2);
        reg.findViewById(amountButton).performClick();
        reg.findViewById(R.id.btnDonate).performClick();
        waitFor(() -> reg.findViewById(R.id.paymentStatusContainer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void formIsPrefilledFromTheMembersData() throws Exception {
        knownMember(NEW_MOBILE);
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        assertEquals("Ravi", text(reg, R.id.edit_name));
        assertEquals("Kumar", text(reg, R.id.edit_fname));
        assertEquals(NEW_MOBILE, text(reg, R.id.edit_whatsapp));
        assertTrue(((android.widget.CheckBox) reg.findViewById(R.id.checkbox_same_number)).isChecked());
        assertFalse(reg.findViewById(R.id.edit_whatsapp).isEnabled());
        assertEquals("Female", text(reg, R.id.dropdown_gender));
        assertEquals("Tamil", text(reg, R.id.dropdown_app_lang));
        assertEquals("English", text(reg, R.id.dropdown_content_lang));
        assertEquals("15-05-1990", text(reg, R.id.edit_dob));
        assertEquals("ravi@example.org", text(reg, R.id.edit_email));
        assertEquals("ABCDE1234F", text(reg, R.id.edit_pancard));
        assertEquals("12 North Street Parrys Chennai Chennai Tamil Nadu India 600001", String.join(" ", text(reg, R.id.edit_door_no),
                text(reg, R.id.edit_street), text(reg, R.id.areaAutoComplete), text(reg, R.id.edit_city), text(reg, R.id.edit_district),
                text(reg, R.id.edit_state), text(reg, R.id.edit_country), text(reg, R.id.edit_pincode)));
    }

    @Test
    public void formHelpersFillWhatsappDateOfBirthAndAmount() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        reg.findViewById(R.id.checkbox_same_number).performClick();
        assertEquals(NEW_MOBILE, text(reg, R.id.edit_whatsapp));
        assertFalse(reg.findViewById(R.id.edit_whatsapp).isEnabled());
        reg.findViewById(R.id.checkbox_same_number).performClick();
        assertEquals("", text(reg, R.id.edit_whatsapp));
        assertTrue(reg.findViewById(R.id.edit_whatsapp).isEnabled());

        reg.findViewById(R.id.edit_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("02-01-2001", text(reg, R.id.edit_dob));

        reg.findViewById(R.id.btn_5000).performClick();
        assertEquals("5000", text(reg, R.id.etAmount));
    }

    @Test
    public void pincodeLookupFillsTheAddressAndTheAreas() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        type(reg, R.id.edit_pincode, "62500");
        reg.findViewById(R.id.btnFetch).performClick();
        assertEquals(reg.getString(R.string.reg_msg_valid_pincode), ShadowToast.getTextOfLatestToast());

        type(reg, R.id.edit_pincode, "625001");
        reg.findViewById(R.id.btnFetch).performClick();
        waitFor(() -> text(reg, R.id.edit_city).equals("Madurai East"));
        assertEquals("Madurai", text(reg, R.id.edit_district));
        assertEquals("Tamil Nadu", text(reg, R.id.edit_state));
        assertEquals("India", text(reg, R.id.edit_country));
        MaterialAutoCompleteTextView areas = reg.findViewById(R.id.areaAutoComplete);
        assertEquals(2, areas.getAdapter().getCount());
        assertEquals("Madurai Town", areas.getAdapter().getItem(1));
    }

    @Test
    public void changedPhotoIsCroppedUploadedAndShown() throws Exception {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        File picked = new File(app.getFilesDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(1600, 1000, BufferedImage.TYPE_INT_RGB), "jpg", picked);

        reg.findViewById(R.id.btnChangeProfile).performClick();
        IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(reg).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(reg).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitFor(() -> !config.getUser_data().optString("profile_img").isEmpty());
        String name = config.getUser_data().getString("profile_img");
        assertEquals(name, server.store.userByMobile(NEW_MOBILE).getString("profile_img"));
        assertEquals("Profile image updated", ShadowToast.getTextOfLatestToast());
        BufferedImage stored = ImageIO.read(new URL(server.url() + config.USER_PROFILE_PATH + name));
        assertEquals(800, stored.getWidth());
        assertEquals(800, stored.getHeight());
        waitFor(() -> ((android.widget.ImageView) reg.findViewById(R.id.image_profile)).getDrawable() != null);
    }

    @Test
    public void firstServiceShowsTheSchemesTheOthersTheAmount() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        pick(reg, R.id.dropdown_donation_type, 0);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.schemeLyt).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.donationLyt).getVisibility());
        assertEquals("Monthly 500", ((TextView) row(reg, R.id.scheme_recyclerview, 1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("\u20b9500", ((TextView) row(reg, R.id.scheme_recyclerview, 1).findViewById(R.id.tvAmount)).getText().toString());

        pick(reg, R.id.dropdown_donation_type, 3);
        assertEquals(View.GONE, reg.findViewById(R.id.schemeLyt).getVisibility());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.donationLyt).getVisibility());
    }

    @Test
    public void subscriptionRegistersTheMemberAndTheUnpaidCheckoutShowsTheFailure() throws Exception {
        knownMember(NEW_MOBILE);
        checkoutAnswers(unpaid);
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        pick(reg, R.id.dropdown_donation_type, 0);
        row(reg, R.id.scheme_recyclerview, 1).performClick();
        reg.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> reg.findViewById(R.id.paymentStatusContainer).getVisibility() == View.VISIBLE);

        JSONObject user = server.store.userByMobile(NEW_MOBILE);
        assertEquals(1, user.getInt("user_status"));
        assertEquals(2, user.getInt("scheme_sno"));
        assertEquals("ta en 1990-05-15 ABCDE1234F North Street 600001", String.join(" ", user.getString("app_lang"),
                user.getString("content_lang"), user.getString("dob"), user.getString("pan_card"), user.getString("street"),
                user.getString("pincode")));
        JSONObject donation = server.store.of("donations", user.getInt("id")).getJSONObject(0);
        assertEquals(500, donation.getInt("amount"));
        assertEquals("Pending", donation.getString("payment_status"));
        JSONObject payment = server.store.of("payments", user.getInt("id")).getJSONObject(0);
        assertEquals(payment.getString("razorpay_order_id"), checkouts.get(0).getString("order_id"));
        assertEquals(50000, checkouts.get(0).getInt("amount"));

        assertEquals(reg.getString(R.string.msg_payment_failed_title), text(reg, R.id.statusText));
        reg.findViewById(R.id.btnBackHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void donationWaitsUnpaidAndBackHomeStaysOnTheForm() throws Exception {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        donate(reg, R.id.btn_1000);
        assertEquals(reg.getString(R.string.msg_payment_failed_title), text(reg, R.id.statusText));
        JSONObject user = server.store.userByMobile(NEW_MOBILE);
        JSONObject donation = server.store.of("donations", user.getInt("id")).getJSONObject(0);
        assertEquals("Gardania 1000 Pending", donation.getString("service_name") + " " + donation.getInt("amount")
                + " " + donation.getString("payment_status"));
        assertEquals(0, user.getInt("user_status"));

        reg.findViewById(R.id.btnBackHome).performClick();
        assertEquals(View.GONE, reg.findViewById(R.id.paymentStatusContainer).getVisibility());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void subscriptionFormRefusesEachMissingOrShortField() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        pick(reg, R.id.dropdown_donation_type, 0);
        Object[][] steps = {
                {R.id.edit_name, "Ravi", R.string.reg_msg_please_enter_your_name},
                {R.id.edit_whatsapp, "98765", R.string.reg_msg_please_enter_your_whatsapp_number},
                {R.id.edit_door_no, "12", R.string.reg_msg_please_enter_your_door_no},
                {R.id.edit_street, "North Street", R.string.reg_msg_please_enter_your_street},
                {R.id.areaAutoComplete, "Parrys", R.string.reg_msg_please_enter_your_area},
                {R.id.edit_city, "Chennai", R.string.reg_msg_please_enter_your_city},
                {R.id.edit_district, "Chennai", R.string.reg_msg_please_enter_your_district},
                {R.id.edit_state, "Tamil Nadu", R.string.reg_msg_please_enter_your_state},
                {R.id.edit_country, "India", R.string.reg_msg_please_enter_your_country},
                {R.id.edit_pincode, "6000", R.string.reg_msg_please_enter_your_pincode},
                {R.id.edit_whatsapp, NEW_MOBILE, R.string.reg_msg_whatsapp_number_should_be_10_digits},
                {R.id.edit_pincode, "60000a", R.string.reg_msg_pincode_should_be_6_digits},
                {R.id.edit_pincode, "600001", R.string.reg_msg_pincode_should_be_6_digits}};
        for (Object[] step : steps) {
            reg.findViewById(R.id.btnRegister).performClick();
            assertEquals(reg.getString((Integer) step[2]), ShadowToast.getTextOfLatestToast());
            type(reg, (Integer) step[0], (String) step[1]);
        }
        assertEquals(0, server.store.table("donations").length());
    }

    @Test
    public void donationAmountMustBeAWholeNumberOfAtLeast100() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        pick(reg, R.id.dropdown_donation_type, 2);
        Object[][] steps = {{"", R.string.reg_msg_enter_donation_amount},
                {"99", R.string.reg_msg_enter_valid_amount_greater_than_or_equal_100},
                {"150.50", R.string.reg_msg_enter_valid_amount}};
        for (Object[] step : steps) {
            type(reg, R.id.etAmount, (String) step[0]);
            reg.findViewById(R.id.btnDonate).performClick();
            assertEquals(reg.getString((Integer) step[1]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.store.table("donations").length());
    }

    @Test
    public void aDonationsAnswerMissingAFieldShowsAnError() throws Exception {
        server.api("/api/get-user-donations", call -> ReplacementServer.Reply.json(new JSONObject().put("user_donations",
                new JSONArray().put(new JSONObject().put("id", 1).put("amount", 500)))));
        start(RegisterActivity.class, loginAs(NEW_MOBILE));
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedDonationsRetryOpensCheckoutForANewOrder() throws Exception {
        Intent fromLogin = loginAs(NEW_MOBILE);
        checkoutAnswers(settled("Failed"));
        donate(open(fromLogin), R.id.btn_500);

        RegisterActivity reg = open(fromLogin);
        View failed = row(reg, R.id.userdonation_recyclerview, 0);
        assertEquals("Failed", ((TextView) failed.findViewById(R.id.donation_status)).getText().toString());
        checkoutAnswers(unpaid);
        failed.findViewById(R.id.btnDonate).performClick();
        waitFor(() -> checkouts.size() == 2);

        JSONArray payments = server.store.table("payments");
        assertEquals(2, payments.length());
        assertEquals(payments.getJSONObject(1).getString("razorpay_order_id"), checkouts.get(1).getString("order_id"));
        assertEquals(payments.getJSONObject(0).getInt("user_donation_id"), payments.getJSONObject(1).getInt("user_donation_id"));
        assertEquals(50000, checkouts.get(1).getInt("amount"));
        assertEquals("Pending", byId("donations", payments.getJSONObject(1).getInt("user_donation_id")).getString("payment_status"));
    }

    @Test
    public void paidDonationsInvoiceOpensInTheWebViewAndCloses() throws Exception {
        Intent fromLogin = loginAs(NEW_MOBILE);
        checkoutAnswers(settled("Success"));
        RegisterActivity paying = open(fromLogin);
        donate(paying, R.id.btn_500);
        assertEquals(paying.getString(R.string.msg_payment_success_title), text(paying, R.id.statusText));

        RegisterActivity reg = open(fromLogin);
        row(reg, R.id.userdonation_recyclerview, 0).findViewById(R.id.btnInvoice).performClick();
        assertEquals(View.VISIBLE, reg.findViewById(R.id.webViewLayout).getVisibility());
        android.webkit.WebView webView = reg.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof WebAppActivityInterface);
        String url = shadowOf(webView).getLastLoadedUrl();
        long token = 254456L * Long.parseLong(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date()));
        assertEquals(server.url() + "/bill-invoice/1/" + token, url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("\u20b9500"));
        }

        reg.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, reg.findViewById(R.id.webViewLayout).getVisibility());
    }

    @Test
    public void logoutAsksFirstThenTheServerForgetsTheDevice() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        reg.findViewById(R.id.btnLogout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNotNull(server.store.deviceStatus(DEVICE_ID));

        reg.findViewById(R.id.btnLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.store.deviceStatus(DEVICE_ID));
    }

    @Test
    public void backTwiceExits() {
        RegisterActivity reg = open(loginAs(NEW_MOBILE));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // a phone has been up for a while
        reg.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(reg.getString(R.string.msg_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        reg.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(reg.isFinishing());
    }
}
