package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The latest fade events of the compositor, kept for dumpsys; the oldest is dropped past 50.
 */
public final class FadeLog {
    public final Queue<LogEvent> events = new ArrayDeque<>();

    public final void log(String message) {
        synchronized (this.events) {
            if (this.events.size() >= 50) {
                this.events.remove();
            }
            this.events.add(new LogEvent(System.currentTimeMillis(), message));
        }
    }
}
