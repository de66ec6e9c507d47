// Stand-in for the Play services Clearcut logger, which uploads log events through Play
// services. Play services is not here: events are built as usual and the upload answers
// API_UNAVAILABLE.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public final class ClearcutLogger {
    public static final Api API = new Api("ClearcutLogger.API");

    private final String packageName;
    private final String logSourceName;
    private final ApiClient client;
    private final Sampler sampler = new Sampler();
    private final LoggerApi api = new LoggerApi();

    public ClearcutLogger(Context context, String logSourceName, String account) {
        this.packageName = context.getPackageName();
        this.logSourceName = logSourceName;
        this.client = new ApiClientBuilder(context).addApi(API).build();
    }

    public static Sampler getSampler(ClearcutLogger logger) {
        return logger.sampler;
    }

    public static LoggerApi getApi(ClearcutLogger logger) {
        return logger.api;
    }

    public static ApiClient getClient(ClearcutLogger logger) {
        return logger.client;
    }

    /** Decides whether an event of a log source is kept; no sampling is configured here. */
    public static final class Sampler {
        public boolean shouldLog(String logSourceName, int logSource) {
            return true;
        }
    }

    /** Sends built events. */
    public static final class LoggerApi {
        public PendingResult logEvent(ApiClient client, LogEventParcelable event) {
            return client.answer(Status.RESULT_API_UNAVAILABLE);
        }
    }

    /** The event's header. */
    public static final class LogEvent {
        public int eventCode;
        public int qosTier;
        public byte[] sourceExtension;
    }

    /** One built event, ready to send. */
    public static final class LogEventParcelable {
        public final PlayLoggerContext playLoggerContext;
        public final LogEvent logEvent;

        LogEventParcelable(PlayLoggerContext playLoggerContext, LogEvent logEvent) {
            this.playLoggerContext = playLoggerContext;
            this.logEvent = logEvent;
        }
    }

    /** Builds one event from a message's bytes; the caller marks it used once it is sent. */
    public static final class LogEventBuilder {
        public final ClearcutLogger logger;
        public final LogEvent logEvent = new LogEvent();
        public boolean used;

        public LogEventBuilder(ClearcutLogger logger, byte[] bytes) {
            this.logger = logger;
            logEvent.sourceExtension = bytes;
        }

        public LogEventParcelable build() {
            return new LogEventParcelable(
                    new PlayLoggerContext(logger.packageName, 0, logger.logSourceName), logEvent);
        }
    }
}
