/*
 * Shows one list of services inside a tabbed host screen, loaded from a server endpoint chosen by
 * the fragment arguments and filtered by a chosen year. onCreateView reads the arguments, binds
 * the views and the year button, then calls loadServices. loadServices posts a JSON body and
 * passes the reply to one of several parsers, chosen by serviceType and, for types 6 and 7, by
 * serviceMode. Each parser builds model objects, attaches per-service media through getGallery and
 * installs an adapter whose callbacks lead to the gallery overlay, a map, donation navigation,
 * booking requests or a UPI payment. Picking a new year runs loadServices again. The gallery
 * overlay hides the action bar and the host's tabs through showHideTabs, and the back handler
 * closes the fullscreen view, then the gallery, then the screen itself.
 */
package com.gardania.arakattalai.ui.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.FullScreenPagerAdapter;
import com.gardania.arakattalai.adapter.GalleryAdapter;
import com.gardania.arakattalai.adapter.NayanmarAdapter;
import com.gardania.arakattalai.adapter.GardaniaServiceAdapter;
import com.gardania.arakattalai.adapter.PradoshamAdapter;
import com.gardania.arakattalai.adapter.ProjectAdapter;
import com.gardania.arakattalai.adapter.ShodasakalaiAdapter;
import com.gardania.arakattalai.adapter.ShodasakalaiCalendarAdapter;
import com.gardania.arakattalai.adapter.YaathiraiAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.Nayanmar;
import com.gardania.arakattalai.pojo.GardaniaServices;
import com.gardania.arakattalai.pojo.Pradosham;
import com.gardania.arakattalai.pojo.Project;
import com.gardania.arakattalai.pojo.Shodasakalai;
import com.gardania.arakattalai.pojo.Yaathirai;
import com.gardania.arakattalai.ui.booking.BookingFragment;
import com.gardania.arakattalai.ui.nayanmargal.NayanmargalFragment;
import com.gardania.arakattalai.ui.gardania.GardaniaFragment;
import com.gardania.arakattalai.ui.pradosham.PradoshamFragment;
import com.gardania.arakattalai.ui.project.ProjectFragment;
import com.gardania.arakattalai.ui.shodasakalai.ShodasakalaiFragment;
import com.gardania.arakattalai.ui.yaathirai.YaathiraiFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceServiceFragment extends Fragment {
    /**
     * Endpoint path appended to SERVER_ADDRESS plus "/api/". Whenever arguments exist, the
     * "service_url" argument overwrites it, so this default applies only when the fragment gets no
     * bundle.
     */
    private String serviceUrl = "gardania/content";
    /**
     * Selects the parser and adapter in loadServices, the placeholder image in getGallery and the
     * host tabs in showHideTabs. Values 1 to 7 are handled; getInt yields 0 when the argument is
     * absent, which matches none of them.
     */
    private int serviceType = 1;
    /**
     * Sub-choice used only for types 6 and 7: 1 picks the calendar parser or the project parser,
     * and any other value picks the alternate one. It stays 1 unless the "service_mode" key is
     * present.
     */
    private int serviceMode = 1;
    /**
     * Kept as a field so the OK listener of the open dialog reads the picker that dialog created.
     * Each opening of the dialog replaces it.
     */
    private NumberPicker yearPicker;
    private TextView selectedMonthYearTextView;
    /**
     * The year sent as "month_year" in every list request. It starts at the current calendar year
     * and changes only through the picker's OK button.
     */
    private int selectedYear;
    private RecyclerView serviceRecycler;
    private RecyclerView galleryRecycler;
    /**
     * Gallery grid overlay; the fullscreen pager layout below sits above it. The back handler
     * checks the fullscreen layout first, then this one.
     */
    private RelativeLayout galleryLyt;
    private RelativeLayout fullscreenLyt;
    private ViewPager2 viewPager;
    /**
     * Loading overlay. Every request path in this class hides it in both its success and its error
     * callback.
     */
    private RelativeLayout loaderLyt;
    /**
     * Heading shown only by the type 6 calendar parser.
     */
    private TextView templeTitle;

    /**
     * Looked up only for type 7, where it is hidden at once; for other types this field stays
     * null.
     */
    private MaterialCardView dateSelectorCardView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read after inflation but before any view is bound, because the type 7
        // branch below needs both serviceType and serviceMode.
        View view = inflater.inflate(R.layout.fragment_service_services, container, false);

        if (getArguments() != null) {
            serviceUrl = getArguments().getString("service_url");
            serviceType = getArguments().getInt("service_type");
            // The containsKey guard keeps the default mode of 1 when the caller passes no mode.
            if(getArguments().containsKey("service_mode")) {
                serviceMode = getArguments().getInt("service_mode");
            }
        }
        // Type 7 hides the year selector card. Mode 2 of type 7 swaps in a second endpoint from
        // "service_url2", replacing the path read just above.
        if(this.serviceType == 7) {
            dateSelectorCardView = view.findViewById(R.id.dateSelectorCardView);
            dateSelectorCardView.setVisibility(View.GONE);
            if(getArguments() != null && this.serviceMode == 2) {
                serviceUrl = getArguments().getString("service_url2");
            }
        }
        templeTitle = view.findViewById(R.id.templeTitle);
        serviceRecycler = view.findViewById(R.id.services_recycler_view);
        galleryRecycler = view.findViewById(R.id.gallery_recycler_view);
        galleryLyt = view.findViewById(R.id.gallery_layout);
        fullscreenLyt = view.findViewById(R.id.fullscreenContainer);
        loaderLyt = view.findViewById(R.id.loaderLayout);
        viewPager = view.findViewById(R.id.fullScreenViewPager);

        selectedMonthYearTextView = view.findViewById(R.id.selectedMonthYearTextView);
        // The service list is a single column, while the gallery thumbnails use a three-column
        // grid.
        serviceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        galleryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Set the initial selected year to the current year
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonthYearTextView.setText(String.valueOf(selectedYear));

        Button changeButton = view.findViewById(R.id.changeButton);
        // Each tap builds a fresh picker dialog. The list reloads only when that dialog's OK
        // button is pressed.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPickerDialog();
            }
        });

        // The first load uses the current year set just above. The reply arrives asynchronously,
        // after this method has already returned the view.
        loadServices();

        return view;
    }

    /**
     * Builds a year-only picker from its layout, preselects selectedYear, and on OK stores the
     * picked value and triggers a reload. Closing the dialog any other way leaves the year and the
     * list unchanged.
     */
    private void showMonthYearPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.month_year_picker_dialog, null);
        builder.setView(dialogView);

        yearPicker = dialogView.findViewById(R.id.yearPicker);
        Button okButton = dialogView.findViewById(R.id.okButton);

        // The range must be set before the setValue call below, because NumberPicker clamps any
        // value to its min and max.
        setupYearPicker(yearPicker);
        // Overrides the current year that setupYearPicker just set, so reopening the dialog shows
        // the last chosen year rather than today's.
        yearPicker.setValue(selectedYear);

        // Create the AlertDialog object
        final AlertDialog dialog = builder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads through the field, which points at the picker of this same dialog because
                // the field was assigned just before the listener was built.
                selectedYear = yearPicker.getValue();
                updateSelectedMonthYearTextView();
                dialog.dismiss(); // Dismiss the dialog when "OK" button is clicked
            }
        });

        dialog.show();
    }

    /**
     * Allows 201 years centred on today: if the current year is Y, the range is Y-100 to Y+100.
     * The setValue here is then replaced by the caller.
     */
    private void setupYearPicker(NumberPicker yearPicker) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(currentYear - 100);
        yearPicker.setMaxValue(currentYear + 100);
        yearPicker.setValue(currentYear);
    }

    /**
     * The list stays hidden until a successful response arrives. The loader goes once any answer
     * or error arrives.
     */
    private void updateSelectedMonthYearTextView() {
        // Display the selected year
        String selectedMonthYear = String.valueOf(selectedYear);
        // Only the year is shown, as a plain number string, even though the method and view names
        // mention a month.
        selectedMonthYearTextView.setText(selectedMonthYear);

        // Reload the list for the selected year
        loaderLyt.setVisibility(View.VISIBLE);
        serviceRecycler.setVisibility(View.GONE);
        // The reload reuses serviceUrl and serviceType, so only "month_year" differs from the
        // previous request.
        loadServices();
    }

    /**
     * Sends auth key, year and user id as a JSON POST to the configured endpoint, then lets the
     * Volley callbacks update the list on the main thread.
     */
    private void loadServices() {
        // Create URL
        String url = config.SERVER_ADDRESS + "/api/" +serviceUrl;

        // Create POST parameters
        JSONObject jsonBody = new JSONObject();
        // A JSONException here is swallowed. If reading the user id fails, "user_id" is left out
        // of the body, but the request is still sent with the first two fields.
        try {
            jsonBody.put("auth_key", config.AUTH_KEY);
            jsonBody.put("month_year", selectedYear);
            jsonBody.put("user_id", config.getUser_data().getInt("id"));
        } catch (JSONException ignored) {}


        // Parser and adapter are chosen by serviceType. Types 6 and 7 also branch on serviceMode.
        // An unmatched type leaves the list unchanged. Only this success path shows the list. The
        // error callback hides the loader and shows a toast.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, response -> {
            // Callbacks can arrive after the fragment is detached; the isAdded check keeps them
            // from touching views or resources of a fragment that is no longer attached.
            if (!isAdded()) return;
            switch (serviceType){
                case 1:
                    loadGardaniaServices(response);
                    break;
                case 2:
                    loadPradoshaServices(response);
                    break;
                case 3:
                    loadProjectServices(response);
                    break;
                case 4:
                    loadYaathiraiServices(response);
                    break;
                case 5:
                    loadNayanmargalServices(response);
                    break;
                case 6:
                    if(serviceMode == 1){
                        loadShodasakalaiCalendar(response);
                    }
                    else{
                        loadShodasakalaiServices(response);
                    }
                    break;
                case 7:
                    // Type 7 has no parser of its own; it reuses the project parser in mode 1 and
                    // the yaathirai parser otherwise.
                    if(serviceMode == 1){
                        loadProjectServices(response);
                    }
                    else{
                        loadYaathiraiServices(response);
                    }
                    break;
            }
            loaderLyt.setVisibility(View.GONE);
            serviceRecycler.setVisibility(View.VISIBLE);
        }, error -> {
            if (!isAdded()) return;
            loaderLyt.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
        });
        // A new Volley queue is created on each call from the fragment's context. requireContext
        // throws if the fragment is not attached when loadServices runs.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Maps each entry of "service_list" to a model. When the user's content_lang equals "ta", it
     * reads the name variants with a "t" prefix (temple_tname, city_tname, festival_tname), and it
     * prefixes img_link with the server address and image path.
     */
    private void loadGardaniaServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<GardaniaServices> serviceList = new ArrayList<>();
        // One JSONException, such as a missing key in any entry, ends the loop. Entries parsed
        // before it stay in the list and the rest are dropped; the adapter below is still
        // installed.
        try {
            JSONArray services = response.getJSONArray("service_list");
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                String temple_name = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "temple_tname" : "temple_name");
                String city_name = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "city_tname" : "city_name");
                String festival_name = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "festival_tname" : "festival_name");
                String location = service.getString("location_link");
                String imgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + service.getString("img_link");
                int amount = service.getInt("amount");
                String serviceDate = service.getString("service_date");
                String serviceTime = service.getString("service_time");
                String serviceStatus = service.getString("service_status");
                String description = service.getString("description");
                // getGallery scans the whole response again for each service, keyed by this
                // service_id.
                List<Gallery> galleries = getGallery(service_id, response);

                // Adding JSONObject to List
                serviceList.add(new GardaniaServices(service_id, temple_name, festival_name, city_name, location, imgLink, amount, serviceDate, serviceTime, serviceStatus, description, galleries));
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        GardaniaServiceAdapter serviceAdapter = new GardaniaServiceAdapter(getContext(), serviceList, new GardaniaServiceAdapter.TempleClickListener() {
            @Override
            public void onTempleClick(List<Gallery> galleries, Context context) {
                openGallery(galleries, context);
            }
            @Override
            public void onDonateClick(GardaniaServices service) {
                // Gardania donations use type 1 with the item's own amount.
                donate(1, service.getAmount());
            }
            @Override
            public void onLocationClick(GardaniaServices service) {
                // Blank or null location links are ignored, so this callback never starts openMap
                // without a URL.
                if (service.getLocation() != null && !service.getLocation().isEmpty()) {
                    openMap(service.getLocation());
                }
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Builds rows that carry only id, amount, date, status, description and media. There are no
     * localized names, so content_lang plays no part here.
     */
    private void loadPradoshaServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Pradosham> poojaList = new ArrayList<>();
        try {
            JSONArray services = response.getJSONArray("service_list");

            // "temples_list" must exist even though its contents are not read. If it is absent,
            // the exception fires before the loop and the list stays empty.
            JSONArray temples = response.getJSONArray("temples_list");
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                int amount = service.getInt("amount");
                String serviceDate = service.getString("service_date");
                String serviceStatus = service.getString("service_status");
                String description = service.getString("description");
                List<Gallery> galleries = getGallery(service_id, response);

                // Adding JSONObject to List
                Pradosham pooja = new Pradosham(service_id, amount, serviceDate, serviceStatus, description, galleries);
                poojaList.add(pooja);
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        PradoshamAdapter serviceAdapter = new PradoshamAdapter(getContext(), poojaList, new PradoshamAdapter.TempleClickListener() {
            @Override
            public void onTempleClick(List<Gallery> galleries, Context context) {
                openGallery(galleries, context);
            }

            // The amount comes from the response-wide "service_expense_count", not from the
            // clicked row, so every row donates the same amount. The value is read from the
            // response this adapter was built from, not from a later reload.
            @Override
            public void onDonateClick(Pradosham service) {
                int amount = 0;
                try {
                    amount = response.getInt("service_expense_count");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Donation type 2 matches this list's serviceType of 2.
                donate(2, amount);
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Same parsing pattern as the type 1 loader, with project fields such as start/end date and
     * time, day count and join state. Used for type 3 and for type 7 in mode 1.
     */
    private void loadProjectServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Project> serviceList = new ArrayList<>();
        try {
            JSONArray services = response.getJSONArray("service_list");
            // Debug log of the raw array before parsing, so malformed entries can be inspected in
            // logcat.
            Log.d("Project Services:", String.valueOf(services));
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                String title = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "ttitle" : "title");
                String temple_name = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "temple_tname" : "temple_name");
                String city_name = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "city_tname" : "city_name");
                String location = service.getString("location_link");
                String imgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + service.getString("img_link");
                int amount = service.getInt("amount");
                String startDate = service.getString("start_date");
                String startTime = service.getString("start_time");
                String endDate = service.getString("end_date");
                String endTime = service.getString("end_time");
                int no_of_days = service.getInt("no_of_days");
                // org.json getBoolean also accepts the strings "true" and "false". Any other value
                // throws and ends parsing as described for the type 1 loader.
                boolean join_check = service.getBoolean("join_check");
                String join_status = service.getString("join_status");
                String service_status = service.getString("service_status");
                String description = service.getString("description");
                List<Gallery> galleries = getGallery(service_id, response);

                // Adding JSONObject to List
                serviceList.add(new Project(service_id, title, service.getString("ttitle"), temple_name, service.getString("temple_tname"), city_name,service.getString("city_tname"), location, imgLink, amount, startDate, startTime, endDate, endTime, no_of_days, join_check, join_status, service_status, description, galleries));
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        ProjectAdapter serviceAdapter = new ProjectAdapter(getContext(), serviceList, new ProjectAdapter.TempleClickListener() {
            @Override
            public void onTempleClick(List<Gallery> galleries, Context context) {
                openGallery(galleries, context);
            }

            @Override
            public void onJoinClick(Project service) {
                // Starts both the booking request and the chat handoff for this project.
                joinProject(service);
            }

            @Override
            public void onDonateClick(Project service) {
                // Projects donate with type 0 and the row's own amount, unlike the type 2 rows,
                // which share one amount.
                donate(0, service.getAmount());
            }

            @Override
            public void onLocationClick(Project service) {
                if (service.getLocation() != null && !service.getLocation().isEmpty()) {
                    openMap(service.getLocation());
                }
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Parses rows that add a payment deadline and a days-left count to the project-style dates.
     * Used for type 4 and for type 7 in any mode other than 1.
     */
    private void loadYaathiraiServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Yaathirai> serviceList = new ArrayList<>();
        try {
            JSONArray services = response.getJSONArray("service_list");
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                String title = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "ttitle" : "title");
                String imgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + service.getString("img_link");
                int amount = service.getInt("amount");
                String startDate = service.getString("start_date");
                String startTime = service.getString("start_time");
                String endDate = service.getString("end_date");
                String endTime = service.getString("end_time");
                int no_of_days = service.getInt("no_of_days");
                String payment_lastdate = service.getString("payment_last_date");
                int days_left = service.getInt("days_left");
                boolean join_check = service.getBoolean("join_check");
                String join_status = service.getString("join_status");
                String service_status = service.getString("service_status");
                String description = service.getString("description");
                List<Gallery> galleries = getGallery(service_id, response);
                // Adding JSONObject to List
                serviceList.add(new Yaathirai(service_id, title, service.getString("ttitle"), imgLink, amount, startDate, startTime, endDate, endTime, no_of_days, payment_lastdate, days_left, join_check, join_status, service_status, description, galleries));
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        YaathiraiAdapter serviceAdapter = new YaathiraiAdapter(getContext(), serviceList, new YaathiraiAdapter.YaathiraiClickListener() {
            @Override
            public void onTempleClick(List<Gallery> galleries, Context context) {
                openGallery(galleries, context);
            }

            @Override
            public void onBookClick(Yaathirai service) {
                bookYaathirai(service);
            }

            @Override
            public void onPayClick(Yaathirai service) {
                payYaathirai(service);
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Rows here have a name and a pooja day in two language variants, dates and media, but no
     * amount, location or join state.
     */
    private void loadNayanmargalServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Nayanmar> serviceList = new ArrayList<>();
        try {
            JSONArray services = response.getJSONArray("service_list");
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                String title = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "tname" : "name");
                String poojaDay = service.getString(Objects.equals(config.getUser_data().getString("content_lang"), "ta") ? "tpooja_day" : "pooja_day");
                String imgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + service.getString("img_link");
                String startDate = service.getString("start_date");
                String startTime = service.getString("start_time");
                String endDate = service.getString("end_date");
                String endTime = service.getString("end_time");
                String service_status = service.getString("service_status");
                String description = service.getString("description");
                List<Gallery> galleries = getGallery(service_id, response);
                // Adding JSONObject to List
                serviceList.add(new Nayanmar(service_id, title, poojaDay, imgLink, startDate, startTime, endDate, endTime, service_status, description, galleries));
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        NayanmarAdapter serviceAdapter = new NayanmarAdapter(getContext(), serviceList, this::openGallery);
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Calendar view for type 6 mode 1. It keeps every entry, unlike the mode 2 parser, which
     * filters on is_pooja.
     */
    private void loadShodasakalaiCalendar(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Shodasakalai> serviceList = new ArrayList<>();
        // Only this parser sets and shows the heading; other types leave templeTitle as the layout
        // defines it.
        templeTitle.setText(getString(R.string.shodasakalai_pray));
        templeTitle.setVisibility(View.VISIBLE);
        try {
            JSONArray services = response.getJSONArray("service_list");

            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                String location = service.getString("location");
                String location_link = service.getString("location_link");
                int is_pournami = service.getInt("is_pournami");
                String startDate = service.getString("start_date");
                String startTime = service.getString("start_time");
                String endDate = service.getString("end_date");
                String endTime = service.getString("end_time");
                String apEndDate = service.getString("ap_end_date");
                String apEndTime = service.getString("ap_end_time");
                String serviceStatus = service.getString("service_status");
                String description = service.getString("description");
                List<Gallery> galleries = getGallery(service_id, response);

                Shodasakalai shodasakalai = new Shodasakalai(service_id, location, location_link, is_pournami, startDate, startTime, endDate, endTime, apEndDate, apEndTime, serviceStatus, description, galleries);

                // Adding JSONObject to List
                serviceList.add(shodasakalai);
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        ShodasakalaiCalendarAdapter serviceAdapter = new ShodasakalaiCalendarAdapter(getContext(), serviceList);
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Type 6 with a serviceMode other than 1. It keeps only pooja entries and adds gallery and map
     * actions.
     */
    private void loadShodasakalaiServices(JSONObject response) {
        // Process the response JSON and populate the list of services
        List<Shodasakalai> serviceList = new ArrayList<>();
        try {
            JSONArray services = response.getJSONArray("service_list");
            for (int i=0; i<services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                int service_id = service.getInt("service_id");
                int is_pooja = service.getInt("is_pooja");
                // Only entries whose is_pooja equals 1 are kept. Skipped entries must still carry
                // a parsable is_pooja, or the loop stops there.
                if(is_pooja == 1){
                    String location = service.getString("location");
                    String location_link = service.getString("location_link");
                    int is_pournami = service.getInt("is_pournami");
                    String startDate = service.getString("start_date");
                    String startTime = service.getString("start_time");
                    String endDate = service.getString("end_date");
                    String endTime = service.getString("end_time");
                    String apEndDate = service.getString("ap_end_date");
                    String apEndTime = service.getString("ap_end_time");
                    String serviceStatus = service.getString("service_status");
                    String description = service.getString("description");
                    List<Gallery> galleries = getGallery(service_id, response);

                    Shodasakalai shodasakalai = new Shodasakalai(service_id, location, location_link, is_pournami, startDate, startTime, endDate, endTime, apEndDate, apEndTime, serviceStatus, description, galleries);

                    // Adding JSONObject to List
                    serviceList.add(shodasakalai);
                }
            }
        } catch (JSONException ignored) { }

        // Set the adapter to the RecyclerView
        ShodasakalaiAdapter serviceAdapter = new ShodasakalaiAdapter(getContext(), serviceList, new ShodasakalaiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<Gallery> galleries, Context context) {
                openGallery(galleries, context);
            }

            @Override
            public void onLocationClick(Shodasakalai shodasakalai) {
                // Uses location_link, not the "location" text, as the map target.
                if (shodasakalai.getLocation_link() != null && !shodasakalai.getLocation_link().isEmpty()) {
                    openMap(shodasakalai.getLocation_link());
                }
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
    }

    /**
     * Shows the loader while the link is expanded asynchronously, then opens the normalized URL in
     * the maps app or, failing that, in any viewer.
     */
    private void openMap(String googleMapsUrl) {
        loaderLyt.setVisibility(View.VISIBLE);
        config.expandGoogleMapsUrlAsync(googleMapsUrl, expandedUrl -> {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.normalizeMapsUrl(expandedUrl)));
            // Pinning the package makes startActivity throw when that app is absent, which sends
            // control to the plain view intent below.
            mapIntent.setPackage("com.google.android.apps.maps");

            try {
                startActivity(mapIntent);
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.normalizeMapsUrl(expandedUrl))));
            }
            // Reached once one of the two startActivity calls returns normally.
            loaderLyt.setVisibility(View.GONE);
        });
    }

    /**
     * Passes the donation type and amount to the donation screen as navigation arguments. The
     * action is resolved from the main nav host's current destination, and NavController throws if
     * that destination has no such action.
     */
    private void donate(int service_type, int amount) {
        Log.d("goToDonate", String.valueOf(service_type));
        Log.d("donateAmount", String.valueOf(amount));
        Bundle args = new Bundle();
        args.putInt("service_type", service_type);
        args.putInt("service_amount", amount);
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);
        navController.navigate(R.id.action_serviceFragment_to_donationFragment, args);
    }

    /**
     * The loader is shown first; only the booking callbacks hide it.
     */
    private void joinProject(Project project) {
        loaderLyt.setVisibility(View.VISIBLE);
        // Create URL
        String url = config.SERVER_ADDRESS + "/api/projects/book";

        // Create POST parameters
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("auth_key", config.AUTH_KEY);
            jsonBody.put("user_id", config.getUser_data().getInt("id"));
            jsonBody.put("project_id", project.getId());
        } catch (JSONException ignored) {}

        // The booking request and the WhatsApp chat are started independently. The chat opens
        // right away, without waiting for the booking result. The loader is hidden by either
        // callback.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, response -> {
            try {
                // The server reports the outcome in a boolean "error" field. A reply without that
                // field shows no toast, but the loader is still hidden.
                if(!response.getBoolean("error")){
                    Toast.makeText(getContext(), R.string.toast_project_book_success, Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(getContext(), R.string.toast_project_book_failed, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException ignored) { }

            loaderLyt.setVisibility(View.GONE);
        }, error -> {
            loaderLyt.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
        });
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonObjectRequest);

        // Open a WhatsApp chat with the join request
        try {
            // Non-digits are stripped from the site's chat number, for example "+12 345 678 9012"
            // becomes "123456789012", and the next line then keeps "3456789012".
            String phoneNumber = config.getSiteSettings().getString("whatsapp_no").replaceAll("[^\\d]", "");
            // Keep the last 10 digits
            phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
            // The message embeds the project's start date, its "t"-prefixed temple and city names
            // and its title. The asterisks mark bold text in the chat app; the fixed text is used
            // as written.
            String message = "ஐயா " + project.getStart_date() + " அன்று *" + project.getTemple_tname() + " " +project.getCity_tname() + "* கோவிலில் நடைபெறும் *"+ project.getTitle() + "* " + "உழவாரப்பணியில் பங்குகொள்ள விருப்பப்படுகிறேன்";
            // Uri.encode percent-escapes spaces and non-ASCII letters, so the whole message
            // travels as the single "text" query parameter.
            url = "https://wa.me/" + phoneNumber + "?text=" + Uri.encode(message);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-step flow as joinProject: a booking POST with yaathirai_id, and a chat opened at
     * once without waiting for the reply.
     */
    private void bookYaathirai(Yaathirai yaathirai) {
        loaderLyt.setVisibility(View.VISIBLE);
        // Create URL
        String url = config.SERVER_ADDRESS + "/api/yaathirai/book";

        // Create POST parameters
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("auth_key", config.AUTH_KEY);
            jsonBody.put("user_id", config.getUser_data().getInt("id"));
            jsonBody.put("yaathirai_id", yaathirai.getId());
        } catch (JSONException ignored) {}

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, response -> {
            try {
                if(!response.getBoolean("error")){
                    Toast.makeText(getContext(), R.string.toast_yaathirai_book_success, Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(getContext(), R.string.toast_yaathirai_book_failed, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException ignored) { }

            loaderLyt.setVisibility(View.GONE);
        }, error -> {
            loaderLyt.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
        });
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonObjectRequest);

        // Open a WhatsApp chat with the booking request
        try {
            String phoneNumber = config.getSiteSettings().getString("whatsapp_no").replaceAll("[^\\d]", "");
            // Keep the last 10 digits
            phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
            // The text always uses the "t"-prefixed title from getTtitle, whatever content_lang
            // is.
            String message = "ஐயா " + yaathirai.getStart_date() + " அன்று செல்லும் *" + yaathirai.getTtitle() +"* யாத்திரையில் பங்குகொள்ள விருப்பப்படுகிறேன்";
            url = "https://wa.me/" + phoneNumber + "?text=" + Uri.encode(message);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a UPI deep link from the site's payee settings and the row's amount and sends it to
     * the Google Pay package. If that app is missing, a toast and the store page follow.
     */
    private void payYaathirai(Yaathirai yaathirai) {
        String upiId, payeeName;
        String note = yaathirai.getStart_date() + " " + yaathirai.getTtitle();
        try {
            upiId = config.getSiteSettings().getString("gpay_upi_id");
            payeeName = config.getSiteSettings().getString("gpay_name");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The integer amount is written without decimals, for example 1500 gives am=1500.
        String am = String.valueOf(yaathirai.getAmount());

        // The payee name and the note are encoded, the note being "Order " followed by start date
        // and title. The payee address is appended as stored, and the currency is fixed to INR.
        String upiUrl = "upi://pay?pa=" + upiId + "&pn=" + Uri.encode(payeeName) + "&am=" + am + "&tn=" + Uri.encode("Order " + note) + "&cu=INR";

        Intent gpayIntent = new Intent(Intent.ACTION_VIEW);
        gpayIntent.setData(Uri.parse(upiUrl));
        gpayIntent.setPackage("com.google.android.apps.nbu.paisa.user");

        try {
            startActivity(gpayIntent);
        } catch (ActivityNotFoundException e) {
            // Google Pay not installed, open Play Store
            Toast.makeText(getContext(), "Google Pay not installed", Toast.LENGTH_SHORT).show();
            openPlayStore();
        }
    }

    /**
     * Opens the store listing of the payment app through a web URL, so any browser or store app
     * that handles it can open it.
     */
    private void openPlayStore() {
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.nbu.paisa.user"));
        startActivity(playStoreIntent);
    }

    /**
     * Returns the media for one service: the entries under galleries[serviceId] when there are
     * any, otherwise a single image-only placeholder. A JSONException at any step yields whatever
     * was collected before it, possibly an empty list.
     */
    private List<Gallery> getGallery(int serviceId, JSONObject response) {
        // Process the Gallery JSON and populate the list of Images or Videos
        List<Gallery> galleryList = new ArrayList<>();

        // Create Parent JSON Object
        try {
            JSONObject parent;
            // "galleries" may be an object keyed by service id as text, or another JSON value such
            // as an array; anything other than an object counts as no galleries. A missing
            // "galleries" key throws and returns the empty list.
            Object galleryObject = response.get("galleries");

            if (galleryObject instanceof JSONObject) {
                parent = (JSONObject) galleryObject;
            } else {
                parent = null;
            }

            // Galleries of this service
            JSONArray serviceGalleries = (parent != null && parent.has(String.valueOf(serviceId)))
                    ? parent.optJSONArray(String.valueOf(serviceId))
                    : null;

            Log.d("Gardania Gallery Length", (parent != null) ? String.valueOf(parent.length()) : "0");
            if (parent != null && parent.length() != 0 && serviceGalleries != null) {
                for (int i = 0; i < serviceGalleries.length(); i++) {
                    JSONObject gallery = serviceGalleries.getJSONObject(i);
                    galleryList.add(
                            new Gallery(
                                    gallery.getString("video_link"),
                                    gallery.getInt("media_type") == 1 ? config.YOUTUBE_THUMBNAIL_ADDRESS + "/vi/"+Uri.parse(gallery.getString("video_link")).getQueryParameter("v")+"/hqdefault.jpg" : config.SERVER_ADDRESS + config.IMAGE_PATH + gallery.getString("media_link"),
                                    gallery.getInt("media_type")
                            )
                    );
                }
            } else {
                // Placeholder thumbnail: fixed images for types 2 and 6, otherwise the img_link of
                // the service entry with this id. If no entry matches, the link stays an empty
                // string.
                String thumbnailImgLink = "";
                if(serviceType == 2){
                    thumbnailImgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + config.PRADOSHA_IMG;
                }
                else if(serviceType == 6){
                    thumbnailImgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + config.SHODASAKALAI_IMG;
                }
                else{
                    // Create the Array object
                    JSONArray services = response.getJSONArray("service_list");

                    for (int i=0; i<services.length(); i++) {
                        JSONObject service = services.getJSONObject(i);
                        // Use the image of the service with the matching service_id
                        if (serviceId == service.getInt("service_id")) {
                            thumbnailImgLink = config.SERVER_ADDRESS + config.IMAGE_PATH + services.getJSONObject(i).getString("img_link");
                        }
                    }
                }
                // The placeholder has an empty video link and media type 0.
                galleryList.add(
                        new Gallery(
                                "",
                                thumbnailImgLink,
                                0
                        )
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return galleryList;
    }

    /**
     * Shows the grid overlay and hides the action bar and the host tabs (mode 0), which also stops
     * swiping away from this page. Tapping a thumbnail opens a fullscreen pager over the same list
     * at that position.
     */
    private void openGallery(List<Gallery> galleries, Context context){
        galleryLyt.setVisibility(View.VISIBLE);
        MainActivity.hideActionBar((AppCompatActivity) requireActivity());
        showHideTabs(0);
        GalleryAdapter galleryAdapter = new GalleryAdapter(galleries, (link, position) -> {
            fullscreenLyt.setVisibility(View.VISIBLE);
            // A new pager adapter is made for each tap. Passing false to setCurrentItem jumps
            // straight to the tapped item without scrolling through the others.
            FullScreenPagerAdapter pagerAdapter = new FullScreenPagerAdapter(galleries);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position, false);
        });
        galleryRecycler.setAdapter(galleryAdapter);
    }
    /**
     * Reaches the host screen's static tabLayout and viewPager through serviceType. Mode 1 shows
     * the tabs and enables swiping, and any other mode hides and disables them. A null field on
     * the host also skips the change.
     */
    private void showHideTabs(int mode) {
        TabLayout tabLayout;
        ViewPager2 viewPager;

        switch (serviceType) {
            case 1:
                tabLayout = GardaniaFragment.tabLayout;
                viewPager = GardaniaFragment.viewPager;
                break;
            case 2:
                tabLayout = PradoshamFragment.tabLayout;
                viewPager = PradoshamFragment.viewPager;
                break;
            case 3:
                tabLayout = ProjectFragment.tabLayout;
                viewPager = ProjectFragment.viewPager;
                break;
            case 4:
                tabLayout = YaathiraiFragment.tabLayout;
                viewPager = YaathiraiFragment.viewPager;
                break;
            case 5:
                tabLayout = NayanmargalFragment.tabLayout;
                viewPager = NayanmargalFragment.viewPager;
                break;
            case 6:
                tabLayout = ShodasakalaiFragment.tabLayout;
                viewPager = ShodasakalaiFragment.viewPager;
                break;
            case 7:
                tabLayout = BookingFragment.tabLayout;
                viewPager = BookingFragment.viewPager;
                break;
            default:
                // Unknown service type: no tabs to change
                tabLayout = null;
                viewPager = null;
                break;
        }

        // Check if tabLayout and viewPager are not null before applying the changes.
        if (tabLayout != null && viewPager != null) {
            // Determine the visibility value based on the 'mode' parameter.
            boolean isVisible = (mode == 1);

            // Set tabLayout visibility based on the 'isVisible' flag.
            tabLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);

            // Set viewPager user input enabled based on the 'isVisible' flag.
            viewPager.setUserInputEnabled(isVisible);
        }
    }

    /**
     * Registers a back handler tied to the view lifecycle, so it is removed with the view and
     * never outlives it.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back button handler
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first closes the fullscreen pager and leaves the gallery grid open
                // underneath.
                if(fullscreenLyt.getVisibility() == View.VISIBLE) {
                    fullscreenLyt.setVisibility(View.GONE);
                }
                else if(galleryLyt.getVisibility() == View.VISIBLE) {
                    // Closing the gallery restores the action bar and the host tabs, undoing what
                    // openGallery did.
                    galleryLyt.setVisibility(View.GONE);
                    MainActivity.showActionBar((AppCompatActivity) requireActivity());
                    showHideTabs(1);
                }
                else {
                    // Only this last branch leaves the screen; it first restores the bottom
                    // navigation, and disabling the callback keeps the re-dispatched back press
                    // from returning here.
                    MainActivity.showBottomNavigation();
                    // Disable the callback to allow default back press behavior
                    setEnabled(false);
                    // Perform the default back press behavior
                    requireActivity().onBackPressed();
                }
            }
        });
    }
}
