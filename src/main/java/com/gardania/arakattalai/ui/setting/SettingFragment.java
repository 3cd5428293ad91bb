/*
 * Builds the settings screen: a profile header filled from the stored user data and a vertical
 * list of setting rows, each created in code and tied to a numeric index. gotoSettings maps each
 * index to an in-app navigation, a share chooser, a Play Store link or a logout confirmation.
 * Confirming logout posts to the server, and only a successful answer replaces the main activity
 * with the login screen.
 */
package com.gardania.arakattalai.ui.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardania.arakattalai.LoginActivity;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentSettingBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends Fragment {

	private FragmentSettingBinding binding;
	private LinearLayout settingsContainer;
	private ShapeableImageView image_profile;
	/**
	 * Filled once in onCreateView from config.getUser_data() and not refreshed while the view
	 * stays alive.
	 */
	private TextView profileName,profileUserid,profileMobile;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		View v= inflater.inflate(R.layout.fragment_setting, container, false);
		image_profile=v.findViewById(R.id.image_profile);
		profileName=v.findViewById(R.id.profileName);
		profileUserid=v.findViewById(R.id.profileUserid);
		profileMobile=v.findViewById(R.id.profileMobile);

		JSONObject user_data = config.getUser_data();
		try {
			String img = config.SERVER_ADDRESS + config.USER_PROFILE_PATH + user_data.getString("profile_img");
			// Memory and disk caching are both turned off, so the picture is downloaded again each
			// time the view is created, and a changed profile picture is shown instead of a stored
			// copy.
			Glide.with(this)
					.load(img)
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(image_profile);
			profileName.setText(user_data.getString("name"));
			profileUserid.setText(user_data.getString("user_id"));
			profileMobile.setText(user_data.getString("mobile_no"));
		} catch (JSONException e) {
			// If any of profile_img, name, user_id or mobile_no is missing from the user data,
			// getString throws and the rethrow stops the screen from being built.
			throw new RuntimeException(e);
		}



		// The container must be found before the addSettingItem calls below, because each row is
		// inflated against it and added to it.
		settingsContainer = v.findViewById(R.id.settingsContainer);

		// Add items
		addSettingItem(R.drawable.person_24px, getString(R.string.title_my_profile), v1 ->gotoSettings(0));
		// Rows appear in call order, and each index must match a branch in gotoSettings; for
		// example the sixth row passes 5 and opens transaction history.
		addSettingItem(R.drawable.language_24px, getString(R.string.title_language), v1 ->gotoSettings(1));
		addSettingItem(R.drawable.assignment_24px, getString(R.string.title_schemes), v1 ->gotoSettings(2));
		addSettingItem(R.drawable.calendar_month_24px, getString(R.string.title_mybookings), v1 ->gotoSettings(3));
		addSettingItem(R.drawable.approval_delegation_24px, getString(R.string.title_mydonation), v1 ->gotoSettings(4));
		addSettingItem(R.drawable.currency_rupee_24px, getString(R.string.title_transactionhistory), v1 ->gotoSettings(5));
		addSettingItem(R.drawable.share_24px, getString(R.string.title_share_app), v1 ->gotoSettings(6));
		addSettingItem(R.drawable.star_rate_24px, getString(R.string.title_rate_app), v1 ->gotoSettings(7));
		addSettingItem(R.drawable.policy_24px, getString(R.string.title_privacy), v1 ->gotoSettings(8));
		addSettingItem(R.drawable.info_24px, getString(R.string.title_about), v1 ->gotoSettings(9));
		addSettingItem(R.drawable.call_24px, getString(R.string.title_contact), v1 ->gotoSettings(10));
		addSettingItem(R.drawable.logout_24px, getString(R.string.profile_logout), v1 ->gotoSettings(11));

		return v;
	}
	/**
	 * Inflates item_setting with attachToRoot false so it takes the container's layout params,
	 * then appends the row to the end of the container.
	 */
	private void addSettingItem(int iconResId, String title, View.OnClickListener listener) {
		View item = LayoutInflater.from(getContext())
				.inflate(R.layout.item_setting, settingsContainer, false);

		ImageView icon = item.findViewById(R.id.setting_icon);
		TextView titleView = item.findViewById(R.id.setting_title);

		icon.setImageResource(iconResId);
		titleView.setText(title);
		if (getContext() != null) {
			titleView.setTextColor(getContext().getColor(R.color.card_primary_text));
		}

		item.setOnClickListener(listener);
		settingsContainer.addView(item);
	}
	/**
	 * Indices 0 to 5 and 8 to 10 navigate inside the app and hide the bottom navigation first.
	 * Indices 6 and 7 hand off to other apps and keep it. Index 11 asks before logging out, and
	 * any other index does nothing.
	 */
	private void gotoSettings(Integer index){
		NavController navController = Navigation.findNavController(
				requireActivity(),
				R.id.nav_host_fragment_content_main
		);

		// Popping up to navigation_setting without removing it keeps settings directly below the
		// new destination, so back returns here; single top prevents a second copy of a
		// destination already on top from being stacked.
		NavOptions navOptions = new NavOptions.Builder()
				.setLaunchSingleTop(true)
				.setPopUpTo(R.id.navigation_setting, false)
				.build();

		if (index==0) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_profileFragment, null, navOptions);
		} else if (index==1) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_languageFragment, null, navOptions);
		} else if (index==2) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_schemesFragment, null, navOptions);
		} else if (index==3) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_bookingFragment, null, navOptions);
		} else if (index==4) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_mydonationFragment, null, navOptions);
		} else if (index==5) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_transactionhistoryFragment, null, navOptions);
		} else if (index==6) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");

			// The store link is built from this app's package name at run time.
			String shareText = "Download this amazing app: https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();

			shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.title_share_app));
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

			startActivity(Intent.createChooser(shareIntent,getString(R.string.title_share_via)));
		} else if (index==7) {
			// A detached fragment returns before any intent is built.
			if (getContext() == null) return;
			final String appPackageName = requireActivity().getPackageName();
			try {
				// The Play Store app is tried first. If no activity handles it, the https page is
				// tried, and if that fails too a short toast reports it.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appPackageName))
						.setPackage("com.android.vending"));
			} catch (android.content.ActivityNotFoundException anfe) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				} catch (Exception e) {
					Toast.makeText(getContext(), "Unable to open Play Store", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (index==8) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_privacyFragment, null, navOptions);
		} else if (index==9) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_aboutFragment, null, navOptions);
		} else if (index==10) {
			MainActivity.hideBottomNavigation();
			navController.navigate(R.id.action_settingFragment_to_contactFragment, null, navOptions);
		} else if (index==11) {
			showLogoutConfirmationDialog();
		}
	}
	/**
	 * Yes runs gotoLogOut and No only dismisses, so nothing is sent to the server until Yes is
	 * tapped.
	 */
	private void showLogoutConfirmationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("Confirm Logout");
		builder.setMessage("Are you sure you want to logout?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Yes button clicked, call the logout logic
				gotoLogOut();
			}
		});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// No button clicked, dismiss the dialog
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}
	private void gotoLogOut() {
		// Posts the auth key and device id to user-logout; if the body cannot be built, the method
		// returns and no request is sent.
		String url = config.SERVER_ADDRESS + "/api/user-logout";

		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("auth_key", config.AUTH_KEY);
			jsonBody.put("device_id", config.getDevice_id());
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		// The answer goes to the activity, which stays when this screen is left before it arrives.
		Activity activity = requireActivity();
		// Creating a request
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
				response -> {
					// LoginActivity starts only after the server responds successfully, and replaces
					// the main screen. A network error leaves the user here with a toast.
					activity.startActivity(new Intent(activity, LoginActivity.class));
					activity.finish();
					// The full server response is written to the debug log after the login screen
					// has been started.
					Log.d("Setting Fragment LogOut", "Response: " + response.toString());

				},
				error -> {
					error.printStackTrace();
					Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
				});
		// A fresh request queue is created from the current context for this single request.
		Volley.newRequestQueue(getContext()).add(request);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}
}
