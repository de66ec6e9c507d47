/*
 * Fills partial VR capture events with session data and hands them to a pluggable LogSink, which
 * decides whether and how they reach the ClearcutLogger. logEvent first asks the sink whether
 * logging is enabled, then fills the event from the lazily created logging session and from the
 * subclass's SessionInfoFiller, and then logs it. When the event is an application start from
 * outside this package, it also records that app in SharedPreferences through SessionStore.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

/** Base class that fills VR events with session info and logs them to Clearcut. */
public abstract class ClearcutEventLogger {
  private final Context context;
  private final String packageName;
  private final SessionStore sessionStore;
  private final LogSink logSink;
  private final ClearcutLogger logger;
  private LoggingSessionState loggingSessionState;
  private SessionInfoFiller sessionInfoFiller;

  public ClearcutEventLogger(Context context) {
    // Without an explicit sink, the logger uses FallbackLoggingPolicy.
    this(context, new FallbackLoggingPolicy());
  }

  public ClearcutEventLogger(Context context, LogSink logSink) {
    this.logger = new ClearcutLogger(context, "VR", null);
    this.context = context;
    this.logSink = logSink;
    this.packageName = context.getPackageName();
    this.sessionStore = new SessionStore(context);
  }

  /** Creates the SessionInfoFiller used by this logger. */
  protected abstract SessionInfoFiller createSessionInfoFiller();

  protected final synchronized SessionInfoFiller getSessionInfoFiller() {
    // The method is synchronized so that concurrent first callers share one filler. The factory
    // runs again only if it returned null.
    if (sessionInfoFiller == null) {
      sessionInfoFiller = createSessionInfoFiller();
    }

    return sessionInfoFiller;
  }

  public final synchronized LoggingSessionState getLoggingSession() {
    if (loggingSessionState == null) {
      // The session's start time is the wall-clock time of this first call, not of construction.
      long currentTimeMs = System.currentTimeMillis();
      loggingSessionState = new LoggingSessionState(context, currentTimeMs);
    }
    return loggingSessionState;
  }

  /** Returns whether or not this Logger logs any events. */
  public final boolean isEnabled() {
    return logSink.isEnabled();
  }

  /** Receives an event type and the corresponding partial event and fills/logs it. */
  public final void logEvent(DaydreamEventType eventType, CaptureEventBuilder event) {
    if (!isEnabled()) {
      return;
    }

    String.format("ClearcutLogger logging event# %s", eventType);

    // The session fill runs before the subclass filler, so the filler works on an event that
    // already holds the session fields.
    getLoggingSession().fillSessionInfo(event);
    getSessionInfoFiller().fillSessionInfo(event);

    logSink.log(logger, eventType.code, event);

    // Remembers the start of an app from another package.
    if (eventType == DaydreamEventType.START_APPLICATION) {
      AppInfo appInfo = ((CaptureEventProto) event.instance).appInfo;
      // The test is a substring match. If this package is a.b, an event for package a.b.c counts
      // as this app and is not stored.
      if (!(appInfo == null ? AppInfo.DEFAULT_INSTANCE : appInfo).packageName.contains(packageName)) {
        SessionStore store = sessionStore;
        synchronized (store.lock) {
          // Preferences are opened lazily under the store's lock. A failure leaves prefs null and
          // is only logged.
          if (store.prefs == null) {
            try {
              store.prefs =
                  store.context.getSharedPreferences("com.google.vr.cardboard.paperscope.SESSION", 0);
            } catch (IllegalStateException e) {
              Log.w(SessionStore.TAG, "Unable to initialize shared preferences!", e);
            }
          }
        }
        SharedPreferences prefs = store.prefs;
        if (prefs != null) {
          SharedPreferences.Editor editor = prefs.edit();
          AppInfo nameInfo = ((CaptureEventProto) event.instance).appInfo;
          editor.putString("name", (nameInfo == null ? AppInfo.DEFAULT_INSTANCE : nameInfo).name);
          AppInfo packageInfo = ((CaptureEventProto) event.instance).appInfo;
          editor.putString(
              "packageName",
              (packageInfo == null ? AppInfo.DEFAULT_INSTANCE : packageInfo).packageName);
          AppInfo versionInfo = ((CaptureEventProto) event.instance).appInfo;
          editor.putString(
              "version", (versionInfo == null ? AppInfo.DEFAULT_INSTANCE : versionInfo).version);
          // The start time uses elapsedRealtime, which counts from boot, so it is comparable only
          // with readings taken during the same boot.
          editor.putLong("startTimeMs", SystemClock.elapsedRealtime());
          editor.apply();
          return;
        }
        Log.w(SessionStore.TAG, "Unable to persist 3rd party app start, skipping.");
      }
    }
  }
}
