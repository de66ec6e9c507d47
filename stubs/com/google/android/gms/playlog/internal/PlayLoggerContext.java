// Stand-in for the Play services logging context: which app and log source an event belongs to.
package com.google.android.gms.playlog.internal;

public final class PlayLoggerContext {
    public final String packageName;
    public final int logSource;
    public final String logSourceName;

    public PlayLoggerContext(String packageName, int logSource, String logSourceName) {
        this.packageName = packageName;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
    }
}
