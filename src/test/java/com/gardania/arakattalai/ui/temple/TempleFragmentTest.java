/*
 * Robolectric tests of the temple screen opened from Home. Every test enters through openTemples,
 * then works the category and sub-category dropdowns, the list rows, the map button or the image
 * viewer. It checks the list contents, the loader overlay, the started intent or the navigation
 * destination. Dropdown choices call the item click listener directly, and pick waits until the
 * list holds a different adapter object, so the tests expect each finished temple load to install
 * a new adapter. Some tests stop the server to check that failed or late answers still hide the
 * loader and cause no crash after the screen is left.
 */
package com.gardania.arakattalai.ui.temple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.NetworkDispatcher;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ServerTestBase;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TempleFragmentTest extends ServerTestBase {

    /**
     * JUnit builds a new instance for each test, so this starts null in every test. Within a test
     * it is kept, so reopening the screen after a back press reuses the logged-in activity.
     */
    private MainActivity main;
    /**
     * These views are looked up again on every openTemples call, so after leaving and re-entering
     * the screen they point at the views of the current visit.
     */
    private RecyclerView temples;
    private MaterialAutoCompleteTextView category, subCategory;

    /** Logs in (once), taps Home's Temples entry and waits for the first category's temples. */
    private void openTemples() {
        if (main == null) main = openHome();
        tapHomeEntry(main, 4);
        temples = main.findViewById(R.id.temple_list_view);
        category = main.findViewById(R.id.dropdown_cat);
        subCategory = main.findViewById(R.id.dropdown_sub_cat);
        // The list gets its first adapter only when the opening loads have delivered temples, so
        // its appearance ends the wait.
        waitFor(() -> temples.getAdapter() != null);
        ShadowLooper.idleMainLooper();
    }

    /** Picks a dropdown's entry as a tap on it would, and waits for the temples list it leads to. */
    private void pick(MaterialAutoCompleteTextView dropdown, int position) {
        RecyclerView.Adapter<?> before = temples.getAdapter();
        // Passing false keeps the filter from opening the suggestion list. setText does not fire
        // the click listener, so the next line calls it by hand, with the position also given as
        // the id.
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
        // The adapters are compared by identity: the wait ends only when a new adapter is set, not
        // when the old one changes its items.
        waitFor(() -> temples.getAdapter() != before);
        ShadowLooper.idleMainLooper();
    }

    private String name(int position) {
        // This is null for a row that is not laid out, and then the lookup below throws. The
        // expected strings include the list number that the row shows before the name.
        RecyclerView.ViewHolder row = temples.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.txtTempleName)).getText() + " / "
                + ((TextView) row.itemView.findViewById(R.id.txtLocation)).getText();
    }

    /** Live dispatcher threads of the app's request queues. */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void categorySubCategoryAndTemplesCascade() {
        openTemples();
        // The baseline is taken after the opening loads, so the last wait checks that the later
        // picks leave no extra dispatcher threads running.
        long threads = volleyThreads();
        assertEquals("Shiva Temples", category.getText().toString());
        assertEquals(3, category.getAdapter().getCount());
        assertEquals("Paadal Petra Sthalams", subCategory.getText().toString());
        assertEquals(2, subCategory.getAdapter().getCount());
        assertEquals(3, temples.getAdapter().getItemCount());
        assertEquals("1. Brihadeeswarar Temple / Thanjavur", name(0));

        pick(subCategory, 1);
        assertEquals(1, temples.getAdapter().getItemCount());
        assertEquals("1. Arunachaleswarar Temple / Tiruvannamalai", name(0));

        // Choosing another category reloads its sub-categories, preselects the first one and lists
        // that sub-category's temples without a further pick.
        pick(category, 1);
        assertEquals("Divya Desams", subCategory.getText().toString());
        assertEquals(1, subCategory.getAdapter().getCount());
        assertEquals("1. Sri Ranganathaswamy Temple / Srirangam", name(0));
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
        waitFor(() -> volleyThreads() <= threads); // each request's queue stops once it is done
    }

    @Test
    public void failedLoadsHideTheLoader() {
        openTemples();
        // With the server stopped, three loads all fail: the sub-category load after a category
        // click, the temple load after a sub-category click, and the loads of a reopened screen.
        // Each must still hide the loader.
        server.stop();
        category.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitFor(() -> main.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        subCategory.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitFor(() -> main.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        // Going back to Home and in again makes the screen's first loads meet the stopped server
        // as well.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        tapHomeEntry(main, 4);
        waitFor(() -> main.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
    }

    @Test
    public void leavingBeforeAnAnswerOrErrorArrivesIsNoCrash() {
        for (boolean fail : new boolean[] {false, true}) {
            openTemples();
            if (fail) server.stop();
            category.getOnItemClickListener().onItemClick(null, null, 1, 1); // answered after the back
            main.getOnBackPressedDispatcher().onBackPressed();
            // The pending answer or error is let through here, so it reaches a screen that has
            // already been left.
            idleASecond();
        }
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
    }

    @Test
    public void categoryWithoutSubCategoriesShowsTheMessage() {
        openTemples();
        // The third category has no sub-categories. The sub-category box shows a message in place
        // of a choice, and the temple list gets a new, empty adapter.
        pick(category, 2);
        assertEquals(main.getString(R.string.subcat_not_found_msg), subCategory.getText().toString());
        assertEquals(0, subCategory.getAdapter().getCount());
        assertEquals(0, temples.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void tamilContentShowsTamilNames() throws Exception {
        // The language is set in the server's stored member record before opening, so the screen's
        // requests are answered with Tamil names from the start.
        server.store.userByMobile(MEMBER_MOBILE).put("content_lang", "ta");
        openTemples();
        assertEquals("சிவன் கோயில்கள்", category.getText().toString());
        assertEquals("பாடல் பெற்ற தலங்கள்", subCategory.getText().toString());
        assertEquals("1. பிரகதீஸ்வரர் கோயில் / தஞ்சாவூர்", name(0));
    }

    @Test
    public void locationOpensTheMapAtTheExpandedAddress() {
        openTemples();
        temples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnLocation).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The coordinates come from the place address that the server's short map link redirects
        // to, and they are repeated as the query.
        assertEquals("geo:10.7828,79.1318?q=10.7828,79.1318", map.getDataString());
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void imageOpensFullScreenAndBackClosesItThenLeaves() {
        openTemples();
        // Row 1 may lie outside the laid-out part of the list. Scrolling to it and idling binds
        // the row, so its view holder is not null.
        temples.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        temples.findViewHolderForAdapterPosition(1).itemView.performClick();
        View fullscreen = main.findViewById(R.id.fullscreenContainer);
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        ViewPager2 pager = main.findViewById(R.id.fullScreenViewPager);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(false, main.getSupportActionBar().isShowing());

        // The first back press only closes the viewer and brings the action bar back. The second
        // leaves the screen for Home.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, fullscreen.getVisibility());
        assertEquals(true, main.getSupportActionBar().isShowing());
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
    }
}
