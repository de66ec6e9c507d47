package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One line of a FadeLog: when it was logged (wall clock) and what.
 */
public final class LogEvent {
    /** SimpleDateFormat is not thread-safe, so each thread formats with its own. */
    public static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };
    public final long timestamp;
    public final String message;

    public LogEvent(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
