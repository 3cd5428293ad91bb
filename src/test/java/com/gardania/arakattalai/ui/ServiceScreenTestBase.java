package com.gardania.arakattalai.ui;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ServerTestBase;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Opens the service screens from Home's menu and reads their pager pages. */
public abstract class ServiceScreenTestBase extends ServerTestBase {
    protected static final int YEAR = LocalDate.now().getYear();
    protected MainActivity main;

    /** Logs the member in, starts the main screen and taps the Home menu entry. */
    protected void openMenu(int position) {
        main = openHome();
        tapHomeEntry(main, position);
    }

    protected int destination() {
        return Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    protected Fragment screen() {
        NavHostFragment navHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected List<String> tabLabels() {
        TabLayout tabs = screen().requireView().findViewById(R.id.tabLayout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        return labels;
    }

    /** Selects the host's tab and answers the page's view once its list has arrived. */
    protected View tab(int position) {
        TabLayout tabs = screen().requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        Fragment page = screen().getChildFragmentManager().findFragmentByTag("f" + position);
        assertNotNull(page);
        View view = page.requireView();
        View loader = view.findViewById(R.id.loaderLayout);
        if (loader != null) waitFor(() -> loader.getVisibility() == View.GONE);
        return view;
    }

    /** Chooses the year in the services page's year dialog and waits for the reloaded list. */
    protected void chooseYear(View page, int year) {
        page.findViewById(R.id.changeButton).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.yearPicker)).setValue(year);
        ((Button) dialog.findViewById(R.id.okButton)).performClick();
        ShadowLooper.idleMainLooper();
        View loader = page.findViewById(R.id.loaderLayout);
        waitFor(() -> loader.getVisibility() == View.GONE);
    }

    /** The texts of one view (by id) in every row of a list. */
    protected static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Binds the row at the position to the list's item, as the list does when it recycles the row; answers the row. */
    @SuppressWarnings("unchecked")
    protected static View rebind(RecyclerView list, int position, int item) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, item);
        ShadowLooper.idleMainLooper();
        return holder.itemView;
    }

    /** Opens the entry's tabs and leaves, the server holding its answers to the paths (then failing them, or not) until
     * then; runs what arrives after. */
    protected void leaveBeforeTheAnswer(int entry, int[] tabs, boolean fail, String... paths) {
        List<CountDownLatch> held = new ArrayList<>();
        for (String path : paths) held.add(hold(path, fail));
        openMenu(entry);
        for (int position : tabs) {
            ((TabLayout) screen().requireView().findViewById(R.id.tabLayout)).getTabAt(position).select();
            ShadowLooper.idleMainLooper();
        }
        back();
        held.forEach(CountDownLatch::countDown);
        idleASecond();
    }

    protected void back() {
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }
}
