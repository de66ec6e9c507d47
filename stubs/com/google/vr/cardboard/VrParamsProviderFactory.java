// Stand-in for VrParamsProviderFactory of the maker's Cardboard library (com.google.vr.cardboard):
// picks where viewer and user params are kept, here VrCore's settings provider, reached through
// a content provider client.
package com.google.vr.cardboard;

import android.content.Context;

public class VrParamsProviderFactory {
    private static final String AUTHORITY = "com.google.vr.vrcore.settings";

    private VrParamsProviderFactory() {}

    public static VrParamsProvider create(Context context) {
        return new ContentProviderVrParamsProvider(
                context.getContentResolver().acquireContentProviderClient(AUTHORITY), AUTHORITY);
    }
}
