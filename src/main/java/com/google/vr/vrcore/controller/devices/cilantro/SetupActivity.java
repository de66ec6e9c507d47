/*
 * Full-screen controller setup screen that shows a controller outline image and talks to the
 * controller service through a MaintenanceBridge. onCreate binds the bridge and finishes at once
 * if binding fails, and onDestroy sends setup action 4 before unbinding. Events from the bridge go
 * to a SetupActivityListener built around this activity. Every key press is swallowed while the
 * screen is open.
 */
package com.google.vr.vrcore.controller.devices.cilantro;

import com.google.vr.vrcore.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Setup$Builder;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppActivity;
import unnamed.MaintenanceBridge;
import unnamed.MaintenanceRequest;
import unnamed.MaintenanceRequestSetup;
import unnamed.SetupActivityListener;

public class SetupActivity extends AppActivity {
    public Handler handler;
    private MaintenanceBridge maintenanceBridge;
    public boolean[] requestedFlags = new boolean[2];

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with no looper argument, so it uses the looper of the thread running onCreate.
        handler = new Handler();
        maintenanceBridge = new MaintenanceBridge(this, "SetupActivity", new SetupActivityListener(this));
        setContentView(R.layout.activity_setup);

        View contentView = findViewById(R.id.fullscreen_content);
        ImageView picturePreview = (ImageView) findViewById(R.id.picture_preview);

        // try-with-resources closes the asset stream; if the file cannot be opened, the preview
        // simply stays empty.
        try (InputStream controllerDrawable = contentView.getContext().getAssets().open(
                    "controller_6dof_outline.png")) {
            picturePreview.setImageDrawable(Drawable.createFromStream(controllerDrawable, null));
        } catch (IOException ex) {
            // Do Nothing
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        overridePendingTransition(0, 0);

        // finish does not return from onCreate, so setResult below still runs after a failed bind.
        if (!maintenanceBridge.bind()) {
            Log.e("VrCtl.SetupActivity", "Error: Unable to bind to maintenance bridge.");
            Toast.makeText(getApplicationContext(), R.string.service_unavailable, Toast.LENGTH_SHORT).show();
            finish();
        }
        // The result stays RESULT_CANCELED unless changed later.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected final void onDestroy() {
        // The closing request goes out before unbind, while the bridge can still carry it;
        // clearing the handler then drops any callbacks still queued.
        sendSetupRequest(4);
        maintenanceBridge.unbind();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds a MaintenanceRequest carrying one setup action and sends it; for example, action 4 is
     * stored as enum 3, and the setup goes in field b with bit 1 set in request.a.
     */
    public final void sendSetupRequest(int action) {
        MaintenanceBridge maintenanceBridge = this.maintenanceBridge;
        Maintenance$MaintenanceRequest$Builder builder = MaintenanceRequest.newBuilder();
        Maintenance$MaintenanceRequest$Setup$Builder setupBuilder = MaintenanceRequestSetup.newBuilder();
        setupBuilder.copyOnWrite();
        MaintenanceRequestSetup setup = (MaintenanceRequestSetup) setupBuilder.instance;
        // The stored enum number is one below the action value.
        setup.b = action - 1;
        setup.a |= 1;
        builder.copyOnWrite();
        MaintenanceRequest request = (MaintenanceRequest) builder.instance;
        MaintenanceRequestSetup builtSetup = (MaintenanceRequestSetup) setupBuilder.build();
        // Called only for its null check, so a null setup throws before being stored.
        builtSetup.getClass();
        request.b = builtSetup;
        request.a |= 1;
        maintenanceBridge.sendMaintenanceRequest((MaintenanceRequest) builder.build());
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down is reported as handled and never passed on to the superclass.
        return true;
    }
}
