package com.google.vr.internal.lullaby.keyboard;

import android.os.LocaleList;
import android.text.TextUtils;
import android.util.ArraySet;

import java.util.Locale;

/*
 * Utilities for dealing with device localization.
 */
public class LocaleUtils {

    /**
     * Gets the distinct languages of the current default locale list.
     **/
    public static String[] getDefaultLanguages() {
        LocaleList localeList = LocaleList.getDefault();
        int size = localeList.size();
        // The set drops repeated languages, so en-US and en-GB give one "en". The result follows
        // the set's order, not the locale list order.
        ArraySet<String> locales = new ArraySet<String>(size);
        for (int i = 0; i < size; ++i) {
            locales.add(localeList.get(i).getLanguage());
        }
        return locales.toArray(new String[locales.size()]);
    }

    /*
     * Gets the language code of the given locale tag, or null if it is empty.
     */
    public static String getLanguage(String locale) {
        if (!TextUtils.isEmpty(locale)) {
            final String language = Locale.forLanguageTag(locale).getLanguage();
            if (TextUtils.isEmpty(language)) {
                // Covers tags that forLanguageTag cannot parse, such as "en_US", which gives "en".
                // This fallback is not lowercased.
                return locale.split("-|_")[0];
            } else {
                return language.toLowerCase();
            }
        } else {
            return null;
        }
    }
}
