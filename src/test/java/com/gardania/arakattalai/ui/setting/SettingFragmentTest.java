/*
 * Robolectric tests of the Settings tab and the screens its rows open. openSettings() builds
 * MainActivity with a logged-in intent through a controller and selects the Settings tab. tap()
 * clicks a row by index and returns the NavHost's primary fragment; view(), text(), type() and
 * pick() then act on that fragment's views. Most tests first change the member's record in the
 * server store, drive the screen, and then read the store and the cached user data to check what
 * was sent. The default Locale is saved when the test object is built and restored after each
 * test, because the language test changes it.
 */
package com.gardania.arakattalai.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.LoginActivity;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.ServerTestBase;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.ui.about.AboutFragment;
import com.gardania.arakattalai.ui.language.LanguageFragment;
import com.gardania.arakattalai.ui.profile.ProfileFragment;
import com.gardania.arakattalai.ui.schemes.SchemesFragment;
import com.gardania.arakattalai.ui.service.ServiceOverviewFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends ServerTestBase {
    /**
     * Indexes of the rows among the children of settingsContainer. Indexes 3 to 5 are the record
     * rows and are not used here.
     */
    private static final int PROFILE = 0, LANGUAGE = 1, SCHEMES = 2, SHARE = 6, RATE = 7, PRIVACY = 8, ABOUT = 9, CONTACT = 10,
            LOGOUT = 11;
    /**
     * Captured when the test object is built, before any test changes it, so that restoreLocale
     * can put it back.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Kept so that the language test can fetch the activity the controller holds after it is
     * recreated.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The member's own record on the server. */
    private JSONObject member() throws Exception {
        // Tests change this record before openSettings so that the logged-in screens read the
        // changed values.
        return server.store.userByMobile(MEMBER_MOBILE);
    }

    /** Logs the member in, starts the main screen and selects the Settings tab. */
    private void openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class, loginAs(MEMBER_MOBILE)).setup();
        main = controller.get();
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_setting);
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        // The primary navigation fragment of the NavHost's child manager is the destination being
        // shown. Every view lookup in this class goes through it.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return NavHostFragment.findNavController(current()).getCurrentDestination().getId();
    }

    /** Taps a Settings row and answers the screen shown after it. */
    private Fragment tap(int row) {
        ViewGroup rows = main.findViewById(R.id.settingsContainer);
        rows.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        return current();
    }

    /**
     * T is inferred at the call site, so a wrong type shows up there as a ClassCastException.
     */
    private <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    /**
     * The text is set with filtering off so no suggestion list opens. The item-click listener is
     * then called directly with a null parent and view, passing the position as both position and
     * id, as a tap on that entry would.
     */
    private void pick(int dropdownId, int position) {
        MaterialAutoCompleteTextView dropdown = view(dropdownId);
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * Measured with an unspecified height and laid out to the measured height so every row has a
     * bound holder.
     */
    private View row(int listId, int position) {
        RecyclerView list = view(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean checked(int position) {
        return ((android.widget.RadioButton) row(R.id.scheme_recyclerview, position).findViewById(R.id.radioSelect)).isChecked();
    }

    @Test
    public void rowsReachTheirScreensAndBackReturnsToSettings() {
        openSettings();
        // Each entry holds a row index, its destination and the fragment class shown. Privacy and
        // Contact share one fragment class and differ only by destination.
        Object[][] rows = {{PROFILE, R.id.navigation_profile, ProfileFragment.class},
                {LANGUAGE, R.id.navigation_language, LanguageFragment.class},
                {SCHEMES, R.id.navigation_schemes, SchemesFragment.class},
                {PRIVACY, R.id.navigation_privacy, ServiceOverviewFragment.class},
                {ABOUT, R.id.navigation_about, AboutFragment.class},
                {CONTACT, R.id.navigation_contact, ServiceOverviewFragment.class}};
        for (Object[] r : rows) {
            assertEquals(r[2], tap((Integer) r[0]).getClass());
            assertEquals(r[1], destination());
            assertEquals(View.GONE, MainActivity.bottomNavigationView.getVisibility());
            main.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.navigation_setting, destination());
            assertEquals(View.VISIBLE, MainActivity.bottomNavigationView.getVisibility());
        }
    }

    @Test
    public void profileIsPrefilledAndUpdateStoresItKeepingTheLanguages() throws Exception {
        // With app_lang "ta" and content_lang "en", the dropdowns show Tamil and English.
        member().put("app_lang", "ta").put("content_lang", "en");
        openSettings();
        tap(PROFILE);
        assertEquals("Member One", text(R.id.edit_name));
        assertEquals("Father One", text(R.id.edit_fname));
        assertEquals("01-05-1980", text(R.id.edit_dob));
        assertEquals("Male", text(R.id.dropdown_gender));
        assertEquals("Tamil", text(R.id.dropdown_app_lang));
        assertEquals("English", text(R.id.dropdown_content_lang));
        assertEquals("600001", text(R.id.edit_pincode));

        type(R.id.edit_name, "Member Uno");
        type(R.id.edit_street, "North Car Street");
        // Gender position 3 is expected to be stored on the server as the number 3.
        pick(R.id.dropdown_gender, 3);
        view(R.id.edit_dob).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is found by its tag in the parent fragment manager. Confirming without a
        // selection takes today, given in UTC milliseconds.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) current().getParentFragmentManager().findFragmentByTag("DATE_PICKER");
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        Date today = new Date(MaterialDatePicker.todayInUtcMilliseconds());
        SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // UTC matches the picker's milliseconds. Formatting in the local zone could show the day
        // before or after.
        shown.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(shown.format(today), text(R.id.edit_dob));

        view(R.id.btnUpdate).performClick();
        waitFor(() -> current().getString(R.string.msg_profile_upt_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject user = member();
        assertEquals("Member Uno / North Car Street / 3", user.getString("name") + " / " + user.getString("street") + " / " + user.getInt("gender"));
        // The server keeps the date of birth as yyyy-MM-dd, unlike the dd-MM-yyyy shown in the
        // form.
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        stored.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(stored.format(today), user.getString("dob"));
        // The profile update keeps both languages, and the cached user data gets the new name.
        assertEquals("ta en", user.getString("app_lang") + " " + user.getString("content_lang"));
        assertEquals("Member Uno", config.getUser_data().getString("name"));
    }

    @Test
    public void profileRefusesAShortWhatsappNumberOrPincode() throws Exception {
        openSettings();
        tap(PROFILE);
        // Clicking the same-number box enables a separate WhatsApp field. Five digits are refused
        // with the length message.
        view(R.id.checkbox_same_number).performClick();
        assertTrue(view(R.id.edit_whatsapp).isEnabled());
        type(R.id.edit_whatsapp, "98765");
        view(R.id.btnUpdate).performClick();
        assertEquals(current().getString(R.string.msg_whatsapp_length), ShadowToast.getTextOfLatestToast());

        type(R.id.edit_whatsapp, "9876543210");
        // A four-digit pincode and one with a letter both give the pincode length message.
        for (String pincode : new String[] {"6000", "60000a"}) {
            type(R.id.edit_pincode, pincode);
            view(R.id.btnUpdate).performClick();
            assertEquals(current().getString(R.string.msg_pincode_length), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused updates reached the server, so the stored numbers are unchanged.
        ShadowLooper.idleMainLooper();
        assertEquals("9000000001 600001", member().getString("whatsapp_no") + " " + member().getString("pincode"));
    }

    @Test
    public void aMemberWithoutADateOfBirthOrASchemeSeesTheRestOfTheProfileAndEveryScheme() throws Exception {
        // An empty date of birth and a null scheme must not stop the rest of the profile from
        // filling. With no scheme chosen, both schemes are listed.
        member().put("dob", "").put("scheme_sno", JSONObject.NULL);
        openSettings();
        tap(PROFILE);
        assertEquals("", text(R.id.edit_dob));
        assertEquals(member().getString("email") + " " + member().getString("street") + " " + member().getString("pincode"),
                text(R.id.edit_email) + " " + text(R.id.edit_street) + " " + text(R.id.edit_pincode));
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();

        tap(SCHEMES);
        assertEquals(2, ((RecyclerView) view(R.id.scheme_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void profileLanguageAndLogoutLeftBeforeTheirAnswerFailsKeepTheAppRunning() {
        openSettings();
        // Profile and Language both post to the same register endpoint. Each screen is left before
        // its held failure is released, and the app must end up back on Settings.
        for (int row : new int[] {PROFILE, LANGUAGE}) {
            CountDownLatch failure = hold("/api/userdata/register", true);
            tap(row);
            view(R.id.btnUpdate).performClick();
            main.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            failure.countDown();
            idleASecond();
            assertEquals(R.id.navigation_setting, destination());
        }
        // Logout is confirmed and the test switches to Home before the failure arrives. The late
        // error only shows "Network error" and does not finish the activity.
        CountDownLatch failure = hold("/api/user-logout", true);
        tap(LOGOUT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        failure.countDown();
        idleASecond();
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void profilePincodeLookupFillsTheAddressAndTheAreas() {
        openSettings();
        tap(PROFILE);
        // A five-digit pincode is refused with a toast before any lookup is made.
        type(R.id.edit_pincode, "62500");
        view(R.id.btnFetch).performClick();
        assertEquals("Enter valid pincode", ShadowToast.getTextOfLatestToast());

        // A valid pincode fills the city, district, state and country. The area field stays empty,
        // with the areas offered in its dropdown.
        type(R.id.edit_pincode, "625001");
        view(R.id.btnFetch).performClick();
        waitFor(() -> text(R.id.edit_city).equals("Madurai East"));
        assertEquals("Madurai / Tamil Nadu / India / ", text(R.id.edit_district) + " / " + text(R.id.edit_state) + " / "
                + text(R.id.edit_country) + " / " + text(R.id.areaAutoComplete));
        MaterialAutoCompleteTextView areas = view(R.id.areaAutoComplete);
        assertEquals("Madurai Town", areas.getAdapter().getItem(1));
    }

    @Test
    public void changedPhotoIsUploadedAndTheHeaderShowsItFromTheServer() throws Exception {
        openSettings();
        tap(PROFILE);
        // Writes a 1200x900 JPEG into the app's files directory. ImageIO is available because
        // Robolectric runs on the JVM.
        File picked = new File(app.getFilesDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", picked);

        // The pick request gets the file back as its result. The app then asks for a crop, which
        // runs in a real UCropActivity, and the cropper's result code and intent are handed back
        // to main.
        view(R.id.btnChangeProfile).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The upload is finished once the cached user data has a profile_img, which must match the
        // server's record.
        waitFor(() -> !config.getUser_data().optString("profile_img").isEmpty());
        assertEquals(config.getUser_data().getString("profile_img"), member().getString("profile_img"));
        assertEquals("Profile image updated", ShadowToast.getTextOfLatestToast());

        // Back on Settings, the header shows the member id and mobile, and loads the new photo.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("GA00001 " + MEMBER_MOBILE, text(R.id.profileUserid) + " " + text(R.id.profileMobile));
        ImageView header = view(R.id.image_profile);
        waitFor(() -> header.getDrawable() != null);
    }

    @Test
    public void languageChangeIsStoredAppliedAndReturnsToSettings() throws Exception {
        openSettings();
        tap(LANGUAGE);
        assertEquals("English", text(R.id.dropdown_app_lang));
        // These picks store "ta" as both the app and the content language.
        pick(R.id.dropdown_app_lang, 1);
        pick(R.id.dropdown_content_lang, 0);
        view(R.id.btnUpdate).performClick();
        waitFor(() -> "Language Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // Applying the language recreates the activity, so main is fetched again from the
        // controller.
        assertTrue(main.isDestroyed());
        main = controller.get(); // the activity as recreated

        assertEquals("ta ta", member().getString("app_lang") + " " + member().getString("content_lang"));
        assertEquals("ta", Locale.getDefault().getLanguage());
        // The choice is kept in the "settings" preferences, and the recreated activity uses the
        // Tamil locale.
        assertEquals("ta", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("app_lang", null));
        assertEquals(R.id.navigation_setting, destination());
        assertEquals("ta", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void schemesShowTheMembersMarkedAndUpdateSendsTheMarkedOne() throws Exception {
        // scheme_sno 2 marks the second row. An update with no change sends 2 back.
        member().put("scheme_sno", 2);
        openSettings();
        tap(SCHEMES);
        assertFalse(checked(0));
        assertTrue(checked(1));
        view(R.id.btnUpdate).performClick();
        waitFor(() -> "Scheme Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, member().getInt("scheme_sno"));

        // Tapping the first row moves the single check to it.
        row(R.id.scheme_recyclerview, 0).performClick();
        assertTrue(checked(0));
        assertFalse(checked(1));
        // The earlier success toast is cleared, so the wait below can only match the second
        // update.
        ShadowToast.reset();
        view(R.id.btnUpdate).performClick();
        waitFor(() -> "Scheme Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, member().getInt("scheme_sno"));
        assertEquals(1, config.getUser_data().getInt("scheme_sno"));
    }

    @Test
    public void aboutShowsTheServersPageInTheContentLanguage() throws Exception {
        // With content language "ta", the About page must load the html_tcontent field.
        member().put("content_lang", "ta");
        openSettings();
        tap(ABOUT);
        WebView page = view(R.id.about_us_webView);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.data.object("pages").getJSONObject("about").getString("html_tcontent"),
                shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, view(R.id.loaderLayout).getVisibility());
    }

    @Test
    public void privacyAndContactShowTheServersPagesAndTheContactLinksOpenOutside() throws Exception {
        openSettings();
        tap(PRIVACY);
        WebView privacy = view(R.id.services_webView);
        waitFor(() -> shadowOf(privacy).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.data.object("pages").getJSONObject("privacy").getString("html_content"),
                shadowOf(privacy).getLastLoadDataWithBaseURL().data);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();

        tap(CONTACT);
        WebView contact = view(R.id.services_webView);
        waitFor(() -> shadowOf(contact).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(contact).getLastLoadDataWithBaseURL().data;
        assertEquals(server.data.object("pages").getJSONObject("contact").getString("html_content"), html);
        // The contact page holds tel: and WhatsApp links. The WebView client handles each one by
        // starting an ACTION_VIEW for it and returning true.
        for (String link : new String[]{"tel:+919000000000", "https://wa.me/919000000000"}) {
            assertTrue(html.contains("href=\"" + link + "\""));
            assertTrue(shadowOf(contact).getWebViewClient().shouldOverrideUrlLoading(contact, link));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + link, opened.getAction() + " " + opened.getDataString());
        }
    }

    @Test
    public void shareOffersTheStoreLinkAndRateOpensTheStore() {
        openSettings();
        tap(SHARE);
        // Share starts a chooser around an ACTION_SEND whose text ends with the app's store web
        // link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));

        // Rate opens the market: link and targets the store app's package.
        tap(RATE);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
    }

    @Test
    public void rateFallsBackToTheStoresWebPageWithoutTheStoreApp() {
        openSettings();
        // Only a browser is registered for the store's web URL, and checkActivities makes starting
        // an unresolvable intent fail. So the market intent fails, and the app has to fall back to
        // the web link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);

        tap(RATE);
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutAsksThenForgetsTheDeviceAndTheNextStartShowsTheLoginForm() {
        openSettings();
        tap(LOGOUT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog, and the device stays registered on the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNotNull(server.store.deviceStatus(DEVICE_ID));

        tap(LOGOUT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming forgets the device on the server, starts LoginActivity and finishes main.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(server.store.deviceStatus(DEVICE_ID));

        // Starting the login screen with that intent shows the mobile number form once loading
        // ends.
        LoginActivity login = start(LoginActivity.class, next);
        waitFor(() -> login.findViewById(R.id.loaderLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.mobile_number_lyt).getVisibility());
        assertFalse(login.isFinishing());
    }
}
