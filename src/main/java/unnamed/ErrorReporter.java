package unnamed;

import android.util.Log;

/** Reports an exception that was caught and handled, with its stack trace. */
public final class ErrorReporter {
  private ErrorReporter() {}

  public static void report(Throwable throwable) {
    Log.w("ErrorReporter", "Caught exception", throwable);
  }
}
