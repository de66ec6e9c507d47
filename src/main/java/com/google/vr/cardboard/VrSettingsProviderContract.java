/*
 * Builds content-scheme URIs from an authority and a path, optionally adding one query parameter
 * named key.
 */
package com.google.vr.cardboard;

import android.net.Uri;

/** Builds content URIs for the VR settings provider. */
public class VrSettingsProviderContract
{
    public static Uri createUri(String str, String str2)
    {
        return new Uri.Builder().scheme("content").authority(str).path(str2).build();
    }

    public static Uri createUri(String str, String str2, String key)
    {
        // The key value goes in as a query parameter, so the builder URI-encodes it.
        return new Uri.Builder().scheme("content").authority(str).path(str2).appendQueryParameter("key", key).build();
    }
}
