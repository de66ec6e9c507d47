package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads system properties through the platform's hidden android.os.SystemProperties. A property
 * that is unset, or cannot be read, gives false or 0.
 */
public final class SystemProperties {
    private SystemProperties() {}

    public static boolean getBoolean(String key) {
        Object value = call("getBoolean", key, boolean.class, false);
        return value != null && (Boolean) value;
    }

    public static int getInt(String key) {
        Object value = call("getInt", key, int.class, 0);
        return value != null ? (Integer) value : 0;
    }

    /** The property's text, or def when it is unset or cannot be read. */
    public static String get(String key, String def) {
        Object value = call("get", key, String.class, def);
        return value != null ? (String) value : def;
    }

    private static Object call(String method, String key, Class<?> type, Object defaultValue) {
        try {
            Method getter = Class.forName("android.os.SystemProperties").getMethod(method, String.class, type);
            return getter.invoke(null, key, defaultValue);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("SystemProperties", "Cannot read " + key, e);
            return null;
        }
    }
}
