/*
 * Holds the context and the SharedPreferences that ClearcutEventLogger opens lazily under lock.
 * prefs stays null until the first successful open.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

final class SessionStore {

  public static final String TAG = SessionStore.class.getSimpleName();

  public final Context context;
  public final Object lock = new Object();

  public SharedPreferences prefs;

  static {
    TimeUnit.MINUTES.toMillis(20L);
  }

  public SessionStore(Context context) {
    this.context = context;
  }
}
