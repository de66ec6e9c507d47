package unnamed;

import android.util.Log;

import java.util.Locale;

/** Formatted logging for the input (keyboard) classes. */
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
}
