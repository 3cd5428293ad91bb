/*
 * Robolectric tests for the books screen, reached through Home's entry 8: the list arrives from
 * the test server, a failed list and an early leave end quietly, Read hands the chosen book's PDF
 * bytes to the viewer, and Close, Back and the toolbar's up arrow unwind in order. `openBooks`
 * fills the `main` and `books` fields, so `row` and `read` can only run after it.
 * `ShadowPdfiumCore` keeps the bytes the viewer decodes, so the PDF test compares those bytes
 * rather than any rendering.
 */
package com.gardania.arakattalai.ui.book;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/**
 * The shadow replaces `PdfiumCore.newDocument`, so the PDF bytes are kept in its static `opened`
 * field and decoding then fails with an `UnsatisfiedLinkError`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfiumCore.class)
public class BookFragmentTest extends ServerTestBase {

    /**
     * Both fields are set by `openBooks` (or directly by tests that skip it), and the helpers
     * below read them.
     */
    private MainActivity main;
    private RecyclerView books;

    /** Logs in, taps Home's Books entry and waits for the list. */
    private void openBooks() {
        main = openHome();
        tapHomeEntry(main, 8);
        books = main.findViewById(R.id.temple_list_view);
        // The test treats an attached adapter as the sign that the list has arrived; reading the
        // count earlier would hit a null adapter.
        waitFor(() -> books.getAdapter() != null);
        ShadowLooper.idleMainLooper();
    }

    private View row(int position) {
        // The row must be scrolled to and laid out first, because
        // `findViewHolderForAdapterPosition` answers null for a row without a view, and
        // `.itemView` would then throw.
        books.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return books.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a book's Read and waits until the viewer shows. */
    private void read(int position) {
        row(position).findViewById(R.id.btnRead).performClick();
        // The viewer is looked up on the activity rather than the row, since Read shows it outside
        // the list.
        View viewer = main.findViewById(R.id.webViewLayout);
        waitFor(() -> viewer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void booksListFromTheServer() {
        openBooks();
        // The stub server holds two books, so position 1 is the second and last row.
        assertEquals(2, books.getAdapter().getItemCount());
        View second = row(1);
        assertEquals("Temple Festivals of the Year", ((TextView) second.findViewById(R.id.book_title)).getText().toString());
        assertEquals("Arakattalai Publications", ((TextView) second.findViewById(R.id.book_author)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void aFailedListHidesTheLoader() {
        main = openHome();
        // Stopping the server before the tap makes the list request fail, and the test passes only
        // once the loader is hidden despite that.
        server.stop();
        tapHomeEntry(main, 8);
        waitFor(() -> main.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
    }

    @Test
    public void leavingBeforeTheListOrItsErrorArrivesIsNoCrash() {
        main = openHome();
        // The same leave-early run happens twice, first with the held answer delivered and then
        // with it failed. `hold` is armed before the tap so the answer waits until after Back, and
        // `idleASecond` lets the late answer or error land on the screen already left.
        for (boolean fail : new boolean[] {false, true}) {
            CountDownLatch answer = hold("/api/book/lists", fail);
            tapHomeEntry(main, 8);
            main.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            answer.countDown();
            idleASecond();
        }
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
    }

    @Test
    public void readHandsThatBooksPdfToTheViewer() throws Exception {
        openBooks();
        read(1);
        // Decoding does not happen within the click, so the test waits until the shadow has
        // captured the bytes.
        waitFor(() -> ShadowPdfiumCore.opened != null);
        // The path is relative to the working directory the tests run in.
        byte[] pdf = Files.readAllBytes(new File("stubs/server/files/images/books/temple-festivals.pdf").toPath());
        assertArrayEquals(pdf, ShadowPdfiumCore.opened);
        // The loader is hidden even though decoding threw.
        assertEquals(View.GONE, main.findViewById(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void closeAndBackCloseTheViewerThenBackLeaves() {
        openBooks();
        View viewer = main.findViewById(R.id.webViewLayout);
        read(0);
        main.findViewById(R.id.btnClose).performClick();
        // The visibility is checked right after the click with no idle, so Close hides the viewer
        // synchronously.
        assertEquals(View.GONE, viewer.getVisibility());
        read(0);
        main.getOnBackPressedDispatcher().onBackPressed();
        // The first Back only closes the viewer, and the screen stays on the books destination.
        assertEquals(View.GONE, viewer.getVisibility());
        assertEquals(R.id.navigation_book, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
        // The bottom navigation is a static field of `MainActivity`; it is visible again once the
        // screen is back on Home.
        assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
    }

    @Test
    public void toolbarsUpArrowReturnsHome() {
        openBooks();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The up arrow has no id, so every `ImageButton` child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the up arrow
        }
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
        assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
    }
}
