/*
 * Sends analytics events. logEvent enriches each event first with session data from
 * SessionEventDecorator and then with the subclass's enricher from createLogger, serialises it,
 * and hands it to the ClearcutLogger unless the sampler rejects it. Events are logged only while
 * optedIn is true; when opt-in is respected, it stays false until OptInQueryCallback reports a
 * successful query. An event with code 3 for another package also records that app's details in
 * SessionPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.playlog.internal.PlayLoggerContext;
import com.google.common.logging.nano.ControllerEvent;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.sdk.base.HeadMountedDisplayManager;

public abstract class VrAnalyticsLogger {
    private final Context context;
    private final String packageName;
    /**
     * Written by OptInQueryCallback and read by logEvent; it is volatile so that the callback's
     * write is seen by other threads.
     */
    volatile boolean optedIn;
    private EventEnricher sessionLogger;

    /**
     * Stays null when setup in the constructor throws first; logEvent then drops events with a
     * warning.
     */
    private ClearcutLogger clearcutLogger;

    public VrAnalyticsLogger(Context context) {
        this(context, false);
    }

    public VrAnalyticsLogger(Context context, boolean respectOptIn) {
        this.context = context;
        packageName = context.getPackageName();
        sessionPreferences = new SessionPreferences(context, this);
        try {
            // When opt-in is respected, optedIn keeps its default false until the asynchronous
            // query answers, so earlier events are discarded.
            if (respectOptIn) {
                Log.i(TAG, "Respecting usage reporting opt-in status.");
                ApiClient client = new ApiClientBuilder(this.context).addApi(ReportingApis.API).build();
                ReportingApis.OPT_IN.queryOptIn(client).setResultCallback(new OptInQueryCallback(this, client));
                client.connect();
            } else {
                Log.i(TAG, "Not respecting usage reporting opt-in status.");
                optedIn = true;
            }
            clearcutLogger = new ClearcutLogger(context, "VR", null);
        } catch (SecurityException e) {
            String valueOf = String.valueOf(e.getMessage());
            Log.w(TAG, valueOf.length() != 0 ? "Could not connect to GMS logging: ".concat(valueOf) : new String("Could not connect to GMS logging: "));
        } catch (Throwable t) {
            String valueOf2 = String.valueOf(t.getMessage());
            Log.w(TAG, valueOf2.length() != 0 ? "Could not connect to GMS logging: ".concat(valueOf2) : new String("Could not connect to GMS logging: "));
        }
    }

    public final void logEvent(int eventCode) {
        logEvent(eventCode, new ControllerEvent());
    }

    public final void logEvent(int eventCode, ControllerEvent generatedExtension) {
        if (optedIn) {
            // Session data is applied before the subclass enricher, so the subclass can overwrite
            // fields such as cohort or deviceInfo.
            getSessionLogger().enrich(generatedExtension);
            getLogger().enrich(generatedExtension);
            String.format("ClearcutLogger logging event# %d", Integer.valueOf(eventCode));
            if (clearcutLogger != null) {
                ClearcutLogger logger = clearcutLogger;
                // The event is serialised after both enrichers run, so later changes to
                // generatedExtension are not sent.
                byte[] bytes = MessageNano.toByteArray(generatedExtension);
                ClearcutLogger.LogEventBuilder builder = new ClearcutLogger.LogEventBuilder(logger, bytes);
                builder.logEvent.eventCode = eventCode;
                if (!builder.used) {
                    builder.used = true;
                    PlayLoggerContext playLoggerContext = builder.build().playLoggerContext;
                    // Events the sampler rejects resolve immediately without being sent.
                    (ClearcutLogger.getSampler(builder.logger).shouldLog(playLoggerContext.logSourceName, playLoggerContext.logSource)
                            ? ClearcutLogger.getApi(builder.logger).logEvent(ClearcutLogger.getClient(builder.logger), builder.build())
                            : PendingResult.immediate(Status.RESULT_SUCCESS)).setResultCallback(new LogResultCallback());
                } else {
                    throw new IllegalStateException("do not reuse LogEventBuilder");
                }
            } else {
                Log.w(TAG, "Log event dropped - no logger found");
            }
            // Recorded only when the event's package name does not contain this app's package
            // name. startTimeMs uses elapsedRealtime, which counts from boot rather than
            // wall-clock time.
            if (eventCode == 3 && !generatedExtension.appInfo.packageName.contains(packageName)) {
                SessionPreferences sessionPreferences = this.sessionPreferences;
                SharedPreferences.Editor editor = sessionPreferences.preferences.edit();
                editor.putString("name", generatedExtension.appInfo.name);
                editor.putString("packageName", generatedExtension.appInfo.packageName);
                editor.putString("version", generatedExtension.appInfo.version);
                editor.putLong("startTimeMs", SystemClock.elapsedRealtime());
                editor.apply();
            }
        }
    }

    /**
     * Built lazily and cached; synchronized so that concurrent first calls build only one
     * decorator.
     */
    private final synchronized EventEnricher getSessionLogger() {
        if (sessionLogger == null) {
            Context appContext = context;
            sessionLogger = new SessionEventDecorator(appContext, new HeadMountedDisplayManager(appContext), System.currentTimeMillis(), null);
        }
        return sessionLogger;
    }

    public abstract EventEnricher createLogger();

    /**
     * Calls createLogger on first use and caches the result; a null return is retried on the next
     * call.
     */
    public final synchronized EventEnricher getLogger() {
        if (defaultLogger == null) {
            defaultLogger = createLogger();
        }
        return defaultLogger;
    }

    private EventEnricher defaultLogger;
    private final SessionPreferences sessionPreferences;
    static final String TAG = VrAnalyticsLogger.class.getSimpleName();
}
