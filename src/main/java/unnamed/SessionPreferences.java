package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Abstraction of the preferences that keep track of a Paperscope session
 */
class SessionPreferences {

    /**
     * VrAnalyticsLogger writes the last launched package's name, version and start time here.
     */
    final SharedPreferences preferences;
    private static final String TAG = SessionPreferences.class.getSimpleName();

    static {
        TimeUnit.MINUTES.toMillis(20L);
    }

  public SessionPreferences(Context c, VrAnalyticsLogger logger) {
    this.preferences = c.getSharedPreferences("com.google.vr.cardboard.paperscope.SESSION", 0);
  }
}
