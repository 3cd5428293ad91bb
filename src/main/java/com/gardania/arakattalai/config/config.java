/*
 * Static holder for settings, which are read once during class initialization, and for session
 * data that screens share through getters and setters. None of this state is synchronized or
 * persisted; it lives only as long as the process. Two map helpers work together:
 * expandGoogleMapsUrlAsync resolves a short link to its final address, and normalizeMapsUrl can
 * then turn that address into a geo: URI.
 */
package com.gardania.arakattalai.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * The app's settings and the session data shared by its screens. The server address and keys come from
 * the settings file config.properties on the class path (a system property of the same name overrides it).
 */
public class config {
    /**
     * Static fields initialise in textual order, so this must stay above the setting(...) fields;
     * declared below them, SETTINGS would still be null when setting() reads it.
     */
    private static final Properties SETTINGS = load();

    /**
     * These three are not final, so they can be reassigned at run time, unlike the key fields
     * below; a setting found in neither source is null.
     */
    public static String SERVER_ADDRESS = setting("server_address");
    public static String PINCODE_ADDRESS = setting("pincode_address");
    public static String YOUTUBE_THUMBNAIL_ADDRESS = setting("youtube_thumbnail_address");
    public static final String AUTH_KEY = setting("auth_key");
    public static final String RAZORPAY_KEY = setting("razorpay_key");
    public static final String APP_NAME = "Arakattalai";
    public static final String USER_PROFILE_PATH = "/uploads/profile/";
    public static final String IMAGE_PATH = "/uploads/images/";
    public static final String TEMPLE_IMG = "temple.png";
    public static final String PRADOSHA_IMG = "pradosham.png";
    public static final String SHODASAKALAI_IMG = "shodasakalai.png";

    /**
     * Public and also reachable through getService and setService, so both paths read and write
     * the same value; user_id works the same way.
     */
    public static JSONArray service;
    public static int user_id;
    private static String device_id, user_name, user_email, user_mobile;
    private static JSONObject user_data, siteSettings;
    private static JSONArray user_donation, district, scheme, banners;
    private static int select_scheme;

    public interface UrlCallback {
        void onResult(String url);
    }

    /**
     * A missing file yields empty Properties instead of an error, and a read failure is only
     * logged, so any setting not loaded resolves to null.
     */
    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = config.class.getResourceAsStream("/config.properties")) {
            if (in != null) p.load(in);
        } catch (Exception e) {
            Log.e("config", "config.properties", e);
        }
        return p;
    }

    private static String setting(String name) {
        return System.getProperty(name, SETTINGS.getProperty(name));
    }

    public static String getDevice_id() { return device_id; }
    public static void setDevice_id(String device_id) { config.device_id = device_id; }
    public static JSONObject getUser_data() { return user_data; }
    public static void setUser_data(JSONObject user_data) { config.user_data = user_data; }
    public static int getUser_id() { return user_id; }
    public static void setUser_id(int user_id) { config.user_id = user_id; }
    public static void setUser_name(String user_name) { config.user_name = user_name; }
    public static void setUser_email(String user_email) { config.user_email = user_email; }
    public static String getUser_mobile() { return user_mobile; }
    public static void setUser_mobile(String user_mobile) { config.user_mobile = user_mobile; }
    public static void setUser_donation(JSONArray user_donation) { config.user_donation = user_donation; }
    public static void setDistrict(JSONArray district) { config.district = district; }
    public static JSONArray getService() { return service; }
    public static void setService(JSONArray service) { config.service = service; }
    public static JSONArray getScheme() { return scheme; }
    public static void setScheme(JSONArray scheme) { config.scheme = scheme; }
    public static JSONObject getSiteSettings() { return siteSettings; }
    public static void setSiteSettings(JSONObject siteSettings) { config.siteSettings = siteSettings; }
    public static JSONArray getBanners() { return banners; }
    public static void setBanners(JSONArray banners) { config.banners = banners; }
    public static int getSelect_scheme() { return select_scheme; }
    public static void setSelect_scheme(int select_scheme) { config.select_scheme = select_scheme; }

    /** Follows a short map link's redirects off the main thread and calls back on the main thread with the final address. */
    public static void expandGoogleMapsUrlAsync(String url, UrlCallback callback) {
        // The handler is built on the main looper before the worker starts, so the callback runs
        // on the UI thread whichever thread made the call.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = url;
            try {
                // Follows at most five hops; after a fifth redirect its target is returned without
                // being requested.
                for (int hop = 0; hop < 5; hop++) {
                    HttpURLConnection c = (HttpURLConnection) new URL(result).openConnection();
                    // Automatic redirects are turned off so that each Location header can be read
                    // and followed by hand.
                    c.setInstanceFollowRedirects(false);
                    String location = c.getHeaderField("Location");
                    int code = c.getResponseCode();
                    c.disconnect();
                    // Stops at the first response outside 3xx or at a redirect without a Location;
                    // for example, a 301 to a full map address followed by a 200 there returns
                    // that address.
                    if (code < 300 || code >= 400 || location == null) break;
                    result = new URL(new URL(result), location).toString();
                }
            } catch (Exception e) {
                Log.e("config", "expand " + url, e);
            }
            // Copied into an effectively final variable because result is reassigned and so cannot
            // be captured by the lambda.
            String expanded = result;
            main.post(() -> callback.onResult(expanded));
        }).start();
    }

    /** Turns a full map address into the geo: form a maps app opens, when it names the place's coordinates. */
    public static String normalizeMapsUrl(String url) {
        // Needs a decimal point in both numbers: ".../@12.97,77.59,15z" gives
        // "geo:12.97,77.59?q=12.97,77.59", while whole-number coordinates do not match and the url
        // comes back unchanged.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@(-?\\d+\\.\\d+),(-?\\d+\\.\\d+)").matcher(url);
        if (m.find()) return "geo:" + m.group(1) + "," + m.group(2) + "?q=" + m.group(1) + "," + m.group(2);
        return url;
    }
}
