/*
 * Changes both the process default locale and this context's resources, then returns a new context
 * built on the updated configuration.
 */
package com.gardania.arakattalai.config;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Applies the app language ("ta" or "en") to a context. */
public class LocaleHelper {

    public static Context setLocale(Context context, String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
