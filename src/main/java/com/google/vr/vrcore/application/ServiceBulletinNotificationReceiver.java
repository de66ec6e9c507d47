/*
 * Builds localized bulletin notification text, and on a broadcast opens the configured bulletin
 * URL and stores a seen flag for the current build version. getLocalizedKey takes the first
 * configured locale, or the default locale when resources, configuration or the list are missing.
 * It then asks the text resolver for a locale-specific string, with a language-only fallback.
 * onReceive launches a VIEW intent, then writes a boolean keyed by a resource prefix plus the
 * version.
 */
package com.google.vr.vrcore.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.LocaleList;
import android.util.Log;
import com.google.vr.vrcore.R;

import java.util.Locale;

import unnamed.BuildInfo;
import unnamed.TextResolver;
import unnamed.VrSettings;

public final class ServiceBulletinNotificationReceiver extends BroadcastReceiver {
    /* Looks up the notification text for the full locale, falling back to the language alone. */
    public static String getLocalizedKey(Context context, String str) {
        String localeTag;
        Resources resources = context.getResources();
        Locale locale;
        // Each null or empty check ends in Locale.getDefault(), so a locale is always chosen.
        if (resources == null) {
            locale = Locale.getDefault();
        } else {
            Configuration configuration = resources.getConfiguration();
            if (configuration == null) {
                locale = Locale.getDefault();
            } else {
                LocaleList locales = configuration.getLocales();
                if (locales.isEmpty()) {
                    locale = Locale.getDefault();
                } else {
                    locale = locales.get(0);
                }
            }
        }
        String language = locale.getLanguage();
        // With language "en" and country "GB" the tag is "en_GB"; with no country it is the
        // language alone.
        if (!locale.getCountry().isEmpty()) {
            String country = locale.getCountry();
            localeTag = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()).append(language).append("_").append(country).toString();
        } else {
            localeTag = language;
        }
        TextResolver textResolver = BuildInfo.getTextResolver();
        // For str "x" and tag "en_GB" the key is "Notify__x_en_GB"; the extra capacity of 9 covers
        // "Notify__" and the underscore.
        String key = new StringBuilder(str.length() + 9 + String.valueOf(localeTag).length()).append("Notify__").append(str).append("_").append(localeTag).toString();
        TextResolver fallbackResolver = BuildInfo.getTextResolver();
        String fallbackKey = new StringBuilder(str.length() + 9 + String.valueOf(language).length()).append("Notify__").append(str).append("_").append(language).toString();
        // The language-only lookup runs first and is passed in as the default, so a missing
        // full-locale entry yields the language entry, or "" if that is missing too.
        return textResolver.getString(key, fallbackResolver.getString(fallbackKey, ""));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("ServiceBulletinNotif", ".onReceive()");
        VrSettings vrSettings = new VrSettings(context);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a receiver's context.
        context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(BuildInfo.config.get().getBulletinUrl())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        String bulletinId = BuildInfo.getVersion();
        String prefix = String.valueOf(vrSettings.context.getResources().getString(R.string.bulletin_seen_key_prefix));
        String suffix = String.valueOf(bulletinId);
        // When the version is empty the key is the prefix alone.
        String settingKey = suffix.length() == 0 ? new String(prefix) : prefix.concat(suffix);
        // The flag is written only after startActivity returns; if it throws, nothing is stored.
        vrSettings.backend.setBoolean(settingKey, true);
    }
}
