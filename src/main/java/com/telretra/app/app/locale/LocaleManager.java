/*
 * Picks and applies the app's language. getLocaleCodeLang reads the device's first system locale
 * as a lowercase language code, and getCodeLangAvailable narrows that code to the supported ones.
 * onAttach and setLocale both end in updateResources, which builds a Context whose resources use
 * the given language. updateResources also changes the process-wide default Locale, so any later
 * read of Locale.getDefault sees the language applied last. A chosen language can be kept under
 * one key in the default SharedPreferences.
 */
package com.telretra.app.app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import android.annotation.TargetApi;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public class LocaleManager {
    /**
     * persist writes the chosen language under this key and getPersistedData reads it back.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /**
     * Uses the default Locale's language. After an earlier setLocale in this process, that is the
     * language applied then, not necessarily the device's.
     */
    public static Context onAttach(Context context) {
        String lang = Locale.getDefault().getLanguage();
        return setLocale(context, lang);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        return setLocale(context, defaultLanguage);
    }

    /**
     * Maps the system language to the two handled codes. "es" stays "es"; any other code, such as
     * "fr", becomes "en".
     */
    public static String getCodeLangAvailable() {
        String language = getLocaleCodeLang();

        switch (language) {
            case "es":
                return language;
            case "en":
            default:
                return "en";
        }
    }

    /**
     * Reflects the last language applied through updateResources, because that call sets the
     * default Locale.
     */
    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocaleCodeLang() {
        String localeCodeLang;

        // Uses the configuration of Resources.getSystem(), whose first entry is the device's top
        // preferred locale.
        LocaleListCompat localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());

        if (!localeList.isEmpty()) {
            String localeAsString = localeList.get(0).toString();

            // For "es_ES" the split gives ["es", "ES"] and index 0 is taken, so the result is
            // "es"; "en_US" gives "en".
            if (localeAsString.contains("_")) {
                String[] localeSplit = localeAsString.split("_");
                localeCodeLang = localeSplit[0];
            } else {
                // A locale with no region, such as "es", is lowercased and returned here, before
                // the shared lowercasing below.
                return localeAsString.toLowerCase();
            }
        } else {
            // With an empty list, the default Locale's full string is used without splitting.
            // "es_ES" ends up as "es_es", which getCodeLangAvailable then maps to "en".
            localeCodeLang = Locale.getDefault().toString();
        }

        localeCodeLang = localeCodeLang.toLowerCase();

        return localeCodeLang;
    }

    /**
     * Fixed reference language that isDefaultLanguage compares against.
     */
    public static String getLocaleCodeLangDefault() {
        return "es";
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    /**
     * True only when the code is exactly "es". A region-bearing fallback such as "es_es" does not
     * match.
     */
    public static boolean isDefaultLanguage() {
        return getLocaleCodeLang().equals(getLocaleCodeLangDefault());
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        editor.apply();
    }

    /**
     * set the locale of the app, this will override the system locale
     */
    public static Context setLocale(Context context, String language) {
        return updateResources(context, language);
    }

    /**
     * Sets the default Locale and changes the Configuration held by the context's Resources. It
     * then returns a new Context built from that Configuration, and the caller must use this
     * returned Context for its resources to appear in the language. new Locale("es") carries no
     * region.
     */
    @TargetApi(24)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language also mirrors layouts.
        configuration.setLayoutDirection(locale);

        Context ctx = context.createConfigurationContext(configuration);

        return ctx;
    }

    /**
     * Returns the same context instead of a new one, after updating its Resources in place with
     * the older updateConfiguration call.
     */
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
