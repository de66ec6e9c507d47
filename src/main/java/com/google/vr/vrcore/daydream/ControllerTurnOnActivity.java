/*
 * Shows a prompt to turn on the controller and finishes with RESULT_OK once the controller service
 * bridge reports the awaited state. onCreate builds the views and, unless launch-on-boot is
 * enabled (which finishes at once), keeps the Bluetooth adapter and creates the bridge. onResume
 * picks the 6DoF or the animated layout, may start the pairing activity, turns Bluetooth on and
 * binds the bridge; onPause unbinds it and hides the overlay. onStart and onStop keep an
 * application-wide lifecycle listener registered only while the activity is started.
 */
package com.google.vr.vrcore.daydream;

import com.google.vr.vrcore.R;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.api.ControllerServiceBridge;
import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ActivityLifecycleListener;
import unnamed.AppActivity;
import unnamed.ConfigStateTracker;
import unnamed.ControllerApiStatus;
import unnamed.ControllerEventMessageFactory;
import unnamed.ControllerOrientationEvent2;
import unnamed.ControllerTurnOnTask2;
import unnamed.DaydreamHelper;
import unnamed.VrDeviceService;
import unnamed.FeatureFlags2;
import unnamed.LoopingVectorDrawable;
import unnamed.VrSettings;

/**
 * Activity with a prompt to activate the controller.
 */
public class ControllerTurnOnActivity extends AppActivity
    implements ControllerServiceBridge.Callbacks {
  private static final String TAG = "ControllerTurnOnActivity";

  BluetoothAdapter bluetoothAdapter;
  ControllerServiceBridge controllerBridge;
  private ImageView controllerImage;
  private TextView debugText;
  private View overlayView;

  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new ActivityLifecycleListener(this);

  @Override
  public final void onControllerStateChanged(int connectionState, int controllerId) {
    // Only connectionState 0 together with controllerId 3 ends the activity with RESULT_OK. Every
    // other combination hands ControllerTurnOnTask2 to runOnUiThread, which runs it at once on the
    // UI thread or posts it otherwise, and the prompt stays open.
    if (connectionState != 0 || controllerId != 3) {
      runOnUiThread(new ControllerTurnOnTask2(this));
      return;
    }
    Log.i(TAG, new StringBuilder(34).append("Controller: ").append(connectionState).append(" connected.").toString());
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    VrSettings settings = new VrSettings(this);
    // With launch on boot enabled, the activity returns RESULT_OK before any view, adapter or
    // bridge is set up.
    if (settings.isLaunchOnBootEnabled()) {
      // No controller pairing is needed with the automated controller.
      Log.i(TAG, "Skip the controller pairing for AutomatedController.");
      setResult(RESULT_OK);
      finish();
      return;
    }

    // Keeps a reference of the adapter for use in onResume().
    if (bluetoothAdapter == null) {
      bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    if (controllerBridge == null) {
      controllerBridge = new ControllerServiceBridge(this, this);
    }
    setContentView(R.layout.controller_turnon_activity);
    overlayView = findViewById(R.id.opaque_overlay);
    controllerImage = (ImageView) findViewById(R.id.controller_turnon_controller_image);
    controllerImage.setImageDrawable(new LoopingVectorDrawable(this,
        R.drawable.controller));
    // The overlay starts hidden and is hidden again in onPause; any other change goes through the
    // public setOverlayVisibility.
    setOverlayVisibility(View.GONE);
    debugText = (TextView) findViewById(R.id.controller_turnon_debug_text);
    debugText.setVisibility(FeatureFlags2.debugBuild ? View.VISIBLE : View.GONE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    overridePendingTransition(0, 0); // disable enter/exit animations
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes the next onResume read extraNewController from the newest
    // launch instead of the first one.
    setIntent(intent);
  }

  @Override
  protected final void onPause() {
    controllerBridge.unbind();
    setOverlayVisibility(View.GONE);
    super.onPause();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    VrDeviceService daydreamManager = VrCoreApplication.fromActivity(this).daydreamManager;
    // settings is null when the application has no daydreamManager; that null skips the 6DoF check
    // and passes a null config to the bond check.
    ConfigStateTracker settings =
        daydreamManager != null ? daydreamManager.getSettings() : null;
    if (settings != null && (settings.hasNoDriverN3() || settings.hasNoDriverC7())) {
      // Show the 6DoF instructional layout and don't auto-pair.
      updatePairingLayout(true /* use6DofLayout */);
    } else {
      // Otherwise, auto-pair and use the old layout.
      TrackingConfiguration config = settings != null ? settings.getActiveConfig() : null;
      VrSettings vrSettings = new VrSettings(this);
      // When the controllers are not bonded, the pairing activity is started in a new task with
      // auto-retry on, and also with extraNoText while Daydream setup is incomplete. This activity
      // keeps running and still sets up its own layout.
      if (!DonPrepareActivity.areControllersBonded(vrSettings, config, bluetoothAdapter)) {
        Intent pairIntent = new Intent("com.google.intent.action.vr.controller.PAIR_NEW");
        pairIntent.setPackage(getPackageName());
        pairIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pairIntent.putExtra("extraAutoRetry", true);
        if (!DaydreamHelper.isSetupComplete(this)) {
          pairIntent.putExtra("extraNoText", true);
        }
        startActivity(pairIntent);
      }

      Intent intent = getIntent();
      // A missing intent or a missing extraNewController counts as false and hides the error text;
      // true shows the pairing error message built with the URL from the app component.
      boolean newController = intent != null && intent.getBooleanExtra("extraNewController", false);
      TextView errorView = (TextView) findViewById(R.id.controller_error_text);
      if (newController) {
        String controllerPairingErrorUrl =
            VrCoreApplication.fromActivity(this).getAppComponent().getControllerPairingErrorUrl();
        errorView.setText(getString(R.string.controller_pairing_error_message, controllerPairingErrorUrl));
        errorView.setVisibility(View.VISIBLE);
      } else {
        errorView.setVisibility(View.GONE);
      }

      // Use the old layout.
      updatePairingLayout(false /* use6DofLayout */);
    }

    // Without a Bluetooth adapter the activity finishes before binding, and the debug text records
    // the reason only in debug builds. A disabled adapter gets enable() before the bridge binds.
    if (bluetoothAdapter == null) {
      Log.e(TAG, "Device does not support Bluetooth.");
      if (FeatureFlags2.debugBuild) {
        debugText.setText("DEBUG INFO: Error: no bluetooth support.");
      }
      finish();
      return;
    } else if (!bluetoothAdapter.isEnabled()) {
      bluetoothAdapter.enable();
    }
    controllerBridge.bind();
  }

  @Override
  protected final void onStart() {
    super.onStart();
    // The callbacks are registered on the application, so they receive every activity's lifecycle
    // events; onStop removes them to match.
    VrCoreApplication.fromActivity(this).registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  @Override
  protected final void onStop() {
    super.onStop();
    VrCoreApplication.fromActivity(this).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /**
   * true loads controller_6dof_outline.png from the assets into the icon and hides the animated
   * controller image. false uses the bundled icon and instruction and shows the animation. If the
   * asset cannot be opened, the IOException is dropped and the icon keeps its previous image.
   */
  private final void updatePairingLayout(boolean use6DofLayout) {
    ImageView controllerIconView = findViewById(R.id.controller_turnon_controller_icon);
    TextView helpText = findViewById(R.id.help_text);

    if (use6DofLayout) {
      try {
        AssetManager assetManager = overlayView.getContext().getAssets();
        InputStream istr = assetManager.open("controller_6dof_outline.png");
        Drawable controllerIcon = Drawable.createFromStream(istr, null);
        istr.close();
        controllerIconView.setImageDrawable(controllerIcon);
      } catch (IOException ignored) { } /* if invalid file name */
      helpText.setText(R.string.controller_turnon_instruction_6dof);
      controllerImage.setVisibility(View.GONE);
    } else {
      controllerIconView.setImageResource(R.drawable.controller_turnon_icon);
      helpText.setText(R.string.controller_turnon_instruction);
      controllerImage.setVisibility(View.VISIBLE);
    }
  }

  public final void setOverlayVisibility(int visibility) {
    overlayView.setVisibility(visibility);
  }

  /**
   * The remaining bridge callbacks do nothing; only onControllerStateChanged affects this screen.
   */
  @Override
  public final void onServiceConnected(int status) {
  }

  @Override
  public final void onServiceDisconnected() {
  }

  @Override
  public final void onControllerEventPacket(ControllerApiStatus message) {
  }

  @Override
  public final void onControllerEventPacket2(ControllerEventMessageFactory packet) {
  }

  @Override
  public final void onControllerRecentered(ControllerOrientationEvent2 event) {
  }

  @Override
  public final void onServiceUnavailable() {
  }

  @Override
  public final void onServiceInitFailed(int status) {
  }

  @Override
  public final void onServiceFailed() {
  }
}
