/*
 * Shows firmware update progress for a hub and two remotes and drives the update through a
 * MaintenanceBridge. onResume posts a CilantroUpdateConnectTask, onConnected cancels timeoutTask
 * and sends update action 4, and onMessage then answers each update event by resending action 2,
 * moving a progress label, or showing the retry button. The three progress fields are high-water
 * marks kept by the two setters. maintenanceBridge is public and never assigned in this class, so
 * it must be set before any request goes out.
 */
package com.google.vr.vrcore.controller.devices.cilantro;

import com.google.vr.vrcore.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Update$Builder;

import unnamed.MaintenanceTypes;
import unnamed.CilantroUpdateCloseListener;
import unnamed.CilantroUpdateConnectTask;
import unnamed.MaintenanceBridge;
import unnamed.MaintenanceEvent;
import unnamed.MaintenanceCallbacks;
import unnamed.MaintenanceRequest;
import unnamed.MaintenanceRequestUpdate;
import unnamed.MaintenanceUpdateEvent;
import unnamed.ServiceFailedRunnable;

public class CilantroUpdateActivity extends Activity implements MaintenanceCallbacks {
    /**
     * Bound to the main looper, so posted work such as the connect task runs on the UI thread,
     * where the views may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MaintenanceBridge maintenanceBridge;
    private Button retryButton;
    /**
     * Progress values are fractions with 1 meaning done; the setters scale by 100 for display, so
     * 0.456 reads 45.60%.
     */
    private float hubProgress;
    private float remote0Progress;
    private float remote1Progress;
    private TextView statusText;
    private TextView titleText;
    private TextView hubText;
    private TextView remote0Text;
    private TextView remote1Text;
    /**
     * Removed in onConnected, so any pending post of it is cancelled once the service connects;
     * this class never posts it itself.
     */
    public final Runnable timeoutTask = new ServiceFailedRunnable(this);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cilantro_update);
        titleText = (TextView) findViewById(R.id.title);
        statusText = (TextView) findViewById(R.id.status);
        hubText = (TextView) findViewById(R.id.hub_progress);
        remote0Text = (TextView) findViewById(R.id.remote_0_progress);
        remote1Text = (TextView) findViewById(R.id.remote_1_progress);

        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new CilantroUpdateCloseListener(this));

        // Zeroing before the setters matters because each setter keeps the larger of the stored
        // and new value; the calls then write 0.00% into all three labels.
        hubProgress = 0f;
        remote0Progress = 0f;
        remote1Progress = 0f;
        setHubProgress(0f);
        setRemoteProgress(0, 0f);
        setRemoteProgress(1, 0f);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onMessage(MaintenanceEvent event) {
        if ((event.a & 4) != 0) { // UPDATE
            // A null payload is replaced by the default instance, so the field reads below need no
            // null checks.
            MaintenanceUpdateEvent updateEvent =
                (event.d == null) ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : event.d;
            if ((updateEvent.a & 1) == 0) { // HAS TYPE
                Log.w("VrCtl.CilantroUpdate", "Received UpdateEvent with no type!");
                return;
            }
            int updateType = MaintenanceTypes.updateEventType(updateEvent.b);
            // A type mapped to 0 is treated as 1, which has no case, so it falls to the default
            // branch and only logs.
            switch (updateType == 0 ? 1 : updateType) {
                case 2:
                    sendUpdateRequest(2);
                    break;
                case 3: // PROGRESS
                    if ((event.a & 1) != 0) { // HAS REMOTE
                        // event.b selects the remote and updateEvent.c is the fraction done;
                        // indices other than 0 and 1 are dropped by setRemoteProgress.
                        setRemoteProgress(event.b, updateEvent.c);
                    } else {
                        setHubProgress(updateEvent.c);
                    }
                    break;
                case 4: // SUCCESS
                    Log.i("VrCtl.CilantroUpdate", "Update succeeded!");
                    // Forcing all three to 1 makes every label read 100.00% whatever progress was
                    // last reported.
                    setRemoteProgress(0, 1f);
                    setRemoteProgress(1, 1f);
                    setHubProgress(1f);
                    maintenanceBridge.unbind();
                    retryButton.setVisibility(View.VISIBLE);
                    break;
                case 5: // FAILURE
                    Log.i("VrCtl.CilantroUpdate", "Update failed! Retrying...");
                    statusText.setText("Update failed. Retrying...");
                    // Failure resends action 2 straight away over the same connection, which stays
                    // bound to hear the retry; no attempt count is kept here.
                    sendUpdateRequest(2);
                    break;
                case 6: // NOT_REQUIRED
                    Log.i("VrCtl.CilantroUpdate", "Update not required despite"
                            + " CilantroUpdateActivity being launched.");
                    // Reported to the user as a failure, but unlike the success branch the bridge
                    // stays bound.
                    statusText.setText("Update failed.");
                    retryButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    Log.i("VrCtl.CilantroUpdate", "Unknown UpdateEvent received from ControllerService");
                    break;
            }
        } else {
            Log.w("VrCtl.CilantroUpdate", "Received unknown maintenance event!");
        }
    }

    @Override
    public final void onConnected() {
        // Cancelling first keeps the failure runnable from firing after a successful connection;
        // action 4 is then stored as enum 3.
        handler.removeCallbacks(timeoutTask);
        sendUpdateRequest(4);
    }

    @Override
    public final void onDisconnected() {
        Log.e("VrCtl.CilantroUpdate", "Service disconnected!");
        finish();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        titleText.setText(getString(R.string.controller_update_title));
        // Posting defers the connect task until after onResume returns; each resume posts a fresh
        // task.
        handler.post(new CilantroUpdateConnectTask(this));
    }

    /**
     * Wraps one update action in a MaintenanceRequest and sends it; the nested update goes in
     * field c with bit 2 set in request.a, whereas SetupActivity uses field b and bit 1.
     */
    public final void sendUpdateRequest(int updateAction) {
        Maintenance$MaintenanceRequest$Builder builder = MaintenanceRequest.newBuilder();
        Maintenance$MaintenanceRequest$Update$Builder updateBuilder = MaintenanceRequestUpdate.newBuilder();
        // Each builder's copyOnWrite runs before its instance fields are written, following the
        // protobuf-lite builder pattern.
        updateBuilder.copyOnWrite();
        MaintenanceRequestUpdate update = (MaintenanceRequestUpdate) updateBuilder.instance;
        // The stored enum number is one below the action value.
        update.b = updateAction - 1;
        // Bit 1 marks the action as set.
        update.a |= 1;
        builder.copyOnWrite();
        MaintenanceRequest request = (MaintenanceRequest) builder.instance;
        MaintenanceRequestUpdate builtUpdate = (MaintenanceRequestUpdate) updateBuilder.build();
        // Called only for its null check, so a null update throws NullPointerException before it
        // can be stored.
        builtUpdate.getClass();
        request.c = builtUpdate;
        request.a |= 2;
        maintenanceBridge.sendMaintenanceRequest((MaintenanceRequest) builder.build());
    }

    public final void setRemoteProgress(int remoteIndex, float progress) {
        // Only remotes 0 and 1 have labels; any other index, such as 2, is logged and ignored with
        // no state change.
        if (remoteIndex > 1 || remoteIndex < 0) {
            Log.w("VrCtl.CilantroUpdate", "Invalid index supplied in progress update");
            return;
        }

        String percentageString;
        if (remoteIndex == 0) {
            // The max keeps the label from moving backwards: after 0.5, a report of 0.3 still
            // shows Remote 0: 50.00%.
            remote0Progress = Math.max(remote0Progress, progress);
            percentageString = String.format("%.2f", (remote0Progress * 100));
        } else {
            remote1Progress = Math.max(remote1Progress, progress);
            percentageString = String.format("%.2f", (remote1Progress * 100));
        }

        TextView textView = (remoteIndex == 0) ? remote0Text : remote1Text;
        textView.setText("Remote " + remoteIndex + ": " + percentageString + "%");
    }

    public final void setHubProgress(float progress) {
        // Same high-water rule as the remotes, so 0.25 followed by 0.1 still shows Hub: 25.00%.
        hubProgress = Math.max(hubProgress, progress);
        String percentage = String.format("%.2f", (hubProgress * 100));
        hubText.setText("Hub: " + percentage + "%");
    }
}
