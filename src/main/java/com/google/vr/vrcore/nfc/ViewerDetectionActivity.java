/*
 * Identifies a scanned viewer from an NFC tag and applies that viewer's device parameters,
 * finishing the activity on every path through onCreate. A real scan arrives as an NDEF_DISCOVERED
 * intent, and NfcParams.parse turns its first NDEF message into a viewer ID. With
 * FeatureFlags.debugEnabled, a SIM_NFC_SCANNED intent supplies the ID directly. showViewerParams
 * looks the ID up in an EventBundle built from the app settings and hands the result to the
 * application's daydreamManager, or starts DonPrepareActivity when there is no manager.
 */
package com.google.vr.vrcore.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import unnamed.EventBundle;
import unnamed.FeatureFlags;
import unnamed.NfcParams;

public class ViewerDetectionActivity extends Activity implements NfcAdapter.OnTagRemovedListener {
    private static final String TAG = ViewerDetectionActivity.class.getSimpleName();
    private VrCoreApplication application;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NdefMessage ndefMessage;
        // Keeps an application that is already set and otherwise takes it from the activity. It
        // must be set before the parse step and showViewerParams use componentRegistry.
        this.application = null != this.application ? this.application : VrCoreApplication.fromActivity(this);
        Intent intent = getIntent();
        if (intent == null) {
            Log.w(TAG, "No intent.");
        } else if (FeatureFlags.debugEnabled && "com.google.vr.vrcore.SIM_NFC_SCANNED".equals(intent.getAction())) {
            // Uses viewer ID 3 when the intent carries no EXTRA_SIM_VIEWER_ID.
            showViewerParams(intent.getIntExtra("com.google.vr.vrcore.EXTRA_SIM_VIEWER_ID", 3));
        } else if (!"android.nfc.action.NDEF_DISCOVERED".equals(intent.getAction())) {
            Log.w(TAG, "No intent or wrong intent");
        } else {
            Parcelable[] parcelableArrayExtra = intent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES");
            // Only the first message of the array is read. An absent or empty array is logged, and
            // the activity finishes.
            if (parcelableArrayExtra == null || parcelableArrayExtra.length == 0) {
                Log.e(TAG, "No NDEF message in NFC intent, ignoring...");
            } else {
                try {
                    // An entry that is not an NdefMessage throws here; that path finishes and
                    // returns early, because the return skips the shared finish below.
                    ndefMessage = (NdefMessage) parcelableArrayExtra[0];
                } catch (ClassCastException e) {
                    Log.e(TAG, "Poorly formatted NDEF message in NFC intent, ignoring...");
                    finish();
                    return;
                }
                NfcParams parse = NfcParams.parse(this.application.componentRegistry, ndefMessage);
                if (parse == null) {
                    Log.e(TAG, "Cannot parse NFC content from NDEF message, ignoring...");
                } else {
                    this.application.componentRegistry.logEvent(7100);
                    Tag tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
                    if (tag != null) {
                        // NfcAdapter.ignore exists from API 24 onward, and on older versions the
                        // scan proceeds without debouncing. The 3000 is the debounce time in
                        // milliseconds, and this activity is passed as the removal listener.
                        if (Build.VERSION.SDK_INT >= 24) {
                            // Ignore the same tag for a while so it is not read again immediately.
                            boolean ignore = ((NfcManager) getSystemService("nfc")).getDefaultAdapter().ignore(tag, 3000, this, null);
                            StringBuilder stringBuilder = new StringBuilder(38);
                            stringBuilder.append("Setting low-power polling mode : ");
                            stringBuilder.append(ignore);
                        }
                    } else {
                        Log.w(TAG, "No NFC tag given in intent, skipping debounce operation...");
                    }
                    showViewerParams(parse.params.value);
                }
            }
        }
        finish();
    }

    private final void showViewerParams(int i) {
        Log.i(TAG, new StringBuilder(31).append("Viewer scanned. ID: ").append(i).toString());
        CardboardDevice$DeviceParams deviceParams = null;
        EventBundle eventBundle = new EventBundle(this.application.getAppSettings());
        // An unknown ID leaves deviceParams null, which the next check logs as an error with no
        // further action.
        if (eventBundle.values.containsKey(i)) {
            deviceParams = (CardboardDevice$DeviceParams) eventBundle.values.get(i);
        }
        if (deviceParams == null) {
            Log.e(TAG, new StringBuilder(54).append("Could not find viewer params for viewer ID ").append(i).toString());
        } else if (this.application.daydreamManager != null) {
            this.application.daydreamManager.applyDeviceParams(deviceParams);
        } else {
            Log.e(TAG, "Can't handle viewer scan: no DaydreamManager.");
            this.application.componentRegistry.logCode(7149, 203);
            Intent intent = new Intent(this, DonPrepareActivity.class);
            intent.setAction("com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY");
            startActivity(intent);
        }
    }

    /**
     * Required by OnTagRemovedListener, since the ignore call registers this activity; a removed
     * tag needs no handling.
     */
    @Override
    public void onTagRemoved() {
    }
}
