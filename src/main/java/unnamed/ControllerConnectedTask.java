/*
 * Finishes pairing once the controller driver reports that it has started. It records the
 * controller's revisions in preferences, hands the controller info to the application's battery
 * status, logs the pairing duration and stops the driver. The firmware check then decides whether
 * the activity stays open for the user or returns at once. It runs on the activity's handler,
 * where the connection callback posts it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vr.vrcore.daydream.PairingActivity;

/** Runnable called when the controller has connected. */
final class ControllerConnectedTask implements Runnable
{

	ControllerConnectedTask(ControllerConnectionCallback controllerCb,
							ControllerDriver controller, ControllerInfo controllerInfo) {
		super();

		this.callback = controllerCb;
		this.controller = controller;
		this.controllerInfo = controllerInfo;
	}

	@Override
	public final void run() {
        
		final PairingActivity activity = this.callback.activity;
		final ControllerDriver controller = this.controller;
		final ControllerInfo controllerInfo = this.controllerInfo;
		
		String s = String.valueOf(controllerInfo.firmwareRevision);
        if(s.length() != 0)
           "Successfully connected to controller with firmware: ".concat(s);
        else
        {
            new String("Successfully connected to controller with firmware: ");
        }
        // The connected controller's info becomes the application's battery status source.
        activity.application.controllerState.batteryStatusSource = controllerInfo;
        // The firmware revision is what gets stored as the last device id.
        activity.prefs.setLastDeviceId(controllerInfo.firmwareRevision);
        SettingsStore prefs = activity.prefs;
        String softwareRevision = controllerInfo.softwareRevision;
        String key = prefs.appContext.getResources().getString(StringResources.softwareRevisionKey);
        // commit writes synchronously on this thread, before the firmware check is handed the same
        // preferences.
        prefs.sharedPreferences.edit().putString(key, softwareRevision).commit();
        // STATE_DONE is set before the controller stops and before the result is decided.
        activity.state = PairingActivity.STATE_DONE;
        activity.eventLogger.logEvent(7059, activity.buildDurationEvent());
        controller.stop(1);
        boolean firmwareUpToDate = DonPrepareActivity.isFirmwareUpToDate(activity.prefs, activity.getApplicationContext(), activity.application);
        // If the firmware is up to date, the activity stays open with the action button VISIBLE;
        // if an OTA is needed, it finishes with RESULT_OK.
        if(firmwareUpToDate)
        {
            Button button = (Button)activity.findViewById(ViewIds.actionButton);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new PairingResultClickListener(activity));
            activity.updateUi();
        } else
        {
            // In this branch RESULT_OK is returned without waiting for any user input.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
	}

	private ControllerConnectionCallback callback;

	private ControllerDriver controller;

	private ControllerInfo controllerInfo;

}
