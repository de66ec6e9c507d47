package com.google.vr.vrcore.daydream;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.lang.reflect.InvocationTargetException;

import unnamed.AnimatedViewFragment;
import unnamed.BaseActivity;
import unnamed.DaydreamButtonFragment;
import unnamed.FirmwareListener;
import unnamed.IconIds;
import unnamed.OtaErrorFragment;
import unnamed.OtaProgressFragment;
import unnamed.OtaService2;
import unnamed.OtaStatusHelper;
import unnamed.ResultCallback2;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * An activity that displays OTA progress.
 *
 * When the OTA fails, this activity shows an {@link OtaErrorFragment} to notify the user.
 */
public class OtaActivity extends BaseActivity implements ResultCallback2,
        FirmwareListener {
    public static final String TAG = OtaActivity.class.getSimpleName();

    @Override
    public final void onResult(OtaService2 otaService) {
        if (otaService != null) {
            this.otaService = (OtaService) otaService;
            this.otaService.listener = this;
            updateFragment();
        } else if (this.otaService != null) {
            if (this.otaService.isOtaDone()) {
                pendingStart = true;
                lastErrorCode = 0;
            } else if (OtaStatusHelper.isError(this.otaService.getErrorCode())) {
                pendingStart = true;
                lastErrorCode = this.otaService.getErrorCode();
            }
            this.otaService.listener = null;
            this.otaService = null;
        }
    }

    /** The OTA service this activity listens to. */
    public OtaService otaService;

    /**
     * Whether this activity is actively visible, and thus whether it is permitted to
     * replace its current fragment.
     */
    private boolean visible;

    /** The fragment currently shown in the fragment container. */
    private Fragment currentFragment;

    /**
     * Stores the OTA status code we should use to update the fragment if
     * pendingStart = true.
     */
    private int lastErrorCode = 0;

    /**
     * Whether the service went away with a result that should still be shown.
     */
    private boolean pendingStart;

    // Pair timestamp passed in by the caller, compared with SystemClock.elapsedRealtime().
    private long pairTimeMillis;

    // The number of retries.
    private int retryCount;

    // The maximum number of retries before "Skip" button shows up.
    private long maxRetryCount;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(StringIds.otaLayout);

        // Set up action bar manually
        String appName = getString(StringIds.otaTitle);
        if (getActionBar() != null) {
            getActionBar().setTitle(appName);
        }
        if (getDelegate().getSupportActionBar() != null) {
            getDelegate().getSupportActionBar().setTitle(appName);
        }

        // Keep the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Get the pair time passed in by the caller.
        pairTimeMillis = getIntent().getLongExtra("pairTimeMillis", 0);

        VrCoreApplication application = VrCoreApplication.fromActivity(this);

        // Set this as the OtaServiceListener in VrCoreApplication.
        synchronized (application.stateLock) {
            application.otaServiceListener = this;
            // If an OtaService exists AND listener exists, run the listener.
            if (application.otaService != null && application.otaServiceListener != null) {
                application.otaServiceListener.onResult(application.otaService);
            }
        }

        // If the application did not provide the OtaService to this activity, start it manually.
        if (otaService == null) {
            // This also clears pendingStart, so an old stored result is not shown over the new
            // run.
            startOtaService(getIntent());
        }

        // A value of -1 disables the skip button, however many errors occur.
        this.maxRetryCount = (Long) VrCoreApplication.fromActivity(this)
                .getAppSettings().longFlags.get("ota_retry_count_before_skip_shown").get();
    }

    @Override
    protected void onDestroy() {
        VrCoreApplication application = VrCoreApplication.fromActivity(this);

        synchronized (application.stateLock) {
            // Cleared only while it still points here, so a newer instance that registered itself
            // keeps its registration.
            if (application.otaServiceListener == this) {
                application.otaServiceListener = null;
            }
        }
        if (otaService != null && otaService.listener == this) {
            otaService.listener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        visible = true;

        // Listen to the service while visible.
        if (otaService != null) {
            // The service reports only while the activity is visible. updateFragment catches up on
            // anything missed while paused.
            otaService.listener = this;
        }

        updateFragment();
    }

    @Override
    protected void onPause() {
        // Stop listening to the service while not visible.
        if (otaService != null) {
            otaService.listener = null;
        }
        visible = false;
        super.onPause();
    }

    /**
     * Left empty, so back never closes the activity during an OTA.
     */
    @Override
    public void onBackPressed() {
        // This activity cannot be closed with the back button.
        // Don't call super.onBackPressed() here!
    }

    /**
     * Updates the current fragment to correspond with the current state of the
     * OTA service.
     *
     * If no service is attached, the last stored result is shown if there is one.
     * If the OTA has completed, the success fragment is shown. Otherwise, the
     * progress fragment is shown, or an animated fragment if the OTA has not
     * started progressing for more than 15 seconds after pairing.
     */
    private final void updateFragment() {
        if (otaService == null) {
            if (pendingStart) {
                // Treat the stored result as though the OTA ended with that code.
                onCode(lastErrorCode);
            }
        } else if (otaService.isOtaDone()) {
            // The OTA has already completed.
            onCode(0);
        } else {
            // pairTimeMillis defaults to 0 when the extra is absent, so deltaMs becomes time since
            // boot. Example: a pairing 20s ago with state still STATE_CONNECTING shows the animated
            // view, while 5s ago shows progress.
            final long deltaMs = SystemClock.elapsedRealtime() - pairTimeMillis;
            if (otaService.otaState == OtaService.STATE_CONNECTING
                            && deltaMs > 15000L) {
                showFragment(AnimatedViewFragment.class);
            } else {
                showFragment(OtaProgressFragment.class);
                // Runs the replace now, so onFraction finds the new fragment in the container
                // rather than the old one.
                getFragmentManager().executePendingTransactions();
                // Pass the current progress to the new fragment.
                onFraction(otaService.progress);
            }
        }
    }

    @Override
    public final void onCode(int statusCode) {
        if (!OtaStatusHelper.isError(statusCode)) {
            showFragment(DaydreamButtonFragment.class);
            Log.i(TAG, "OTA completed successfully.");
        } else {
            Log.e(TAG, "OTA Error: " + OtaStatusHelper.getStatusMessage(statusCode));
            // Status 3 is never skippable and never counted as a retry.
            if (statusCode == 3) {
                // Don't allow skipping.
                showErrorFragment(
                        getString(StringIds.otaMissingFilesText),
                        getString(StringIds.otaMissingFilesBoldText),
                        IconIds.missingFilesError,
                        /* skippable */ false);
            } else {
                // Check if maximum number of retry has been reached.
                if (maxRetryCount != -1L
                        && retryCount >= maxRetryCount) {
                    Log.e(
                            TAG,
                            "Reaching max OTA retry count: "
                                    + maxRetryCount
                                    + ". Showing skip button.");
                    // Reach max retry. Allow skipping.
                    showErrorFragment(
                            getString(StringIds.otaErrorText),
                            getString(StringIds.otaErrorBoldText),
                            IconIds.otaError,
                            /* skippable */ true);
                } else {
                    // Not yet reach max retry. Don't show skip yet.
                    showErrorFragment(
                            getString(StringIds.otaErrorText),
                            getString(StringIds.otaErrorBoldText),
                            IconIds.otaError,
                            /* skippable */ false);
                }
                // Status 8 does not count as a retry.
                if (statusCode != 8) {
                    retryCount++;
                }
            }
        }
    }

    @Override
    public final void onFraction(float currentFractionValue) {
        currentFragment = getFragmentManager().findFragmentById(ViewIds.fragmentContainer);

        if (currentFragment != null) {
            if (currentFragment instanceof FirmwareListener) {
                FirmwareListener listener = (FirmwareListener) currentFragment;
                listener.onFraction(currentFractionValue);
            } else if (visible) {
                // A fragment that cannot take progress, such as an error or animated view, is
                // replaced while visible with the one matching the service state. An empty
                // container is left alone.
                updateFragment();
            }
        }
    }


    public final void startOtaService(Intent intent) {
        Log.i(TAG, "Starting OTA service.");
        pendingStart = false;

        Intent serviceIntent = new Intent(getApplicationContext(), OtaService.class);
        String macAddress = intent.getStringExtra("mac");

        // Put the MAC address of the device into the serviceIntent.
        serviceIntent.putExtra("mac", macAddress);
        // A simulated update (PrepareActivity's simulationMode) runs in the service as well.
        if (intent.hasExtra("simulationMode")) {
            serviceIntent.putExtra("simulationMode", intent.getIntExtra("simulationMode", 0));
        }

        startService(serviceIntent);
    }

    // Show corresponding fragment based its class (fragment should not take any arguments).
    private void showFragment(Class<? extends Fragment> fragmentClass) {
        if (findViewById(ViewIds.fragmentContainer) == null) {
            Log.e(TAG, "Incorrect layout.");
            return;
        } else if (!visible) {
            // Fragment changes are skipped while not visible, because committing after the state
            // is saved throws IllegalStateException.
            return;
        }

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Initialize a new instance of the fragment and fill in the indicated container.
        Fragment fragment = null;
        try {
            // Reflection needs a public no-argument constructor. If it fails, the empty
            // transaction still commits and the current fragment stays.
            fragment = fragmentClass.getConstructor().newInstance();
            transaction.replace(ViewIds.fragmentContainer, fragment);
        } catch (InstantiationException | IllegalAccessException
                | NoSuchMethodException | InvocationTargetException e) {
            Log.e(TAG, "Failed to instantiate fragment " + fragmentClass.getSimpleName());
        }

        transaction.commit();
    }

    // Show corresponding error fragment based on the parameters.
    private void showErrorFragment(
            String message,
            String messageBold,
            int errorIconId,
            boolean skippable) {
        if (findViewById(ViewIds.fragmentContainer) == null) {
            Log.e(TAG, "Incorrect layout.");
            return;
        } else if (!visible) {
            // Don't change fragments while not visible.
            return;
        }

        OtaErrorFragment errorFragment = new OtaErrorFragment();
        Bundle args = new Bundle();
        args.putString("OtaErrorFragmentText", message);
        args.putString("OtaErrorFragmentBoldText", messageBold);
        args.putInt("OtaErrorFragmentErrorIconId", errorIconId);
        args.putBoolean("OtaErrorSkippable", skippable);
        errorFragment.setArguments(args);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragmentContainer, errorFragment);

        transaction.commit();
    }
}
