/*
 * Forwards USB detach broadcasts for known devices to UsbPluginActivity by retargeting the
 * received intent itself, so the activity gets the DETACHED action and device extra unchanged.
 */
package com.google.vr.vrcore.controller.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import unnamed.UsbDeviceUtil;

public class UsbUnplugReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent!= null && intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
      if (UsbDeviceUtil.isKnownDevice((UsbDevice) intent.getParcelableExtra("device"))) {
        // NEW_TASK is needed because the start comes from a receiver context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.google.vr.vrcore", UsbPluginActivity.class.getName());
        context.startActivity(intent);
      }
    }
  }
}
