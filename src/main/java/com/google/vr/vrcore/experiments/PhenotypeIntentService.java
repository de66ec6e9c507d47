/*
 * Refreshes the experiment configuration for the com.google.vr.vrcore package through the
 * Phenotype API, one sync per delivered intent. start sends the intent, and IntentService runs
 * onHandleIntent on its worker thread, where a blocking connect is acceptable. The client is
 * built, connected, used by a PhenotypeConfigSync and disconnected within each call, so nothing
 * carries over between intents.
 */
package com.google.vr.vrcore.experiments;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.Checks;
import unnamed.ConfigProvider;
import unnamed.ConfigSync;
import unnamed.PhenotypeApi;
import unnamed.PhenotypeConfigSync;

public class PhenotypeIntentService extends IntentService {
    private static final String TAG = PhenotypeIntentService.class.getSimpleName();
    public ConfigProvider configProvider = PhenotypeApi.CONFIG_PROVIDER;

    public PhenotypeIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ApiClient client = new ApiClientBuilder(this).addApi(PhenotypeApi.API).build();
        // Waits at most 10 seconds; if the connection fails, the intent is dropped with a warning
        // and no sync is attempted.
        if (!client.blockingConnect(10L, TimeUnit.SECONDS).isSuccess()) {
            Log.w(TAG, "Failed to connect to google api client.");
            return;
        }
        try {
            ConfigSync configSync = new PhenotypeConfigSync(this, client,
                    "com.google.vr.vrcore", this);
            Checks.checkNotNull("");
            configSync.sync("", 3);
        } finally {
            client.disconnect();
        }
    }

    static void start(Context context) {
        context.startService(new Intent(context, PhenotypeIntentService.class));
    }
}
