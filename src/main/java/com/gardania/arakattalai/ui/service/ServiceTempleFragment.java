/*
 * Shows a list of temples fetched from the server and lets the user view a temple's picture full
 * screen, open its location in a maps app or, for the donation-capable list, go to a donation
 * screen. The fragment arguments choose the API path and a service type. The type picks which
 * parser and adapter build the list, and which parent screen's tabs are hidden while the
 * full-screen viewer is open. The back-press callback registered in onViewCreated closes that
 * viewer first and only then lets normal back navigation run.
 */
package com.gardania.arakattalai.ui.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.FullScreenPagerAdapter;
import com.gardania.arakattalai.adapter.PradoshamTempleAdapter;
import com.gardania.arakattalai.adapter.TempleAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.Temple;
import com.gardania.arakattalai.ui.gardania.GardaniaFragment;
import com.gardania.arakattalai.ui.pradosham.PradoshamFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTempleFragment extends Fragment {
	private RecyclerView recyclerView;
	private RelativeLayout loaderLyt;
	private RelativeLayout fullscreenLyt;
	private ViewPager2 viewPager;

	/**
	 * Defaults used only when the fragment has no arguments; with arguments present both are
	 * overwritten, and a missing key gives a null path from getString and 0 from getInt.
	 */
	private String serviceUrl = "gardania/content";
	/**
	 * Type 1 is parsed as the general list with TempleAdapter; any other value, including 0 from a
	 * missing argument, goes to the donation-capable list, while showHideTabs only reacts to types
	 * 1 and 2.
	 */
	private int serviceType = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_service_temples, container, false);
		Bundle args = getArguments();
		if (args != null) {
			serviceUrl = args.getString("service_url");
			serviceType = args.getInt("service_type");
		}
		recyclerView = view.findViewById(R.id.temple_list_view);
		loaderLyt = view.findViewById(R.id.loaderLayout);
		fullscreenLyt = view.findViewById(R.id.fullscreenContainer);
		viewPager = view.findViewById(R.id.fullScreenViewPager);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		// Fetch temples from API
		loadTemples();

		return view;
	}

	private void loadTemples() {
		// The loader is shown here and hidden when the answer or the error arrives.
		loaderLyt.setVisibility(View.VISIBLE);
		// The endpoint is the server address, "/api/" and the path from the arguments; the default
		// path gives SERVER_ADDRESS + "/api/gardania/content".
		String url = config.SERVER_ADDRESS + "/api/" + serviceUrl;
		JSONObject params = new JSONObject();
		try {
			params.put("auth_key", config.AUTH_KEY);
			// The current calendar year is sent as a plain int under month_year, with no month
			// part.
			params.put("month_year", Calendar.getInstance().get(Calendar.YEAR));
		} catch (JSONException e) {
		}

		// Volley runs both callbacks on the main thread, so views are touched directly; on success
		// the loader is hidden only after the list adapter has been set.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params,
				response -> {
					if (serviceType == 1) {
						loadAllTemples(response);
					} else {
						loadPradoshaTemples(response);
					}
					loaderLyt.setVisibility(View.GONE);
				}, error -> {
					// Once the fragment is detached, getContext() returns null and the toast could
					// not be built, so a late error is dropped.
					if (!isAdded()) return;
					loaderLyt.setVisibility(View.GONE);
					Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
				});

		// A new request queue is created for every load.
		Volley.newRequestQueue(requireContext()).add(request);
	}

	/**
	 * Builds one Temple per entry of temples_list and wires taps to the full-screen viewer and the
	 * map. If an entry lacks a field, the JSONException ends the loop and the temples read so far
	 * are still shown; a missing array gives an empty list.
	 */
	private void loadAllTemples(JSONObject response) {
		List<Temple> listItems = new ArrayList<>();

		try {
			JSONArray jsonArray = response.getJSONArray("temples_list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject temple = jsonArray.getJSONObject(i);
				// When the stored content_lang is "ta", the keys temple_tname and city_tname are
				// read; otherwise temple_name and city_name are read.
				String name = temple.getString(config.getUser_data().getString("content_lang").equals("ta") ? "temple_tname" : "temple_name");
				String city = temple.getString(config.getUser_data().getString("content_lang").equals("ta") ? "city_tname" : "city_name");
				String img = config.SERVER_ADDRESS + config.IMAGE_PATH + temple.getString("img_link");
				// The server's placeholder path is replaced by the app's own temple image, so
				// img_link "images/no-image.png" becomes SERVER_ADDRESS + IMAGE_PATH + TEMPLE_IMG.
				if (temple.getString("img_link").equals("images/no-image.png")) {
					img = config.SERVER_ADDRESS + config.IMAGE_PATH + config.TEMPLE_IMG;
				}
				String location = temple.getString("location_link");

				// Expense 0 and a final 0 mark a general-list entry; the donation list passes the
				// expense count and 1.
				listItems.add(new Temple(img, name, city, location, 0, 0));
			}
		} catch (JSONException e) {
		}
		TempleAdapter adapter = new TempleAdapter(getContext(), listItems, new TempleAdapter.TempleClickListener() {
			@Override
			public void onTempleClick(Temple temple) {
				// The viewer gets a one-item gallery holding only this temple's image, so the
				// pager starts and stays at position 0.
				List<Gallery> galleryItems = new ArrayList<>();
				String img = temple.getImg();
				galleryItems.add(new Gallery("", img, 0));
				fullscreenLyt.setVisibility(View.VISIBLE);
				MainActivity.hideActionBar((AppCompatActivity) requireActivity());
				// Hiding the parent tabs and disabling the parent pager's swiping keeps gestures
				// in the viewer from switching tabs; the back handler restores both with state 1.
				showHideTabs(0);
				FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(galleryItems);
				viewPager.setAdapter(adapter);
				viewPager.setCurrentItem(0, false);
			}

			@Override
			public void onLocationClick(Temple temple) {
				// A temple with a null or empty location_link ignores the tap.
				if (temple.getLocation() != null && !temple.getLocation().isEmpty()) {
					openMap(temple.getLocation());
				}
			}
		});
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Parses entries the same way as loadAllTemples, but each Temple also carries
	 * service_expense_count. That count is read from the top level of the response, not from the
	 * entry, so every temple in the list gets the same value.
	 */
	private void loadPradoshaTemples(JSONObject response) {
		List<Temple> listItems = new ArrayList<>();
		try {
			JSONArray jsonArray = response.getJSONArray("temples_list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject temple = jsonArray.getJSONObject(i);
				String name = temple.getString(config.getUser_data().getString("content_lang").equals("ta") ? "temple_tname" : "temple_name");
				String city = temple.getString(config.getUser_data().getString("content_lang").equals("ta") ? "city_tname" : "city_name");
				String img = config.SERVER_ADDRESS + config.IMAGE_PATH + temple.getString("img_link");
				if (temple.getString("img_link").equals("images/no-image.png")) {
					img = config.SERVER_ADDRESS + config.IMAGE_PATH + config.TEMPLE_IMG;
				}
				String location = temple.getString("location_link");
				int expense = response.getInt("service_expense_count");

				listItems.add(new Temple(img, name, city, location, expense, 1));
			}
		} catch (JSONException e) {
		}
		PradoshamTempleAdapter adapter = new PradoshamTempleAdapter(getContext(), listItems, new PradoshamTempleAdapter.TempleClickListener() {
			@Override
			public void onTempleClick(Temple temple) {
				List<Gallery> galleryItems = new ArrayList<>();
				String img = temple.getImg();
				galleryItems.add(new Gallery("", img, 0));
				fullscreenLyt.setVisibility(View.VISIBLE);
				MainActivity.hideActionBar((AppCompatActivity) requireActivity());
				showHideTabs(0);
				FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(galleryItems);
				viewPager.setAdapter(adapter);
				viewPager.setCurrentItem(0, false);
			}

			@Override
			public void onDonateClick(Temple temple) {
				int expense = 0;
				// The count is read again from the captured response at tap time; a missing key
				// here throws instead of being skipped.
				try {
					expense = response.getInt("service_expense_count");
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
				// A count of 5, for example, navigates with service_type 2 and service_amount 5.
				donate(2, expense);
			}

			@Override
			public void onLocationClick(Temple temple) {
				if (temple.getLocation() != null && !temple.getLocation().isEmpty()) {
					openMap(temple.getLocation());
				}
			}
		});
		recyclerView.setAdapter(adapter);
	}

	private void donate(int service_type, int service_amount) {
		Bundle args = new Bundle();
		args.putInt("service_type", service_type);
		args.putInt("service_amount", service_amount);
		// The donation destination is reached through the activity's main nav host, with both
		// values passed as navigation arguments.
		NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);
		navController.navigate(R.id.action_serviceTempleFragment_to_donationFragment, args);
	}

	private void openMap(String location) {
		// The loader covers the wait while the link is expanded; it is hidden in the callback once
		// an activity has been started.
		loaderLyt.setVisibility(View.VISIBLE);
		config.expandGoogleMapsUrlAsync(location, url -> {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(config.normalizeMapsUrl(url)));
			// Pinning the Maps package opens that app directly. If startActivity throws for the
			// pinned intent, the catch sends the same URL without a package.
			intent.setPackage("com.google.android.apps.maps");

			try {
				startActivity(intent);
			} catch (Exception e) {
				// Google Maps not available, let any app handle the URL
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(config.normalizeMapsUrl(url))));
			}
			loaderLyt.setVisibility(View.GONE);
		});
	}

	/**
	 * State 1 shows the parent's tabs and re-enables its swiping; any other value hides the tabs
	 * and locks swiping. The tab layout and pager are static fields of the parent fragment for
	 * types 1 and 2; for other types, or while those fields are null, nothing changes.
	 */
	private void showHideTabs(int state){
		TabLayout tabLayout = null;
		ViewPager2 viewPager = null;

		switch (serviceType) {
			case 1:
				tabLayout = GardaniaFragment.tabLayout;
				viewPager = GardaniaFragment.viewPager;
				break;
			case 2:
				tabLayout = PradoshamFragment.tabLayout;
				viewPager = PradoshamFragment.viewPager;
				break;
		}
		if (tabLayout != null && viewPager != null) {
			boolean enabled = (state == 1);

			tabLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
			viewPager.setUserInputEnabled(enabled);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The callback is tied to the view lifecycle owner, so it is removed when this fragment's
		// view is destroyed.
		requireActivity()                                       // get the FragmentActivity
				.getOnBackPressedDispatcher()                  // get its dispatcher
				.addCallback(getViewLifecycleOwner(),           // auto-cleaned when view is destroyed
						new OnBackPressedCallback(true) {     // enabled back-press handling
							@Override
							public void handleOnBackPressed() {
								// While the viewer is open, a back press only closes it and
								// restores the action bar and the parent tabs.
								if (fullscreenLyt.getVisibility()==View.VISIBLE) {             // close the fullscreen viewer first
									fullscreenLyt.setVisibility(View.GONE);
									MainActivity.showActionBar((AppCompatActivity) requireActivity());
									showHideTabs(1);
								} else {
									MainActivity.showBottomNavigation();
									// Disabling this callback before calling onBackPressed makes
									// the dispatcher skip it, so the press reaches the next
									// handler instead of looping back here.
									setEnabled(false);
									requireActivity().onBackPressed();
								}
							}
						});
	}
}
