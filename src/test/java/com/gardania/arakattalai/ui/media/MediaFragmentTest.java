/*
 * Robolectric tests of the media screen reached from Home, driven through the activity's views.
 * Most tests start from media(), which opens Home through the base class and taps entry index 9.
 * tap() then walks the layers: the four-entry media menu, the list of service galleries, one
 * gallery's grid and the full-screen pager. Each list is laid out at a fixed phone size before a
 * row is clicked, and the main looper is idled so the screen's posted work runs before assertions.
 * Back is expected to close these layers one at a time, from the innermost out, and then return to
 * Home.
 */
package com.gardania.arakattalai.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ServerTestBase;
import com.gardania.arakattalai.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest extends ServerTestBase {

    /** Logs in as the member and taps Home's tenth entry. */
    private MainActivity media() {
        MainActivity main = openHome();
        tapHomeEntry(main, 9);
        return main;
    }

    /**
     * Measures and lays the view out at an exact 1080x1920 size. A RecyclerView binds no view
     * holders until it has been laid out, so without this findViewHolderForAdapterPosition would
     * return null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the list out first so the holder at position exists, then clicks its item view. The
     * looper idle afterwards lets the visibility changes and any navigation that the click posted
     * finish before the caller checks them.
     */
    private static void tap(MainActivity main, int recyclerId, int position) {
        RecyclerView list = main.findViewById(recyclerId);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * The four menu entries show, and the bottom bar, the service list, the gallery and the
     * full-screen pager are all hidden.
     */
    @Test
    public void homesMediaEntryShowsTheFourEntriesWithoutTheBottomBar() {
        MainActivity main = media();
        assertEquals(R.id.navigation_media,
                Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
        RecyclerView menu = main.findViewById(R.id.mediaMenuRecycler);
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals(View.GONE, MainActivity.bottomNavigationView.getVisibility());
        assertEquals(View.GONE, visibility(main, R.id.serviceMenuRecycler));
        assertEquals(View.GONE, visibility(main, R.id.gallery_layout));
        assertEquals(View.GONE, visibility(main, R.id.fullscreenContainer));
    }

    @Test
    public void socialEntriesOpenTheSiteSettingsLinks() throws Exception {
        MainActivity main = media();
        // Positions 0, 1 and 2 of the menu line up with these site-settings keys in order. Each
        // tap consumes the next started activity, so every pass checks the intent its own tap
        // started.
        String[] keys = {"fb_link", "insta_link", "youtube_link"};
        for (int i = 0; i < keys.length; i++) {
            tap(main, R.id.mediaMenuRecycler, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(config.getSiteSettings().getString(keys[i]), intent.getDataString());
        }
    }

    @Test
    public void galleryListsTheNonEmptyServiceGalleries() {
        MainActivity main = media();
        // Position 3 is the fourth menu entry, which swaps the menu for the list of service
        // galleries.
        tap(main, R.id.mediaMenuRecycler, 3);
        assertEquals(View.GONE, visibility(main, R.id.mediaMenuRecycler));
        assertEquals(View.VISIBLE, visibility(main, R.id.serviceMenuRecycler));
        RecyclerView services = main.findViewById(R.id.serviceMenuRecycler);
        // The service list gets its adapter only once the galleries answer arrives, so the test
        // waits for it before counting rows.
        waitFor(() -> services.getAdapter() != null);
        // The server has gardania, project and yaathirai galleries; pradosha and shodasakalai are empty.
        String[] titles = {main.getString(R.string.title_gardania), main.getString(R.string.title_yaathirai),
                main.getString(R.string.title_project)};
        // The rows appear with yaathirai before project, and the empty galleries get no row.
        assertEquals(titles.length, services.getAdapter().getItemCount());
        layOut(services);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) services.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.menu_title)).getText().toString());
        }
    }

    @Test
    public void aGalleryShowsItsImagesAndAThumbnailOpensThePagerThere() {
        MainActivity main = media();
        tap(main, R.id.mediaMenuRecycler, 3);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.serviceMenuRecycler)).getAdapter() != null);
        tap(main, R.id.serviceMenuRecycler, 0); // Gardania: three images and one video
        assertEquals(View.VISIBLE, visibility(main, R.id.gallery_layout));
        assertFalse(main.getSupportActionBar().isShowing());
        RecyclerView grid = main.findViewById(R.id.gallery_recycler_view);
        // Four items, made up of the three images and the video. Position 2 shows a play icon and
        // position 3 does not.
        assertEquals(4, grid.getAdapter().getItemCount());
        layOut(grid);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playIcon).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.playIcon).getVisibility());

        // Tapping the last thumbnail opens a pager that holds all four items, with index 3
        // current.
        tap(main, R.id.gallery_recycler_view, 3);
        assertEquals(View.VISIBLE, visibility(main, R.id.fullscreenContainer));
        ViewPager2 pager = main.findViewById(R.id.fullScreenViewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void leavingBeforeTheGalleriesOrTheirErrorArriveIsNoCrash() {
        // This test opens Home directly rather than through media(), because it leaves the screen
        // again before the galleries list has loaded.
        MainActivity main = openHome();
        // The first pass delivers an answer late and the second delivers a failure late. The latch
        // from hold is released only after back has been pressed, and idleASecond then gives the
        // late callback time to run on the screen that was left.
        for (boolean fail : new boolean[] {false, true}) {
            CountDownLatch answer = hold("/api/gallery/all", fail);
            tapHomeEntry(main, 9);
            main.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            answer.countDown();
            idleASecond();
        }
        assertEquals(R.id.navigation_home,
                Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
    }

    @Test
    public void aVideosPlayIconOpensItsLink() {
        MainActivity main = media();
        tap(main, R.id.mediaMenuRecycler, 3);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.serviceMenuRecycler)).getAdapter() != null);
        tap(main, R.id.serviceMenuRecycler, 0);
        tap(main, R.id.gallery_recycler_view, 2); // Gardania's video
        ViewPager2 pager = main.findViewById(R.id.fullScreenViewPager);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The pager must
        // be laid out before that list has a holder for page 2.
        layOut(pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playIcon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=gardaniaVid1", intent.getDataString());
    }

    @Test
    public void backClosesEachLayerInTurnThenLeaves() {
        MainActivity main = media();
        tap(main, R.id.mediaMenuRecycler, 3);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.serviceMenuRecycler)).getAdapter() != null);
        // Position 1 is the second gallery row.
        tap(main, R.id.serviceMenuRecycler, 1);
        tap(main, R.id.gallery_recycler_view, 0);

        // The first back closes only the full-screen pager. The gallery stays open and the action
        // bar stays hidden.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, visibility(main, R.id.fullscreenContainer));
        assertEquals(View.VISIBLE, visibility(main, R.id.gallery_layout));
        assertFalse(main.getSupportActionBar().isShowing());

        // The second back closes the gallery, and the action bar shows again.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, visibility(main, R.id.gallery_layout));
        assertEquals(View.VISIBLE, visibility(main, R.id.serviceMenuRecycler));
        assertTrue(main.getSupportActionBar().isShowing());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, visibility(main, R.id.serviceMenuRecycler));
        assertEquals(View.VISIBLE, visibility(main, R.id.mediaMenuRecycler));

        // The fourth back leaves the screen, so the activity must not finish. The idle lets the
        // navigation back to Home complete, and the bottom bar is shown again.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home,
                Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
        assertFalse(main.isFinishing());
    }
}
