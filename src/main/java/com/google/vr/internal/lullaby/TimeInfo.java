/*
 * Sends the current time and date, formatted for the default locale, to a native object identified
 * by a handle. The constructor builds a receiver around this instance and registers it for
 * minute-tick, time-zone and clock-change broadcasts. Registering also sends an immediate update,
 * and finalization releases the native side.
 */
package com.google.vr.internal.lullaby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.TimeTickReceiver;

/**
 * Fetches current time and date, formatted for the default locale, and sends it to native.
 */
public class TimeInfo {
    private static final String TAG = "TimeInfo";

    private BroadcastReceiver timeReceiver;
    private long nativeHandle;
    private Context context;

    public static TimeInfo createTimeInfo(long nativeHandle, Context context) {
        return new TimeInfo(nativeHandle, context);
    }

    private TimeInfo(long nativeHandle, Context context) {
        Log.i(TAG, "TimeInfo Created.");
        this.nativeHandle = nativeHandle;
        this.context = context;
        timeReceiver = new TimeTickReceiver(this);
        registerHandlers();
    }

    /**
     * Each call sends a fresh update, so registering again after unregisterHandlers refreshes
     * native at once.
     */
    public void registerHandlers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(timeReceiver, filter);
        // Update time on registration.
        updateTime();
    }

    public void unregisterHandlers() {
        context.unregisterReceiver(timeReceiver);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroy(nativeHandle);
        } finally {
            super.finalize();
        }
    }

    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        String timeString;
        long nativeHandle = this.nativeHandle;

        Locale locale = Locale.getDefault();
        // Get short time format.
        boolean is24Hour = DateFormat.is24HourFormat(context);
        // Skeletons let Android pick the locale's ordering and separators: "Hm" asks for a 24-hour
        // hour with minutes, and "hm" for a 12-hour hour with minutes and a day-period marker.
        String timePatternSkeleton = is24Hour ? "Hm" : "hm";
        String timePattern = DateFormat.getBestDateTimePattern(
                locale, timePatternSkeleton);
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern, locale);
        timeString = sdf.format(new Date());

        // Calendar.HOUR is the 12-hour field (0 to 11), so hours does not follow the 24-hour
        // setting used for timeString; the date string uses the default locale's long style.
        nativeSetTimeInfo(nativeHandle, timeString,
                java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG)
                        .format(new Date()),
                calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    private native void nativeDestroy(long nativeHandle);

    private native void nativeSetTimeInfo(long nativeHandle, String time,
                                          String date, int hours, int minutes, int seconds);
}
