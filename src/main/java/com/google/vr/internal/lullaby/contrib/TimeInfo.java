/*
 * Keeps native code supplied with the current local time and date. Construction stores the native
 * handle, registers a receiver for minute ticks and for time, time zone and locale changes, and
 * pushes an initial reading through updateTime. The receiver is given this instance,
 * unregisterHandlers detaches it, and finalization releases the native side with nativeDestroy.
 */
package com.google.vr.internal.lullaby.contrib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.TimeChangeReceiver;

public class TimeInfo {

  private final BroadcastReceiver timeReceiver;
  private final Context context;
  private final long nativePointer;

  public static TimeInfo createTimeInfo(long nativePointer, Context context) {
    return new TimeInfo(nativePointer, context);
  }

  private TimeInfo(long nativePointer, Context context) {
    Log.i("TimeInfo", "TimeInfo Created.");
    this.nativePointer = nativePointer;
    this.context = context;
    this.timeReceiver = new TimeChangeReceiver(this);
    this.registerHandlers();
  }

  @Override
  protected final void finalize() throws Throwable {
    try {
      this.nativeDestroy(this.nativePointer);
    } finally {
      super.finalize();
    }

  }

  public void registerHandlers() {
    IntentFilter timeBroadCastFilter = new IntentFilter();
    timeBroadCastFilter.addAction("android.intent.action.TIME_TICK");
    timeBroadCastFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
    timeBroadCastFilter.addAction("android.intent.action.TIME_SET");
    timeBroadCastFilter.addAction("android.intent.action.LOCALE_CHANGED");
    this.context.registerReceiver(this.timeReceiver, timeBroadCastFilter);
    // Runs right after registration so native code has a value before the first minute tick
    // arrives.
    this.updateTime();
  }

  public final void updateTime() {
    Calendar calendar = Calendar.getInstance();
    long nativePointer = this.nativePointer;
    Locale locale = Locale.getDefault();
    // The skeleton Hm asks for a 24-hour hour and minute, and hm for a 12-hour one;
    // getBestDateTimePattern then orders and punctuates it for the default locale.
    String format = "Hm";
    if (!DateFormat.is24HourFormat(context)) {
      format = "hm";
    }
    String localeBasedFormat = DateFormat.getBestDateTimePattern(locale, format);
    String timeString = (new SimpleDateFormat(localeBasedFormat, locale)).format(new Date());
    // Style 1 is DateFormat.LONG, a spelled-out date in the default locale.
    String dateString = java.text.DateFormat.getDateInstance(1)
        .format(new Date());
    // Fields 10, 12 and 13 are Calendar.HOUR, MINUTE and SECOND, so the hour is 0 to 11 whatever
    // the 24-hour setting; at 14:05:30 this sends 2, 5 and 30.
    this.nativeSetTimeInfo(nativePointer, timeString, dateString, calendar.get(10),
        calendar.get(12), calendar.get(13));
  }

  public void unregisterHandlers() {
    this.context.unregisterReceiver(this.timeReceiver);
  }

  private native void nativeSetTimeInfo(long nativePointer, String timeString, String dateString,
      int hour, int minute, int second);

  private native void nativeDestroy(long nativePointer);
}
