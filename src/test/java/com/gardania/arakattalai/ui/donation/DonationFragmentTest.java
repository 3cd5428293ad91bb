/*
 * Robolectric tests for the donation screen, entered either from a service's Donate button or by
 * navigating straight there with a `Bundle` that holds `service_type` and `service_amount`. The
 * screen first loads the member's dues into a scheme card with an optional previous balance, and
 * in most tests the service form shows only once no month's plan is owed. Each test seeds scheme
 * payments with `paidScheme` and scripts the checkout result with `checkoutAnswers`. It then
 * drives the form through the `page` view, and checks the toasts, the status view, and the
 * donations, payments and checkout requests the test server recorded.
 */
package com.gardania.arakattalai.ui.donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ui.ServiceScreenTestBase;
import com.gardania.arakattalai.config.config;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class DonationFragmentTest extends ServiceScreenTestBase {
    /**
     * `NOW` is read once when the class loads, so the seeded months and the expected
     * `scheme_months` use the same month.
     */
    private static final YearMonth NOW = YearMonth.now();
    /**
     * `page` is set by `arrive` and replaced on every navigation, and `text`, `shown`, `pick` and
     * `click` all read from it.
     */
    private View page;

    /** The member on the main screen, then the donation screen with what a service's Donate passes (type, amount). */
    private void openFromDonate(int serviceType, int serviceAmount) {
        open(donateArgs(serviceType, serviceAmount));
    }

    private static Bundle donateArgs(int serviceType, int serviceAmount) {
        Bundle args = new Bundle();
        args.putInt("service_type", serviceType);
        args.putInt("service_amount", serviceAmount);
        return args;
    }

    private void open(Bundle args) {
        main = openHome();
        navigate(args);
    }

    /** Goes to the donation screen as a service's Donate does, without the service screen. */
    private void navigate(Bundle args) {
        ShadowLooper.idleMainLooper();
        // The action is the service screen's, fired while Home is current, so the donation screen
        // opens with the same arguments a Donate tap would pass.
        navController().navigate(R.id.action_serviceFragment_to_donationFragment, args);
        ShadowLooper.idleMainLooper();
        arrive();
    }

    /** Waits for the donation screen's first answer (the dues, or the retry after an error). */
    private void arrive() {
        page = screen().requireView();
        // Either signal ends the wait, so `arrive` also returns when the first load fails and only
        // the retry button shows.
        waitFor(() -> shown(R.id.loaderLayout) == View.GONE || shown(R.id.btnRetry) == View.VISIBLE);
    }

    private NavController navController() {
        return Navigation.findNavController(main, R.id.nav_host_fragment_content_main);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    private void pick(int dropdownId, int position) {
        MaterialAutoCompleteTextView dropdown = page.findViewById(dropdownId);
        // The dropdown's listener is called directly with null parent and view and the position as
        // both position and id, which works only while the listener reads just the position.
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void waitForStatus() {
        // The status container is looked up on the activity, outside `page`.
        waitFor(() -> main.findViewById(R.id.paymentStatusContainer).getVisibility() == View.VISIBLE);
    }

    private JSONObject lastDonation() throws JSONException {
        // The newest donation is the last one in the list the store keeps under 1.
        JSONArray mine = server.store.of("donations", 1);
        return mine.getJSONObject(mine.length() - 1);
    }

    @Test
    public void donateOfAServiceOpensTheScreenWithTheMembersDues() {
        openMenu(0); // Gardania
        RecyclerView services = tab(2).findViewById(R.id.services_recycler_view);
        // The result is ignored: `column` is called only to measure and lay out the list, so that
        // row 0 has a view holder.
        column(services, R.id.festival_name);
        row(services, 0).findViewById(R.id.donateButton).performClick();
        ShadowLooper.idleMainLooper();
        arrive();
        assertEquals(R.id.navigation_donation, destination());
        // The donation screen hides the bottom navigation.
        assertEquals(View.GONE, MainActivity.bottomNavigationView.getVisibility());
        assertEquals(View.VISIBLE, shown(R.id.userSchemeCardview));
        assertEquals("Monthly 100 ₹100 ₹100", text(R.id.scheme_name) + " " + text(R.id.plan_amount) + " " + text(R.id.scheme_total));
        assertEquals(View.GONE, shown(R.id.previousBalanceLyt));
        // Dues come first: the service's form waits until they are paid.
        assertEquals(View.GONE, shown(R.id.donationLyt));
        assertEquals("Gardania", text(R.id.dropdown_donation_type));
        // 30000 comes from the service row's amount; in this test nothing passes it as an
        // argument.
        assertEquals("30000", text(R.id.input_amount));
    }

    @Test
    public void previousBalanceAndMembersChangeTheTotal() throws JSONException {
        // The last paid month is three back, so two past months are owed (₹200) and the current
        // month adds ₹100.
        paidScheme(NOW.minusMonths(3));
        openFromDonate(0, 500);
        assertEquals(View.VISIBLE, shown(R.id.previousBalanceLyt));
        assertEquals(main.getString(R.string.title_pay_previous_balance) + " (₹200)", text(R.id.checkbox_balance));
        assertEquals("₹100", text(R.id.scheme_total));
        pick(R.id.dropdown_members, 2);
        // Members position 2 gives 3 × ₹100 = ₹300. With the balance checked this becomes ₹300 +
        // ₹200 = ₹500, and position 0 then gives ₹100 + ₹200 = ₹300, so the balance is added flat
        // whatever the member count.
        assertEquals("₹300", text(R.id.scheme_total));
        ((CheckBox) page.findViewById(R.id.checkbox_balance)).setChecked(true);
        assertEquals("₹500", text(R.id.scheme_total));
        pick(R.id.dropdown_members, 0);
        assertEquals("₹300", text(R.id.scheme_total));
        ((CheckBox) page.findViewById(R.id.checkbox_balance)).setChecked(false);
        assertEquals("₹100", text(R.id.scheme_total));
    }

    @Test
    public void withThisMonthPaidOnlyThePreviousBalanceIsDueAndTheServiceFormShows() throws JSONException {
        // The current month is paid and one past month is owed, so the plan shows ₹0. The ₹100
        // total is all balance, which is forced on and locked, while the member count hides and
        // the service form shows.
        paidScheme(NOW.minusMonths(2), NOW);
        openFromDonate(0, 500);
        CheckBox balance = page.findViewById(R.id.checkbox_balance);
        assertTrue(balance.isChecked());
        assertFalse(balance.isEnabled());
        assertEquals("₹0 ₹100", text(R.id.plan_amount) + " " + text(R.id.scheme_total));
        assertEquals(View.GONE, shown(R.id.noOfMembersLyt));
        assertEquals(View.VISIBLE, shown(R.id.donationLyt));
    }

    @Test
    public void schemePaymentCreatesThePaymentOfTheDuesAndEndsUnpaid() throws JSONException {
        // The checkout answer is scripted before the screen opens, so the payment settles as
        // Failed.
        checkoutAnswers(settled("Failed"));
        paidScheme(NOW.minusMonths(3));
        openFromDonate(0, 500);
        pick(R.id.dropdown_members, 1);
        ((CheckBox) page.findViewById(R.id.checkbox_balance)).setChecked(true);
        // Position 1 gives 2 × ₹100 = ₹200, and the checked balance adds ₹200, for ₹400.
        assertEquals("₹400", text(R.id.scheme_total));
        click(R.id.btnSchemeDonate);
        waitForStatus();

        assertEquals(main.getString(R.string.msg_payment_failed_title), ((TextView) main.findViewById(R.id.statusText)).getText().toString());
        JSONObject donation = lastDonation();
        assertEquals("Scheme subscription 400 Failed 2", donation.getString("service_name") + " " + donation.getInt("amount")
                + " " + donation.getString("payment_status") + " " + donation.getInt("members"));
        // `scheme_months` lists every month paid for, the two owed ones and the current one, as
        // `YearMonth` strings.
        assertEquals(new JSONArray().put(NOW.minusMonths(2).toString()).put(NOW.minusMonths(1).toString()).put(NOW.toString()).toString(),
                donation.getJSONArray("scheme_months").toString());
        JSONObject payment = server.store.of("payments", 1).getJSONObject(0);
        assertEquals(payment.getString("razorpay_order_id"), checkouts.get(0).getString("order_id"));
        // The checkout amount is in hundredths: ₹400 becomes 40000.
        assertEquals(40000, checkouts.get(0).getInt("amount"));
        // The dues reload: still owed, so the scheme card comes back.
        waitFor(() -> shown(R.id.userSchemeCardview) == View.VISIBLE);
        assertEquals("₹400", text(R.id.scheme_total));
    }

    @Test
    public void serviceFormRefusesNoTypeAnEmptyOrNonNumericAmountAndLessThan100() throws JSONException {
        paidScheme(NOW);
        // A null `Bundle` opens the form with no type chosen, and `paidScheme(NOW)` clears the
        // dues so the form is shown.
        open(null);
        EditText amount = page.findViewById(R.id.input_amount);
        click(R.id.btnDonate);
        assertEquals(main.getString(R.string.reg_msg_select_donation_type), ShadowToast.getTextOfLatestToast());
        pick(R.id.dropdown_donation_type, 1);
        // Each step pairs a typed amount with the toast it must raise; 99 falls just below the
        // minimum of 100.
        Object[][] steps = {{"", R.string.reg_msg_enter_donation_amount}, {"ten", R.string.reg_msg_enter_valid_amount},
                {"99", R.string.reg_msg_enter_valid_amount_greater_than_or_equal_100}};
        for (Object[] step : steps) {
            amount.setText((String) step[0]);
            click(R.id.btnDonate);
            assertEquals(main.getString((Integer) step[1]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, shown(R.id.loaderLayout));
        // The stored count stays at one, so none of the refused attempts saved a donation or left
        // the loader showing.
        assertEquals(1, server.store.of("donations", 1).length());
    }

    @Test
    public void serviceDonationCreatesThePaymentAndEndsUnpaid() throws JSONException {
        checkoutAnswers(settled("Failed"));
        paidScheme(NOW);
        openFromDonate(2, 300);
        // Type 2 preselects Pradosham; the passed 300 is then replaced by the ₹1000 quick button.
        assertEquals("Pradosham", text(R.id.dropdown_donation_type));
        click(R.id.btn_1000);
        assertEquals("1000", text(R.id.input_amount));
        click(R.id.btnDonate);
        waitForStatus();

        assertEquals(main.getString(R.string.msg_payment_failed_title), ((TextView) main.findViewById(R.id.statusText)).getText().toString());
        JSONObject donation = lastDonation();
        assertEquals("Pradosham 1000 Failed", donation.getString("service_name") + " " + donation.getInt("amount")
                + " " + donation.getString("payment_status"));
        // The payment points back to its donation through `user_donation_id`.
        assertEquals(donation.getInt("id"), server.store.of("payments", 1).getJSONObject(0).getInt("user_donation_id"));
        // ₹1000 is sent as 100000 hundredths.
        assertEquals(100000, checkouts.get(0).getInt("amount"));
        // The amount field is emptied after the payment attempt.
        assertEquals("", text(R.id.input_amount));
    }

    @Test
    public void paidCheckoutShowsTheSuccessAndTheReloadedDuesAreCleared() throws JSONException {
        checkoutAnswers(settled("Success"));
        // No months are seeded here, so the Scheme button pays the dues owed.
        openFromDonate(1, 500);
        click(R.id.btnSchemeDonate);
        waitForStatus();

        assertEquals(main.getString(R.string.msg_payment_success_title), ((TextView) main.findViewById(R.id.statusText)).getText().toString());
        assertEquals("Success", lastDonation().getString("payment_status"));
        // After a paid checkout the dues reload empty, so the service form shows and the scheme
        // card hides.
        waitFor(() -> shown(R.id.donationLyt) == View.VISIBLE);
        assertEquals(View.GONE, shown(R.id.userSchemeCardview));
        main.findViewById(R.id.btnBackHome).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, navController().getCurrentDestination().getId());
    }

    @Test
    public void retryAfterANetworkErrorLoadsTheDues() throws Exception {
        // `SERVER_ADDRESS` is a static field that the network-error step overwrites, so it is
        // saved here and restored before Retry.
        String serverAddress = config.SERVER_ADDRESS;
        main = openHome();
        // Port 0 binds any free port, and closing the socket at the end of the block leaves that
        // port refusing connections.
        try (ServerSocket closed = new ServerSocket(0)) { // a port nothing answers on once it closes
            config.SERVER_ADDRESS = "http://127.0.0.1:" + closed.getLocalPort();
        }
        navigate(donateArgs(0, 500));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network Error"));

        config.SERVER_ADDRESS = serverAddress;
        // Retry runs after the address is restored, so the reload reaches the test server and
        // shows the ₹100 due for the month.
        click(R.id.btnRetry);
        waitFor(() -> shown(R.id.loaderLayout) == View.GONE);
        assertEquals("₹100", text(R.id.scheme_total));
    }
}
