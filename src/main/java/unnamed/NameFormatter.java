/*
 * Makes internal event, user property and parameter names readable for debug logs. When the
 * runtime is ready and the Monitor logs level 3, a known name becomes "readable(internal)" and a
 * Bundle is printed key by key with formatted keys; otherwise names and Bundle.toString pass
 * through unchanged. Lookups go through formatWithCache, which keeps one lazily filled static
 * array of built strings per name kind, shared by all instances.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class NameFormatter extends RuntimeService {
    /**
     * Each reference holds a String[] index-aligned with the matching name arrays; it stays null
     * until the first match.
     */
    protected static final AtomicReference eventNameCache = new AtomicReference();
    protected static final AtomicReference userPropertyNameCache = new AtomicReference();
    protected static final AtomicReference paramNameCache = new AtomicReference();

    public NameFormatter(MeasurementRuntime context) {
        super(context);
    }

    /**
     * Readiness is checked first, so the Monitor is consulted only once the runtime reports ready.
     */
    protected final boolean isDebugLogging() {
        return this.runtime.isReady() && this.runtime.getMonitor().isLoggable(3);
    }

    @Override
    protected final boolean initialize() {
        return false;
    }

    protected final String formatBundle(Bundle bundle) {
        // Outside debug logging the Bundle's own toString is used, so keys keep their internal
        // form.
        if (!this.isDebugLogging()) {
            return bundle.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The prefix goes in before the first key, so a two-key Bundle prints as
            // Bundle[{k1=v1, k2=v2}] with each key formatted.
            if (stringBuilder.length() != 0) {
                stringBuilder.append(", ");
            } else {
                stringBuilder.append("Bundle[{");
            }
            stringBuilder.append(this.formatParamName(key));
            stringBuilder.append("=");
            stringBuilder.append(bundle.get(key));
        }
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

    protected final String formatEventName(String eventName) {
        if (eventName == null) {
            return null;
        }
        if (this.isDebugLogging()) {
            String[] known = EventNames.internalNames;
            String[] readable = EventNames.readableNames;
            return formatWithCache(eventName, known, readable, eventNameCache);
        }
        return eventName;
    }

    protected final String formatUserPropertyName(String userPropertyName) {
        if (userPropertyName == null) {
            return null;
        }
        if (this.isDebugLogging()) {
            String[] known = UserPropertyNames.internalNames;
            String[] readable = UserPropertyNames.readableNames;
            return formatWithCache(userPropertyName, known, readable, userPropertyNameCache);
        }
        return userPropertyName;
    }

    protected final String formatParamName(String paramName) {
        if (paramName == null) {
            return null;
        }
        if (!this.isDebugLogging()) {
            return paramName;
        }
        // Experiment params skip the lookup: "_exp_7" becomes "experiment_id(_exp_7)"; 15 is the
        // length of the added "experiment_id(" and ")".
        if (paramName.startsWith("_exp_")) {
            return new StringBuilder(String.valueOf(paramName).length() + 15)
                    .append("experiment_id(")
                    .append(paramName)
                    .append(")")
                    .toString();
        }
        String[] known = ParamNames.internalNames;
        String[] readable = ParamNames.readableNames;
        return formatWithCache(paramName, known, readable, paramNameCache);
    }

    private static String formatWithCache(String name, String[] nameArray, String[] replacementArray, AtomicReference atomicReference) {
        Checks2.checkNotNull(nameArray);
        Checks2.checkNotNull(replacementArray);
        Checks2.checkNotNull(atomicReference);
        // Equal lengths let index i name the same entry in both arrays and in the cache.
        Checks2.checkArgument(nameArray.length == replacementArray.length);
        for (int i = 0; i < nameArray.length; ++i) {
            // The scan is linear and stops at the first match per NameUtils.namesMatch; an
            // unmatched name is returned as given.
            if (NameUtils.namesMatch(name, nameArray[i])) {
                // Locking on the AtomicReference makes creating the cache and filling a slot
                // atomic, so concurrent first calls share one array.
                synchronized (atomicReference) {
                    String[] cache = (String[]) atomicReference.get();
                    if (cache == null) {
                        cache = new String[replacementArray.length];
                        atomicReference.set(cache);
                    }
                    String cachedName = cache[i];
                    if (cachedName == null) {
                        // Built once per index: readable "alpha" with internal "_a" gives
                        // "alpha(_a)"; the +2 presizes for the parentheses.
                        cachedName = new StringBuilder(String.valueOf(replacementArray[i]).length() + 2 + String.valueOf(nameArray[i]).length())
                                .append(replacementArray[i])
                                .append("(")
                                .append(nameArray[i])
                                .append(")")
                                .toString();
                        cache[i] = cachedName;
                    }
                    return cachedName;
                }
            }
        }
        return name;
    }
}
