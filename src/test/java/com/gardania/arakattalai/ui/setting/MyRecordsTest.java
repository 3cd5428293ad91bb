/*
 * Tests for the Settings rows that open the member's records. Data is seeded on the server in two
 * ways: donated() posts a donation over HTTP and then settles its payment, while
 * paidDuesOnTheDonationScreen() pays through the app's own donation screen. settings() or
 * settingsTab() then brings up the Settings tab, and open() taps a row and waits for its list.
 * Rows are read after item() lays the list out at full height. The tests check list contents,
 * which buttons each record status shows, the invoice viewer and the retry path after a failed
 * load. They share the main activity field and the server store with the base class.
 */
package com.gardania.arakattalai.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ui.ServiceScreenTestBase;
import com.gardania.arakattalai.config.config;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import replacement.server.ReplacementServer;

/** The Settings rows that open the member's own records: my bookings, my donations and transaction history. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest extends ServiceScreenTestBase {
    /**
     * Indexes of the record rows among the children of settingsContainer.
     */
    private static final int MY_BOOKINGS = 3, MY_DONATIONS = 4, TRANSACTION_HISTORY = 5;
    /**
     * Computed once when the class loads; expected month labels and scheme payment months are
     * derived from it.
     */
    private static final YearMonth NOW = YearMonth.now();
    /** The member donates to a service through the server; the billing service settles the payment with the status. */
    private JSONObject donated(int serviceId, int amount, String status) throws Exception {
        // Built for user_id 1 with donate_type 0; service_id picks the service named in the
        // expected rows, for example 3 for Gardania.
        JSONObject body = new JSONObject().put("auth_key", config.AUTH_KEY).put("user_id", 1).put("donate_type", 0)
                .put("service_id", serviceId).put("amount", amount);
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/api/userdata/register").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The JSON body must be fully written before getInputStream, which sends the request and
        // reads the reply.
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer;
        try (InputStream in = post.getInputStream()) {
            answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The answer's first user_payment entry identifies the payment row in the store. Its order
        // id is settled with the given status, and the donation row it points to is returned.
        JSONObject payment = byId("payments", answer.getJSONArray("user_payment").getJSONObject(0).getInt("id"));
        settle(payment.getString("razorpay_order_id"), status);
        return byId("donations", payment.getInt("user_donation_id"));
    }

    /** Pays the dues on the donation screen a service's Donate opens: the previous balance, and this month for two
     * members when it is due (the checkout leaves it unpaid); then back Home, on the Settings tab. */
    private void paidDuesOnTheDonationScreen() {
        // Opens the services list, taps Donate on row 0 and waits for the donation screen's loader
        // to go.
        openMenu(0);
        RecyclerView services = tab(2).findViewById(R.id.services_recycler_view);
        column(services, R.id.festival_name);
        row(services, 0).findViewById(R.id.donateButton).performClick();
        ShadowLooper.idleMainLooper();
        View page = screen().requireView();
        waitFor(() -> page.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        // The members dropdown shows only when this month is due. Position 1 is the choice the
        // test uses for two members.
        if (page.findViewById(R.id.noOfMembersLyt).getVisibility() == View.VISIBLE) {
            ((MaterialAutoCompleteTextView) page.findViewById(R.id.dropdown_members)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        }
        ((CheckBox) page.findViewById(R.id.checkbox_balance)).setChecked(true);
        // Checking the balance box adds the previous balance to what is paid. The test waits for
        // the payment status page, then goes back Home and on to Settings.
        page.findViewById(R.id.btnSchemeDonate).performClick();
        waitFor(() -> main.findViewById(R.id.paymentStatusContainer).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btnBackHome).performClick();
        ShadowLooper.idleMainLooper();
        settingsTab();
    }

    /** A transaction row's breakdown lines: the month, then members x amount. */
    private static List<String> breakdown(View row) {
        // Each kept child holds two TextViews, the month and "members x amount", joined with a
        // space, for example "<month> 2 x ₹100".
        LinearLayout lines = row.findViewById(R.id.layoutDonations);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i += 2) { // each line is followed by a divider
            LinearLayout line = (LinearLayout) lines.getChildAt(i);
            texts.add(((TextView) line.getChildAt(0)).getText() + " " + ((TextView) line.getChildAt(1)).getText());
        }
        return texts;
    }

    /**
     * English is fixed so the labels match the app's rows whatever the JVM's default locale is.
     */
    private static String month(YearMonth month) {
        return month.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH));
    }

    /** The member's app from its start, on the Settings tab. */
    private void settings() {
        // Stores the activity in the shared main field that the other helpers read.
        main = openHome();
        settingsTab();
    }

    private void settingsTab() {
        // Selecting through the static bottom bar and then idling lets the tab's fragment
        // transaction run before rows are tapped.
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_setting);
        ShadowLooper.idleMainLooper();
    }

    private void tapRow(int row) {
        ((ViewGroup) main.findViewById(R.id.settingsContainer)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a Settings row and waits for its list. */
    private RecyclerView open(int row, int listId) {
        tapRow(row);
        RecyclerView list = main.findViewById(listId);
        // The list gets its adapter only after the server's answer has been bound.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The row of a list laid out as on a phone. */
    private static View item(RecyclerView list, int position) {
        // The height is left unspecified, so the list measures every row. Laid out to that full
        // height, every position has a holder, not only those that would fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return row(list, position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Joins the first project of next year from menu 2's tab 1, and books the second yaathirai
     * from Home entry 3. Each step waits for its success toast before going back.
     */
    @Test
    public void myBookingsListTheJoinedProjectAndTheBookedYaathirai() {
        openMenu(2);
        View projects = tab(1);
        chooseYear(projects, YEAR + 1);
        item(projects.findViewById(R.id.services_recycler_view), 0).findViewById(R.id.joinButton).performClick();
        waitFor(() -> main.getString(R.string.toast_project_book_success).equals(ShadowToast.getTextOfLatestToast()));
        back();
        tapHomeEntry(main, 3);
        View yaathirai = tab(1);
        chooseYear(yaathirai, YEAR + 1);
        item(yaathirai.findViewById(R.id.services_recycler_view), 1).findViewById(R.id.bookButton).performClick();
        waitFor(() -> main.getString(R.string.toast_yaathirai_book_success).equals(ShadowToast.getTextOfLatestToast()));
        back();

        settingsTab();
        // My bookings shows two tabs, each listing only what was requested, with the status
        // "Request pending".
        tapRow(MY_BOOKINGS);
        assertEquals(R.id.navigation_mybooking, destination());
        assertEquals(Arrays.asList("Projects", "Yaathirai"), tabLabels());
        RecyclerView joined = tab(0).findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("Chidambaram wall painting"), column(joined, R.id.title));
        assertEquals(Arrays.asList("Request pending"), column(joined, R.id.join_status));
        RecyclerView booked = tab(1).findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("Navagraha Sthalam"), column(booked, R.id.title));
        assertEquals(Arrays.asList("Request pending"), column(booked, R.id.join_status));
    }

    @Test
    public void myDonationsListsTheServersRecordsWithRetryOnlyOnFailedOnes() throws Exception {
        // Three donations, one for each status. Rows are expected in this order, which is also the
        // order they were created.
        donated(3, 500, "Failed");
        donated(4, 1000, "Success");
        donated(5, 300, "Pending");
        settings();
        RecyclerView list = open(MY_DONATIONS, R.id.mydonationRecyclerView);
        assertEquals(R.id.navigation_mydonation, destination());
        assertEquals(View.GONE, MainActivity.bottomNavigationView.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        String[][] expected = {{"Gardania", "\u20b9500", "Failed"}, {"Pradosham", "\u20b91000", "Success"},
                {"General donation", "\u20b9300", "Pending"}};
        for (int i = 0; i < expected.length; i++) {
            View row = item(list, i);
            assertEquals(expected[i][0] + " " + expected[i][1] + " " + expected[i][2], text(row, R.id.service_name) + " "
                    + text(row, R.id.donation_amount) + " " + text(row, R.id.donation_status));
            // Retry shows only on the failed row (i == 0) and the invoice only on the successful
            // one (i == 1). The pending row shows neither.
            assertEquals(i == 0, row.findViewById(R.id.btnDonate).getVisibility() == View.VISIBLE);
            assertEquals(i == 1, row.findViewById(R.id.btnInvoice).getVisibility() == View.VISIBLE);
        }
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void retryOfAFailedDonationPaysANewOrderAndEndsUnpaid() throws Exception {
        JSONObject failed = donated(3, 500, "Failed");
        // The checkout answers are set so the new payment stays unpaid, which leaves the donation
        // Pending.
        checkoutAnswers(unpaid);
        settings();
        RecyclerView list = open(MY_DONATIONS, R.id.mydonationRecyclerView);
        item(list, 0).findViewById(R.id.btnDonate).performClick();
        waitFor(() -> text(item(list, 0), R.id.donation_status).equals("Pending"));

        JSONArray payments = server.store.table("payments");
        // Two payments: the original failed one and the new order that retry made for the same
        // donation. The checkout received that new order with amount 50000, which is 500 times
        // 100, the amount in the currency's smallest unit.
        assertEquals(2, payments.length());
        assertEquals(failed.getInt("id"), payments.getJSONObject(1).getInt("user_donation_id"));
        assertEquals(1, checkouts.size());
        assertEquals(payments.getJSONObject(1).getString("razorpay_order_id"), checkouts.get(0).getString("order_id"));
        assertEquals(50000, checkouts.get(0).getInt("amount"));
        // failed is the donation row that donated() returned; it is read again after the retry.
        assertEquals("Pending", failed.getString("payment_status"));
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.btnDonate).getVisibility());
    }

    @Test
    public void invoiceOpensTheServersPageAndCloseOrBackRestoreTheActionBar() throws Exception {
        JSONObject paid = donated(4, 1000, "Success");
        settings();
        RecyclerView list = open(MY_DONATIONS, R.id.mydonationRecyclerView);
        View viewer = main.findViewById(R.id.webViewLayout);

        item(list, 0).findViewById(R.id.btnInvoice).performClick();
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
        WebView invoice = main.findViewById(R.id.webView);
        // The invoice WebView refuses mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, invoice.getSettings().getMixedContentMode());
        String url = shadowOf(invoice).getLastLoadedUrl();
        // The expected URL ends with a token: today's date as ddMMyyyy in the default locale, read
        // as a number and multiplied by 254456.
        long token = 254456L * Long.parseLong(new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date()));
        assertEquals(server.url() + "/bill-invoice/" + paid.getInt("id") + "/" + token, url);
        // Fetching the same URL from the server proves that the page holds the paid amount.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("\u20b91000"));
        }
        main.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, viewer.getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());

        // Back with the invoice open closes only the viewer and stays on My donations. The next
        // back leaves to Settings and shows the bottom bar again.
        item(list, 0).findViewById(R.id.btnInvoice).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, viewer.getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals(R.id.navigation_mydonation, destination());

        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_setting, destination());
        assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
    }

    @Test
    public void myDonationsSurviveAnAnswerMissingAFieldAndLeavingBeforeAFailure() throws Exception {
        settings();
        // Replaces the donations endpoint with an answer whose record has only an id and an
        // amount. The screen is expected to report "Something went wrong" instead of crashing.
        server.api("/api/get-user-donations", call -> ReplacementServer.Reply.json(new JSONObject().put("user_donations",
                new JSONArray().put(new JSONObject().put("id", 1).put("amount", 500)))));
        tapRow(MY_DONATIONS);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        back();

        // Leaves My donations before the held failure is released. The idle then lets the late
        // error arrive, and the app must still be on Settings.
        CountDownLatch failure = hold("/api/get-user-donations", true);
        tapRow(MY_DONATIONS);
        back();
        failure.countDown();
        idleASecond();
        assertEquals(R.id.navigation_setting, destination());
    }

    @Test
    public void transactionHistoryListsThePaymentsWithTheirBreakdownBehindTheToggle() throws Exception {
        // Sets up one failed single donation, a scheme paid up to two months back and dues paid on
        // the screen. The dues come to 1 x ₹100 for last month plus 2 x ₹100 for this month, ₹300
        // in all.
        donated(3, 500, "Failed");
        paidScheme(NOW.minusMonths(2));
        paidDuesOnTheDonationScreen();
        RecyclerView list = open(TRANSACTION_HISTORY, R.id.transactionHistoryRecyclerView);
        assertEquals(R.id.navigation_transactionhistory, destination());
        // Two transactions, with the dues payment first.
        assertEquals(2, list.getAdapter().getItemCount());

        View dues = item(list, 0);
        assertEquals("Scheme subscription Amount: \u20b9300 Pending", text(dues, R.id.txtServiceName) + " "
                + text(dues, R.id.txtAmount) + " " + text(dues, R.id.txtStatus));
        LinearLayout lines = dues.findViewById(R.id.layoutDonations);
        // The breakdown stays hidden until the toggle is tapped, which also changes the toggle's
        // text to "Hide Details".
        assertEquals(View.GONE, lines.getVisibility());
        dues.findViewById(R.id.btnToggleDetails).performClick();
        assertEquals(View.VISIBLE, lines.getVisibility());
        assertEquals("Hide Details", text(dues, R.id.btnToggleDetails));
        assertEquals(Arrays.asList(month(NOW.minusMonths(1)) + " 1 x \u20b9100", month(NOW) + " 2 x \u20b9100"), breakdown(dues));
        dues.findViewById(R.id.btnToggleDetails).performClick();
        assertEquals(View.GONE, lines.getVisibility());
        dues.findViewById(R.id.btnToggleDetails).performClick();
        assertEquals(Arrays.asList(), breakdown(rebind(list, 0, 1))); // the expanded row recycled for the single payment

        // A payment for a single donation has no breakdown, so its toggle is hidden.
        View single = item(list, 1);
        assertEquals("Gardania Amount: \u20b9500 Failed", text(single, R.id.txtServiceName) + " " + text(single, R.id.txtAmount)
                + " " + text(single, R.id.txtStatus));
        assertEquals(View.GONE, single.findViewById(R.id.btnToggleDetails).getVisibility());
    }

    @Test
    public void bothListsLoadAgainWithRetryAfterAnError() throws Exception {
        donated(3, 500, "Failed");
        settings();
        int[][] screens = {{MY_DONATIONS, R.id.mydonationRecyclerView}, {TRANSACTION_HISTORY, R.id.transactionHistoryRecyclerView}};
        for (int[] screen : screens) {
            // Pointing the address at a missing path makes the load fail. The retry button shows
            // and the list keeps no adapter.
            config.SERVER_ADDRESS = server.url() + "/unreachable";
            tapRow(screen[0]);
            View retry = main.findViewById(R.id.btnRetry);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            RecyclerView list = main.findViewById(screen[1]);
            assertEquals(null, list.getAdapter());

            // With the address restored, retry loads the one record, which is the failed donation
            // or its payment. Back then returns to Settings for the next screen in the loop.
            config.SERVER_ADDRESS = server.url();
            retry.performClick();
            waitFor(() -> list.getAdapter() != null);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
            main.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }
}
