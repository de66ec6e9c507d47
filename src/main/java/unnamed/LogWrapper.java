/*
 * Fixes a log level and two boolean switches for one Monitor, so callers pass only a message and
 * up to three arguments; each overload forwards to Monitor.log with unused argument slots set to
 * null.
 */
package unnamed;

public final class LogWrapper {
    final Monitor monitor;
    private final int level;
    /**
     * Both switches go to Monitor.log unchanged on every call; their effect is decided there.
     */
    private final boolean traceEnabled;
    private final boolean sampleEnabled;

    public LogWrapper(Monitor monitor, int level, boolean traceEnabled, boolean sampleEnabled) {
        this.monitor = monitor;
        this.level = level;
        this.traceEnabled = traceEnabled;
        this.sampleEnabled = sampleEnabled;
    }

    public final void log(String message) {
        this.monitor.log(this.level, this.traceEnabled, this.sampleEnabled, message, null, null, null);
    }

    public final void log(String message, Object firstArg) {
        this.monitor.log(this.level, this.traceEnabled, this.sampleEnabled, message, firstArg, null, null);
    }

    public final void log(String message, Object firstArg, Object secondArg) {
        this.monitor.log(this.level, this.traceEnabled, this.sampleEnabled, message, firstArg, secondArg, null);
    }

    public final void log(String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.monitor.log(this.level, this.traceEnabled, this.sampleEnabled, message, firstArg, secondArg, thirdArg);
    }
}
