/*
 * Drives the Projects, Nayanmargal and Shodasakalai screens against the in-process server,
 * starting from the logged-in main screen. Tests open a Home entry and a tab, then check labels,
 * lists, layers and the intents the app starts, using waitFor where a server answer must arrive
 * first. Some tests measure and lay out real views to check positions and touches. Others call the
 * WebView client's callbacks directly to stand in for what the engine would report. Failure paths
 * stop the server or delay an answer until the screen has been left.
 */
package com.gardania.arakattalai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.arakattalai.R;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Projects, Nayanmargal and Shodasakalai: Home's entries 2, 5 and 6. */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest extends ServiceScreenTestBase {

    @Test
    public void eachHostShowsItsTabs() {
        // After leaving Projects, back() must land on Home before the next entry is tapped.
        openMenu(2);
        assertEquals(R.id.navigation_project, destination());
        assertEquals(Arrays.asList("Overview", "Services"), tabLabels());
        back();
        assertEquals(R.id.navigation_home, destination());
        tapHomeEntry(main, 5);
        assertEquals(R.id.navigation_nayanmargal, destination());
        assertEquals(Arrays.asList("Overview", "Nayanmars"), tabLabels());
        back();
        tapHomeEntry(main, 6);
        assertEquals(R.id.navigation_shodasakalai, destination());
        assertEquals(Arrays.asList("Overview", "Timings", "Services"), tabLabels());
    }

    @Test
    public void tabStripStartsBelowTheToolbarAndATapThereSelectsTheTab() {
        openMenu(2);
        View decor = main.getWindow().getDecorView();
        // Views only get positions after measure and layout, so the whole window is laid out at
        // 1080 by 1920 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View toolbar = main.findViewById(R.id.toolbar);
        TabLayout tabs = screen().requireView().findViewById(R.id.tabLayout);
        View second = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        int[] bar = new int[2], tab = new int[2];
        toolbar.getLocationInWindow(bar);
        second.getLocationInWindow(tab);
        // The second tab's top edge must lie at or below the toolbar's bottom edge, so the toolbar
        // does not cover the tab strip.
        assertTrue(tab[1] >= bar[1] + toolbar.getHeight());
        float x = tab[0] + second.getWidth() / 2f, y = tab[1] + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending the touch through the decor view routes it as a real tap would. If a view
        // overlapping the strip took the tap, tab 1 would not become selected.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void overviewShowsTheServersPageAndOpensItsLinksOutside() {
        openMenu(2);
        View overview = tab(0);
        WebView web = overview.findViewById(R.id.services_webView);
        // The overview HTML arrives through loadDataWithBaseURL once the server answers, so the
        // test waits for that call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>Uzhavarappani projects</h2>"));
        // The loader stays up until the client reports that the page has finished, and only then
        // is the WebView shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank"); // what a WebView reports once the page is drawn
        assertEquals(View.GONE, overview.findViewById(R.id.webLoader).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Links are not opened inside the WebView: the client returns true and starts an outside
        // activity for the https address.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/projects"));
        assertEquals("https://example.org/projects", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true); // no app here opens a mailto: link
        // With checkActivities on and no app for mailto:, the client must still return true
        // without crashing.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:trust@example.org"));
        // The request overload is reached through a proxy that answers every method call with the
        // mailto Uri, which is enough for getUrl.
        assertTrue(client.shouldOverrideUrlLoading(web, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("mailto:trust@example.org"))));
    }

    @Test
    public void nayanmargalBookIsDownloadedIntoTheViewerAndClosed() {
        openMenu(5);
        View overview = tab(0);
        WebView web = overview.findViewById(R.id.services_webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        View pdf = overview.findViewById(R.id.btnPdf);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        // The viewer covers the overview, and pager swipes are turned off so that paging through
        // the document does not change tabs. Back closes the viewer and turns swipes back on.
        pdf.performClick();
        View viewer = overview.findViewById(R.id.webViewLayout);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        ViewPager2 pager = screen().requireView().findViewById(R.id.viewPager);
        assertFalse(pager.isUserInputEnabled());
        // The book's bytes reach PDFView, whose native renderer is absent here: it reports that, nothing crashes.
        waitFor(() -> ShadowLog.getLogsForTag("PDFView").stream().anyMatch(l -> l.throwable instanceof UnsatisfiedLinkError));
        back();
        assertEquals(View.GONE, viewer.getVisibility());
        assertTrue(pager.isUserInputEnabled());
    }

    @Test
    public void servicesListHoldsTheChosenYearsItems() {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("Madurai lamp restoration"), column(list, R.id.title));
        chooseYear(page, YEAR + 1);
        assertEquals(Arrays.asList("Chidambaram wall painting", "Kanchipuram garden"), column(list, R.id.title));
        assertEquals(Arrays.asList("Upcoming", "Upcoming"), column(list, R.id.services_status));
        // A past year's project shows as Completed and offers no Join button.
        chooseYear(page, YEAR - 1);
        assertEquals(Arrays.asList("Thanjavur temple cleaning"), column(list, R.id.title));
        assertEquals(Arrays.asList("Completed"), column(list, R.id.services_status));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.joinButton).getVisibility());
    }

    @Test
    public void joinIsRecordedOnceAndOpensWhatsApp() throws JSONException {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        chooseYear(page, YEAR + 1);
        column(list, R.id.title);
        View join = row(list, 0).findViewById(R.id.joinButton);
        assertEquals(View.VISIBLE, join.getVisibility());
        // WhatsApp opens at once, and the success toast waits for the server to record project 3.
        // A second Join is refused with the failure toast and leaves one stored row. After the
        // year reloads, the first card reads Request pending and hides Join.
        join.performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertTrue(whatsapp.getDataString().startsWith("https://wa.me/9000000000?text="));
        waitFor(() -> main.getString(R.string.toast_project_book_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONArray bookings = server.store.of("project_bookings", 1);
        assertEquals(1, bookings.length());
        assertEquals(3, bookings.getJSONObject(0).getInt("project_id"));

        join.performClick();
        waitFor(() -> main.getString(R.string.toast_project_book_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.of("project_bookings", 1).length());

        chooseYear(page, YEAR + 1);
        assertEquals(Arrays.asList("Request pending", ""), column(list, R.id.join_status));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.joinButton).getVisibility());
    }

    @Test
    public void failedJoinHidesTheLoader() {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        chooseYear(page, YEAR + 1);
        column(list, R.id.title);
        // The list is loaded first and the server is stopped after, so the Join tap fails and the
        // loader must still hide.
        server.stop();
        row(list, 0).findViewById(R.id.joinButton).performClick();
        waitFor(() -> page.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
    }

    @Test
    public void calendarArrivingAfterLeavingIsIgnored() {
        // The Shodasakalai services answer arrives after entry 6 has been left. This time it is
        // not a failure, and the app must still stay on Home.
        leaveBeforeTheAnswer(6, new int[]{1}, false, "/api/shodasakalai/services");
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void galleryOpensAndClosesLayerByLayer() {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        chooseYear(page, YEAR + 1);
        column(list, R.id.title);
        // The first card has three images in its slider and the second has one.
        assertEquals(3, slides(row(list, 0)));
        assertEquals(1, slides(row(list, 1)));
        // The overlay opens the gallery grid over the list, hiding the action bar and the tab
        // strip.
        row(list, 0).findViewById(R.id.clickOverlay).performClick();
        View gallery = page.findViewById(R.id.gallery_layout);
        View tabs = screen().requireView().findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals(View.GONE, tabs.getVisibility());
        RecyclerView grid = page.findViewById(R.id.gallery_recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());

        // The grid is measured and laid out so that RecyclerView creates a holder for item 2
        // before it is tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        row(grid, 2).performClick();
        View full = page.findViewById(R.id.fullscreenContainer);
        assertEquals(View.VISIBLE, full.getVisibility());
        // The full-screen pager opens on the tapped image, position 2.
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.fullScreenViewPager)).getCurrentItem());

        // Back closes one layer at a time: first the full-screen viewer, then the gallery, which
        // brings back the bars, and only then the screen itself.
        back();
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, gallery.getVisibility());
        back();
        assertEquals(View.GONE, gallery.getVisibility());
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        back();
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nayanmarDescriptionTallerThanItsFoldOffersReadMoreOnADenseScreen() {
        openMenu(5);
        RecyclerView list = tab(1).findViewById(R.id.services_recycler_view);
        column(list, R.id.name);
        WebView web = row(list, 0).findViewById(R.id.webviewDescription);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("40"); // the page's height in CSS pixels; the fold is 30
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txtReadMore).getVisibility());
    }

    /**
     * The slider's first child is the ViewPager2 that holds the images, and its adapter's count is
     * the number of slides.
     */
    private static int slides(View card) {
        return ((ViewPager2) ((ViewGroup) card.findViewById(R.id.autoImageSlider)).getChildAt(0)).getAdapter().getItemCount();
    }

    @Test
    public void longDescriptionFoldsToTwoLinesWithReadMore() {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        chooseYear(page, YEAR + 1);
        column(list, R.id.title);
        ShadowLooper.idleMainLooper();
        // Only the long description gets Read more, and it starts folded to two lines. Tapping the
        // description area unfolds it to Integer.MAX_VALUE lines and changes the label to Read
        // less.
        assertEquals(Arrays.asList("Read more", ""), column(list, R.id.txtReadMore));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.txtReadMore).getVisibility());
        assertEquals(2, ((TextView) row(list, 0).findViewById(R.id.txtDescription)).getMaxLines());
        row(list, 0).findViewById(R.id.descriptionLayout).performClick();
        column(list, R.id.title);
        ShadowLooper.idleMainLooper();
        assertEquals("Read less", column(list, R.id.txtReadMore).get(0));
        assertEquals(Integer.MAX_VALUE, ((TextView) row(list, 0).findViewById(R.id.txtDescription)).getMaxLines());
    }

    @Test
    public void locationOpensTheMapAtTheShortLinksPlace() {
        openMenu(2);
        View page = tab(1);
        RecyclerView list = page.findViewById(R.id.services_recycler_view);
        column(list, R.id.title);
        // The place comes from a short link that is resolved while the loader shows. Once the
        // loader hides, the map intent carries the coordinates twice, as geo: and as the q query.
        row(list, 0).findViewById(R.id.temple_info).performClick();
        waitFor(() -> page.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:9.9195,78.1193?q=9.9195,78.1193", map.getDataString());
    }

    @Test
    public void shodasakalaiCalendarListsTheYearAndServicesOnlyItsPoojas() {
        openMenu(6);
        View calendar = tab(1);
        RecyclerView days = calendar.findViewById(R.id.services_recycler_view);
        assertEquals(main.getString(R.string.shodasakalai_pray), ((android.widget.TextView) calendar.findViewById(R.id.templeTitle)).getText().toString());
        // Calendar rows come from the server, with each date formatted as year-month-day and a
        // 12-hour time. The Services tab lists only the pooja held at Tiruvannamalai on Pournami.
        assertEquals(Arrays.asList(YEAR + "-01-14 06:20 AM", YEAR + "-01-29 11:15 PM"), column(days, R.id.ap_date));
        assertEquals(Arrays.asList("Pournami ends", "Amavasai ends"), column(days, R.id.ap_label));
        View services = tab(2);
        RecyclerView poojas = services.findViewById(R.id.services_recycler_view);
        assertEquals(Arrays.asList("Tiruvannamalai"), column(poojas, R.id.location));
        assertEquals(Arrays.asList("Pournami"), column(poojas, R.id.pooja_day));
    }
}
