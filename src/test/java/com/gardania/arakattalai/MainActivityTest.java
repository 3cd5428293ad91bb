package com.gardania.arakattalai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gallarex.autoimageslider.AutoImageSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void homeShowsTheServersBannersAndTheTenMenuEntries() {
        MainActivity main = openHome();
        AutoImageSlider slider = main.findViewById(R.id.autoImageSlider);
        assertEquals(2, ((ViewPager2) slider.getChildAt(0)).getAdapter().getItemCount());
        RecyclerView menu = main.findViewById(R.id.homeMenuRecycler);
        assertEquals(10, menu.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
    }

    @Test
    public void settingsTabShowsTheMembersHeader() {
        MainActivity main = openHome();
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_setting);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_setting,
                Navigation.findNavController(main, R.id.nav_host_fragment_content_main).getCurrentDestination().getId());
        assertEquals("Member One", ((TextView) main.findViewById(R.id.profileName)).getText().toString());
        assertEquals(MEMBER_MOBILE, ((TextView) main.findViewById(R.id.profileMobile)).getText().toString());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        MainActivity main = openHome();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5)); // a phone has been up for a while
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(main.getString(R.string.msg_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
