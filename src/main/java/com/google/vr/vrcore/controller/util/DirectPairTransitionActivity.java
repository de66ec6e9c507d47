/*
 * Checks, when a USB device arrives, whether its serial-number address is already stored for its
 * driver, and starts the pairing flow if not. onCreate reads the device and driver name from the
 * intent, looks up the address through UsbManager, and compares it in upper case with the saved
 * list for that driver name. Every path ends with finish(), so the activity never stays open.
 */
package com.google.vr.vrcore.controller.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Locale;
import java.util.Set;

import unnamed.ArraySets;
import unnamed.AppActivity;
import unnamed.CollectionConstants;
import unnamed.DaydreamHelper;
import unnamed.UsbIdPair;
import unnamed.UsbDeviceUtil;
import unnamed.VrSettings;

public class DirectPairTransitionActivity extends AppActivity {

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Intent intent = getIntent();

    if (intent != null) {
      UsbDevice usbDevice = intent.getParcelableExtra("extraUsbDevice");
      if (usbDevice == null) {
        Log.e("VrCtl.DirectPair", "No UsbDevice associated with intent!");
        finish();
        return;
      }

      String driverName = intent.getStringExtra("extraDriverName");
      if (driverName == null) {
        Log.e("VrCtl.DirectPair", "No driver name provided with intent!");
        finish();
        return;
      }

    // With no address there is nothing to compare, so the activity just finishes.
    String deviceAdddress = UsbDeviceUtil.findSerialNumber(getSystemService(UsbManager.class), new UsbIdPair(usbDevice));
      if (deviceAdddress == null) {
        String valueOf = String.valueOf(usbDevice);
        StringBuilder sb = new StringBuilder(valueOf.length() + 25);
        sb.append("No MAC address found for ").append(valueOf);
        finish();
      } else {
        Context context = getApplicationContext();

        // Saved addresses are keyed by driver name; a missing list becomes an empty set, so any
        // address then starts pairing.
        String[] macAddrs = (new VrSettings(context)).getStringList(driverName);
        Set<String> macAddrSet = macAddrs != null ? ArraySets.toSet(macAddrs) : CollectionConstants.EMPTY;
        Locale l = Locale.ENGLISH;
        // Upper-casing with a fixed locale keeps the result independent of the device's default
        // locale; stored entries are compared as they are.
        if (!macAddrSet.contains(deviceAdddress.toUpperCase(l))) {
          // Targets the PAIR_NEW action in the vrcore package as a new task, passing
          // DaydreamHelper.isBootVr as extraAutoRetry.
          startActivity(
              (new Intent())
                  .setPackage("com.google.vr.vrcore")
                  .setAction("com.google.intent.action.vr.controller.PAIR_NEW")
                  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  .putExtra("extraAutoRetry", DaydreamHelper.isBootVr));
        }

        finish();
      }
    } else {
      finish();
    }
  }
}
