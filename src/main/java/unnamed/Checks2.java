package unnamed;

import android.util.Log;

import java.util.Locale;

/** Formatted logging for the input (keyboard) classes, and sending lite events to Clearcut. */
public final class Checks2 {
  private static final String TAG = "VrInput";

  private Checks2() {}

  public static void log(String format, Object... args) {
    Log.i(TAG, String.format(Locale.US, format, args));
  }

  public static void warn(String format, Object... args) {
    Log.w(TAG, String.format(Locale.US, format, args));
  }

  public static void logWarning(String format, Object... args) {
    warn(format, args);
  }

  /** Sends a built event through the Clearcut logger at the given quality-of-service tier. */
  public static void logEvent(ClearcutLogger logger, int qosTier, CaptureEventBuilder builder) {
    ClearcutLogger.LogEventBuilder event = new ClearcutLogger.LogEventBuilder(
        logger, ((CaptureEventProto) builder.build()).toByteArray());
    event.logEvent.qosTier = qosTier;
    ClearcutLogger.getApi(logger).logEvent(ClearcutLogger.getClient(logger), event.build());
  }
}
