// Stand-in for VrParamsProviderFactory of the maker's Cardboard library (com.google.vr.cardboard):
// picks where viewer and user params are kept. Inside this app the store is its own settings file,
// the one its settings provider serves to other apps, through its settings store.
package com.google.vr.cardboard;

import android.content.Context;

import unnamed.SettingsStore;

public class VrParamsProviderFactory {
    private VrParamsProviderFactory() {}

    public static VrParamsProvider create(Context context) {
        return new SettingsStore(context).paramsProvider;
    }
}
