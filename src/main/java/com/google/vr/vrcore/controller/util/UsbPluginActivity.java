/*
 * Handles USB attach and detach intents by either launching a device's direct-pair intent or
 * starting configuration for a known driver. onCreate only sets up the status view and window;
 * onNewIntent stores the latest intent, so onResume, which does all the routing, acts on the
 * newest one. Unrecognised actions, missing devices and devices with neither a direct-pair intent
 * nor a driver name end the activity.
 */
package com.google.vr.vrcore.controller.util;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.google.vr.vrcore.R;

import unnamed.MaintenanceBridge;
import unnamed.UsbIdPair;
import unnamed.UsbDeviceUtil;
import unnamed.UsbPluginConfigureTask;
import unnamed.UsbPluginConnectFailureRunnable;

public class UsbPluginActivity extends Activity {
  /**
   * Bound to the main looper, so the configuration task posted in onResume runs on the UI thread
   * after onResume returns.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  private TextView statusText;
  public final Runnable plugRunnable = new UsbPluginConnectFailureRunnable(this);
  public MaintenanceBridge pluginDelegate;

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.usb_plugin);
    statusText = findViewById(R.id.usb_plugin_status);
    Window window = getWindow();
    window.addFlags(128);
    window.addFlags(524288);
    // Zero resources turn off the enter and exit animation.
    overridePendingTransition(0, 0);
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    Intent intent = getIntent();
    if (intent == null) {
      Log.e("VrCtl.UsbPluginActivity", "Resumed with null intent!");
      finish();
      return;
    }
    String action = intent.getAction();
    if (action != null) {
      if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED") || action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
        if (usbDevice == null) {
          Log.e("VrCtl.UsbPluginActivity", "No UsbDevice associated with intent!");
          finish();
          return;
        }
        // Direct-pair intents are looked up by the device's id pair; a match gets the vrcore
        // package and the device as an extra, and takes precedence over driver configuration.
        Intent directPairIntent = (Intent) UsbDeviceUtil.directPairIntents.get(new UsbIdPair(usbDevice));
        if (directPairIntent != null) {
          directPairIntent.setPackage("com.google.vr.vrcore");
          directPairIntent.putExtra("extraUsbDevice", usbDevice);
        } else {
          directPairIntent = null;
        }
        if (directPairIntent != null) {
          String directPairIntentString = String.valueOf(directPairIntent);
          StringBuilder sb = new StringBuilder(directPairIntentString.length() + 9);
          sb.append("Starting ").append(directPairIntentString);
          startActivity(directPairIntent);
          finish();
          return;
        }
        // Without a direct-pair intent, only devices that have a driver name are configured.
        String driverName = UsbDeviceUtil.getDriverName(usbDevice);
        if (driverName == null) {
          String usbDeviceString = String.valueOf(usbDevice);
          StringBuilder sb = new StringBuilder(usbDeviceString.length() + 32);
          sb.append("Not handling plugged in device: ").append(usbDeviceString);
          finish();
          return;
        }
        statusText.setText(getString(R.string.vrcore_usb_plugin_updating));
        // The task receives the driver name and the original action, so attach and detach share
        // this path.
        handler.post(new UsbPluginConfigureTask(this, driverName, action));
        return;
      }
    }
    // Also reached for a null action, which String.valueOf renders as the text null.
    String actionString = String.valueOf(action);
    Log.e("VrCtl.UsbPluginActivity", actionString.length() != 0 ? "Unexpected action: ".concat(actionString) : new String("Unexpected action: "));
    finish();
  }

}
