/*
 * Formats one error or warning and keeps a single sampled entry in persisted preferences. run
 * first resolves, once per Monitor, whether this is the main process and a version code, then
 * builds a prefixed entry of at most 1024 characters. It then updates a stored count and value so
 * that, after N entries, each has about a 1/N chance of being the one kept.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

final class ErrorLogRunnable implements Runnable {
    final Monitor monitor;
    final int level;
    final String message;
    final Object firstArg;
    final Object secondArg;
    final Object thirdArg;

    public ErrorLogRunnable(Monitor monitor,
                            int level,
                            String message,
                            Object firstArg,
                            Object secondArg,
                            Object thirdArg) {
        this.monitor = monitor;
        this.level = level;
        this.message = message;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        PersistedConfig config = this.monitor.runtime.getPersistedConfig();
        // Without initialized persisted config nothing is stored; the dropped entry is only
        // reported at level 6 through the Monitor.
        if (!(config.isInitialized())) {
            this.monitor.log(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A '\0' processChar means not yet resolved; once set to 'C' or 'c' it is reused for later
        // entries from the same Monitor.
        if (this.monitor.processChar == '\0') {
            ProcessInfo processInfo = this.monitor.getProcessInfo();
            if (processInfo.isMainProcess == null) {
                synchronized (processInfo) {
                    if (processInfo.isMainProcess == null) {
                        ApplicationInfo appInfo = processInfo.getContext().getApplicationInfo();
                        String processName = ProcessUtils.getProcessName();
                        if (appInfo != null) {
                            String appInfoName = appInfo.processName;
                            // Main process means the ApplicationInfo process name equals the
                            // current process name; a null on either side gives false.
                            processInfo.isMainProcess = appInfoName != null && appInfoName.equals(processName);
                        }
                        // Stays null only when there is no ApplicationInfo; the code then assumes
                        // the main process and records an error.
                        if (processInfo.isMainProcess == null) {
                            processInfo.isMainProcess = Boolean.TRUE;
                            processInfo.getMonitor().error.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            this.monitor.processChar = processInfo.isMainProcess ? 'C' : 'c';
        }
        // A negative versionCode means unset; a fixed fallback is stored and kept for later
        // entries.
        if (this.monitor.versionCode < 0L) {
            this.monitor.versionCode = 20023L;
        }
        // The level indexes this string: 5 gives 'W', 6 gives 'E', 8 gives '?'; a level below 0 or
        // above 8 throws StringIndexOutOfBoundsException.
        char levelChar = "01VDIWEA?".charAt(this.level);
        char processChar = this.monitor.processChar;
        long versionCode = this.monitor.versionCode;
        String formattedMessage = Monitor.formatMessage(true, this.message, this.firstArg, this.secondArg, this.thirdArg);
        // Layout is "2", level char, process char, version code, ":" and message, so a level-6
        // main-process entry begins "2EC" followed by the version digits.
        StringBuilder builder = new StringBuilder(String.valueOf(formattedMessage).length() + 24).append("2").append(levelChar).append(processChar).append(versionCode).append(":").append(formattedMessage);
        String logEntry = builder.toString();
        if (logEntry.length() > 1024) {
            logEntry = logEntry.substring(0, 1024);
        }
        SampledValueStore prefs = config.errorLog;
        prefs.config.checkReady();
        if (prefs.getStartTime() == 0L) {
            prefs.resetStartTime();
        }
        if (logEntry == null) {
            logEntry = "";
        }
        SharedPreferences sharedPrefs = prefs.config.getPreferences();
        long count = sharedPrefs.getLong(prefs.countKey, 0L);
        // With no count yet, the entry is stored unconditionally and the count becomes 1.
        if (count <= 0) {
            SharedPreferences.Editor editor = prefs.config.getPreferences().edit();
            editor.putString(prefs.valueKey, logEntry);
            editor.putLong(prefs.countKey, 1L);
            editor.apply();
            return;
        }
        long rand = prefs.config.getUtils()
                .getRandom()
                .nextLong();
        long newCount = count + 1;
        // Reservoir sampling of one: with count 3, newCount is 4 and threshold Long.MAX_VALUE/4,
        // so a uniform non-negative rand replaces the stored entry about one time in four.
        long threshold = Long.MAX_VALUE / newCount;
        SharedPreferences.Editor editor = prefs.config.getPreferences().edit();
        // Masking with Long.MAX_VALUE clears the sign bit so a negative random value cannot always
        // pass the comparison.
        if ((rand & Long.MAX_VALUE) < threshold) {
            editor.putString(prefs.valueKey, logEntry);
        }
        // The count grows on every entry, whether or not its text was kept.
        editor.putLong(prefs.countKey, newCount);
        editor.apply();
    }
}
