/*
 * Drives the Gardania, Pradosham, Yaathirai and Panchatcharam screens against the in-process
 * server, starting from the logged-in main screen and its Home menu. Each test opens a Home entry,
 * picks a tab, then checks the views, the intents the app starts, the latest toast, or the rows
 * the server stored. Some tests change the server's seed data or booking table before opening a
 * screen, so the app loads those changes. Others stop the server or delay its answers to check
 * failure paths. Answers arrive on the main looper, so assertions that depend on them go through
 * waitFor, which keeps running the looper.
 */
package com.gardania.arakattalai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Gardania, Pradosham, Yaathirai and Panchatcharam: Home's entries 0, 1, 3 and 7. */
@RunWith(RobolectricTestRunner.class)
public class GardaniaScreensTest extends ServiceScreenTestBase {

    /**
     * Reads the arguments of the current back-stack entry, which are the ones handed to the
     * destination just reached. Call it only after the donate tap has navigated, or it returns the
     * previous screen's arguments.
     */
    private Bundle donationArguments() {
        return Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentBackStackEntry().getArguments();
    }

    /**
     * Between entries, back() returns to Home so that the next tapHomeEntry finds the Home menu.
     * Panchatcharam is a single page without tabs, which is why its check is that no tab layout
     * exists.
     */
    @Test
    public void eachHostShowsItsTabsWithTheRightLabels() {
        openMenu(0);
        assertEquals(R.id.navigation_gardania, destination());
        assertEquals(Arrays.asList("Overview", "Temples", "Services"), tabLabels());
        back();
        tapHomeEntry(main, 1);
        assertEquals(R.id.navigation_pradosham, destination());
        assertEquals(Arrays.asList("Overview", "Temples", "Services"), tabLabels());
        back();
        tapHomeEntry(main, 3);
        assertEquals(R.id.navigation_yaathirai, destination());
        assertEquals(Arrays.asList("Overview", "Services"), tabLabels());
        back();
        tapHomeEntry(main, 7);
        assertEquals(R.id.navigation_panchatcharam, destination());
        assertNull(main.findViewById(R.id.tabLayout));
    }

    /**
     * Temple names are numbered by their position in the list. Tapping a row opens a full-screen
     * layer that hides the tab strip and the action bar, and back undoes all three.
     */
    @Test
    public void gardaniaTemplesAndServicesComeFromTheServer() {
        openMenu(0);
        View temples = tab(1);
        RecyclerView templeList = temples.findViewById(R.id.temple_list_view);
        assertEquals(Arrays.asList("1. Arunachaleswarar Temple", "2. Village Ayyanar Temple"), column(templeList, R.id.txtTempleName));
        row(templeList, 1).performClick();
        View full = temples.findViewById(R.id.fullscreenContainer);
        View tabs = screen().requireView().findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
        back();
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
        row(templeList, 0).findViewById(R.id.btnLocation).performClick();
        waitFor(() -> temples.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        // The map intent repeats the temple's latitude and longitude in the query, for example
        // 12.2319,79.0677 becomes "geo:12.2319,79.0677?q=12.2319,79.0677".
        assertEquals("geo:12.2319,79.0677?q=12.2319,79.0677", shadowOf(main).getNextStartedActivity().getDataString());

        View services = tab(2);
        RecyclerView serviceList = services.findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("Karthigai Deepam"), column(serviceList, R.id.festival_name));
        assertEquals(Arrays.asList("₹30000"), column(serviceList, R.id.amount));
        // The services tab lists only the chosen year, so moving to YEAR + 1 replaces Karthigai
        // Deepam with that year's festival.
        chooseYear(services, YEAR + 1);
        assertEquals(Arrays.asList("Panguni Uthiram"), column(serviceList, R.id.festival_name));
    }

    @Test
    public void pradoshamOverviewFillsThePoojaThingsTable() {
        openMenu(1);
        View overview = tab(0);
        RecyclerView things = overview.findViewById(R.id.service_recycler_view);
        // The pooja-things table gets an adapter only after the server answers, so the test waits
        // for it before reading rows.
        waitFor(() -> things.getAdapter() != null);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.pradosham_things_table_header).getVisibility());
        assertEquals(Arrays.asList("Milk", "Curd", "Honey", "Vilvam leaves"), column(things, R.id.thing_name));
        assertEquals(Arrays.asList("5 litres", "2 litres", "250 ml", "1 basket"), column(things, R.id.thing_qty));
    }

    @Test
    public void pradoshamTemplesShowTheSpentAmountAndDonateIt() {
        openMenu(1);
        View temples = tab(1);
        RecyclerView list = temples.findViewById(R.id.temple_list_view);
        // The year's poojas (5000 + 7000) shared by its two temples.
        assertEquals(Arrays.asList("6000", "6000"), column(list, R.id.txtAmount));
        row(list, 0).findViewById(R.id.btnDonate).performClick();
        assertEquals(R.id.navigation_donation, destination());
        // The donation screen receives the Pradosham type code 2 and the per-temple share as an
        // int: 12000 split over two temples gives 6000.
        assertEquals(2, donationArguments().getInt("service_type"));
        assertEquals(6000, donationArguments().getInt("service_amount"));
    }

    @Test
    public void pradoshamServicesOfAYearWithoutTemplesAreListed() {
        openMenu(1);
        View services = tab(2);
        RecyclerView list = services.findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("₹5000", "₹7000"), column(list, R.id.amount));
        // Even a year with no temples still lists its poojas, and a past year's pooja shows as
        // Completed.
        chooseYear(services, YEAR - 1);
        assertEquals(Arrays.asList("₹6000"), column(list, R.id.amount));
        assertEquals(Arrays.asList("Completed"), column(list, R.id.services_status));
    }

    /**
     * The WhatsApp intent starts straight away, but the success toast waits for the server to
     * record the booking. A second tap on the same trip is refused, so the store keeps one row and
     * the failure toast shows. When the year reloads, the trip shows Request pending and the Book
     * button is gone.
     */
    @Test
    public void yaathiraiBookingIsRecordedOnceAndOpensWhatsApp() throws JSONException {
        openMenu(3);
        View services = tab(1);
        RecyclerView list = services.findViewById(R.id.services_recycler_view);
        chooseYear(services, YEAR + 1);
        assertEquals(Arrays.asList("Pancha Bootha Sthalam", "Navagraha Sthalam"), column(list, R.id.title));
        View book = row(list, 1).findViewById(R.id.bookButton);
        book.performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertTrue(whatsapp.getDataString().startsWith("https://wa.me/9000000000?text="));
        waitFor(() -> main.getString(R.string.toast_yaathirai_book_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONArray bookings = server.store.of("yaathirai_bookings", 1);
        assertEquals(1, bookings.length());
        // The second card of YEAR + 1 is the trip with id 53.
        assertEquals(53, bookings.getJSONObject(0).getInt("yaathirai_id"));

        book.performClick();
        waitFor(() -> main.getString(R.string.toast_yaathirai_book_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.of("yaathirai_bookings", 1).length());

        chooseYear(services, YEAR + 1);
        assertEquals(Arrays.asList("", "Request pending"), column(list, R.id.join_status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.bookButton).getVisibility());
    }

    @Test
    public void failedRequestsHideTheLoader() {
        openMenu(3);
        View services = tab(1);
        RecyclerView list = services.findViewById(R.id.services_recycler_view);
        chooseYear(services, YEAR + 1);
        // The list is read before the server stops, so the rows that are tapped come from a
        // successful answer.
        column(list, R.id.title);
        server.stop();
        row(list, 1).findViewById(R.id.bookButton).performClick();
        waitFor(() -> services.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        chooseYear(services, YEAR);
        back();
        tapHomeEntry(main, 0);
        // ViewPager2's fragment adapter tags the page at position 0 as "f0". With the server down,
        // the overview's web loader must still hide, and opening the Temples tab shows the
        // network-error toast.
        View overview = screen().getChildFragmentManager().findFragmentByTag("f0").requireView();
        waitFor(() -> overview.findViewById(R.id.webLoader).getVisibility() == View.GONE);
        tab(1);
        assertEquals(main.getString(R.string.error_network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresArrivingAfterLeavingAreIgnored() {
        // The two Gardania paths answer with failures only after entry 0 has been left. The app
        // must ignore them and stay on Home.
        leaveBeforeTheAnswer(0, new int[]{1, 2}, true, "/api/gardania/content", "/api/gardania/services");
        assertEquals(R.id.navigation_home, destination());
    }

    /**
     * A browser that handles https VIEW intents is registered, and checkActivities makes starting
     * an unresolvable intent throw. Without Google Pay, the Pay button shows a toast and opens the
     * Play Store page over https, which that browser resolves.
     */
    @Test
    public void yaathiraiPayAsksGooglePayOrItsStorePage() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);

        openMenu(3);
        View services = tab(1);
        RecyclerView list = services.findViewById(R.id.services_recycler_view);
        chooseYear(services, YEAR + 1);
        column(list, R.id.title);
        row(list, 0).findViewById(R.id.payButton).performClick();
        assertEquals("Google Pay not installed", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.nbu.paisa.user",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void recycledCardsShowOnlyTheirOwnItem() throws JSONException {
        // Changes the seed data before any screen loads. One long and one empty description per
        // area test the Read more toggle. Bookings 52 (paid) and 53 (confirmed) test the Pay
        // button. The data is put back into the server so that it serves the edited copy.
        JSONObject areas = server.data.object("service_areas");
        String longText = "First line.\nSecond line.\nThird line.\nFourth line.";
        JSONArray gardania = areas.getJSONObject("gardania").getJSONArray("services");
        gardania.getJSONObject(0).put("description", longText);
        gardania.getJSONObject(1).put("service_date", "{Y}-12-10").put("description", "");
        JSONArray yaathirai = areas.getJSONObject("yaathirai").getJSONArray("services");
        yaathirai.getJSONObject(1).put("description", longText);
        yaathirai.getJSONObject(2).put("description", "");
        server.data.put("service_areas", areas);
        JSONArray bookings = server.store.table("yaathirai_bookings");
        bookings.put(new JSONObject().put("id", 1).put("user_id", 1).put("yaathirai_id", 52).put("status", "paid"));
        bookings.put(new JSONObject().put("id", 2).put("user_id", 1).put("yaathirai_id", 53).put("status", "confirmed"));

        openMenu(0);
        RecyclerView list = tab(2).findViewById(R.id.services_recycler_view);
        column(list, R.id.festival_name);
        // The read-more decision is posted after layout, so the looper runs once more before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txtReadMore).getVisibility());
        // The card that showed Read more is rebound to an item with an empty description and must
        // hide it again, so state from the previous item does not carry over.
        assertEquals(View.GONE, rebind(list, 0, 1).findViewById(R.id.txtReadMore).getVisibility());

        back();
        tapHomeEntry(main, 3);
        View page = tab(1);
        list = page.findViewById(R.id.services_recycler_view);
        chooseYear(page, YEAR + 1);
        column(list, R.id.title);
        // With trip 52 paid, its card hides Pay. The same card rebound to trip 53, which is
        // confirmed but not paid, must show Pay and must not keep Read more.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.payButton).getVisibility());
        View card = rebind(list, 0, 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.payButton).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.txtReadMore).getVisibility());
    }

    @Test
    public void panchatcharamSearchNarrowsTheDevoteesByNameCityOrMobile() {
        openMenu(7);
        View page = screen().requireView();
        RecyclerView devotees = page.findViewById(R.id.service_recycler_view);
        waitFor(() -> devotees.getAdapter() != null);
        assertEquals(Arrays.asList("Kamala Devi (Chennai)", "Lakshmi Narayanan (Chennai)", "Meenakshi Sundaram (Madurai)", "Ravi Shankar (Thanjavur)"),
                column(devotees, R.id.user_name));
        // The count cell shows the total with how it was made, for example 30 rounds of 108 gives
        // "3240 (30 * 108)".
        assertEquals("3240 (30 * 108)", column(devotees, R.id.panchatcharam_count).get(0));
        EditText search = page.findViewById(R.id.edit_search);
        // The search matches names and cities whatever the letter case, and it also matches a
        // mobile number. Clearing the search brings back all four devotees.
        search.setText("RAVI");
        assertEquals(Arrays.asList("Ravi Shankar (Thanjavur)"), column(devotees, R.id.user_name));
        search.setText("chennai");
        assertEquals(Arrays.asList("Kamala Devi (Chennai)", "Lakshmi Narayanan (Chennai)"), column(devotees, R.id.user_name));
        search.setText("9000000011");
        assertEquals(Arrays.asList("Meenakshi Sundaram (Madurai)"), column(devotees, R.id.user_name));
        search.setText("");
        assertEquals(4, column(devotees, R.id.user_name).size());
    }
}
