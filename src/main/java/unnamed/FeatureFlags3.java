/*
 * Caches boolean feature checks, each in its own lazily filled slot, so most checks are computed
 * at most once per instance. Each cached getter locks its CacheEntry, on first call computes the
 * value from VrSettings, the GConfigManager or its resolver, or static FeatureFlags2 switches, and
 * afterwards returns the stored Boolean. Locking per entry lets different flags be read
 * concurrently, while two threads asking for the same flag compute it only once.
 * isVr2dDisplayEnabled is the one check that skips the cache and reads the resolver every time.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import com.google.vr.vrcore.R;

import java.util.ArrayList;

public final class FeatureFlags3 {

    /**
     * The index is the slot a getter uses; two getters sharing one index would share one cached
     * value.
     */
    public final ArrayList cache;
    /**
     * Supplies isDashboardEnabled and the resolver behind readCached and isVr2dDisplayEnabled.
     */
    public final GConfigManager resources;
    /**
     * Device and settings checks; its store's resolver backs the last-frame, launcher and hint
     * flags.
     */
    public final VrSettings settings;
    public final ArrayList defaultCache;

    public FeatureFlags3(VrSettings settings, GConfigManager resources) {
        // Fifteen slots, indexed by getter; the system UI service reads slot 9 directly.
        cache = new ArrayList(15);
        defaultCache = new ArrayList(1);
        this.settings = settings;
        this.resources = resources;

        // Pre-filling every slot makes cache.get(i) valid for 0 to 14 and gives each slot its own
        // lock object.
        for (int i = 0; i < 15; ++i) {
            cache.add(new CacheEntry(null));
        }
        defaultCache.add(new CacheEntry(null));
    }

    public final boolean isDisplayNotificationEnabledCached() {
        CacheEntry entry = (CacheEntry) cache.get(6);
        // Synchronizing on the entry makes the check-then-set atomic, so concurrent first callers
        // compute the value once.
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.isDisplayNotificationEnabled();
                entry.computed = true;
            }

            // Later calls return this stored value even if the underlying setting changes
            // afterwards.
            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    public final boolean isCrossFadeEnabled() {
        boolean supported;
        CacheEntry entry = (CacheEntry) cache.get(8);
        synchronized (entry) {
            if (!entry.computed) {
                // All three gates must hold before the remote flag is read; e.g. an unsupported
                // device caches false without touching the resolver. The device checks here are
                // live calls, not the cached slots 0 and 1.
                if (FeatureFlags2.crossFadeFlag && settings.isSupportedByDevice() && settings.isDaydreamSupported()) {
                    supported = settings.getSettingsStore().resolver.getBoolean("dashboard_cross_fade_enabled");
                } else {
                    supported = false;
                }

                entry.value = supported;
                entry.computed = true;
            }

            supported = (Boolean) entry.value;
        }

        return supported;
    }

    public final boolean isScreenCaptureEnabledCached() {
        CacheEntry entry = (CacheEntry) cache.get(4);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.isScreenCaptureEnabled();
                entry.computed = true;
            }

            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    /** Whether the last app frame is captured as the app env; the remote flag decides. */
    public final boolean isLastFrameCaptureEnabled() {
        CacheEntry entry = (CacheEntry) cache.get(2);
        synchronized (entry) {
            if (!entry.computed) {
                // This resolver is reached through VrSettings' store, not the GConfigManager
                // resolver that readCached uses.
                entry.value = settings.getSettingsStore().resolver.getBoolean("last_frame_capture_enabled");
                entry.computed = true;
            }
            return (Boolean) entry.value;
        }
    }

    /** Whether the phone's 2D launcher apps are listed beside the VR apps; the remote flag decides. */
    public final boolean isLauncherAppsEnabled() {
        CacheEntry entry = (CacheEntry) cache.get(3);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.getSettingsStore().resolver.getBoolean("launcher_apps_enabled");
                entry.computed = true;
            }
            return (Boolean) entry.value;
        }
    }

    /** Whether the heads-up card shows its hint below; the remote flag decides. */
    public final boolean isHintEnabled() {
        CacheEntry entry = (CacheEntry) cache.get(7);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.getSettingsStore().resolver.getBoolean("heads_up_hint_enabled");
                entry.computed = true;
            }
            return (Boolean) entry.value;
        }
    }

    public final boolean isSupportedByDeviceCached() {
        // Cached separately from the live isSupportedByDevice call that isCrossFadeEnabled makes.
        CacheEntry entry = (CacheEntry) cache.get(0);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.isSupportedByDevice();
                entry.computed = true;
            }

            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    public final boolean isDaydreamSupportedCached() {
        CacheEntry entry = (CacheEntry) cache.get(1);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = settings.isDaydreamSupported();
                entry.computed = true;
            }

            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    public final boolean hasStringFlag() {
        CacheEntry entry = (CacheEntry) cache.get(13);
        synchronized (entry) {
            if (!entry.computed) {
                VrSettings settings = this.settings;
                Context context = settings.context;
                Resources res = context.getResources();
                String key = res.getString(R.string.string_flag_key);
                // With FeatureFlags2.alwaysShowFlag set the result is true without asking the
                // backend; otherwise it is whether the backend holds the key from the
                // string_flag_key resource.
                boolean hasStringFlag = FeatureFlags2.alwaysShowFlag;
                if (!hasStringFlag) {
                    hasStringFlag = settings.backend.hasKey(key);
                } else {
                    hasStringFlag = true;
                }

                entry.value = hasStringFlag;
                entry.computed = true;
            }

            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    public final boolean isSpecialFlag() {
        CacheEntry entry = (CacheEntry) cache.get(12);
        synchronized (entry) {
            if (!entry.computed) {
                VrSettings settings = this.settings;
                // True only when the static notification switch, the display-notification setting
                // and the backend key all hold; any failed step leaves tmp false.
                boolean enabled = FeatureFlags2.notificationFlag;
                boolean tmp = false;
                if (enabled) {
                    // Reads the setting directly, not through slot 6, so this result can differ
                    // from isDisplayNotificationEnabledCached.
                    enabled = settings.isDisplayNotificationEnabled();
                    if (enabled) {
                        Context context = settings.context;
                        Resources res = context.getResources();
                        String key = res.getString(R.string.display_notification_special_key);
                        tmp = settings.backend.hasKey(key);
                    }
                }

                entry.value = tmp;
                entry.computed = true;
            }

            boolean result = (Boolean) entry.value;
            return result;
        }
    }

    /** Whether the critical overlays (safety arrow, system messages, recording) run. */
    public final boolean isCriticalOverlayEnabled() {
        return readCached(5, "critical_overlay_enabled");
    }

    public final boolean isDashboardEnabled() {
        CacheEntry entry = (CacheEntry) cache.get(10);
        synchronized (entry) {
            if (!entry.computed) {
                // Delegates to GConfigManager itself rather than its resolver, unlike readCached.
                entry.value = resources.isDashboardEnabled();
                entry.computed = true;
            }
            return (Boolean) entry.value;
        }
    }

    /** Whether the world-locked activity controller (boundary setup) runs. */
    public final boolean isActivityControllerEnabled() {
        return readCached(11, "activity_controller_enabled");
    }

    public final boolean isCastEnabled() {
        return readCached(14, "cast_enabled");
    }

    /** Whether 2D apps are shown on VrManager's virtual display; read each time. */
    public final boolean isVr2dDisplayEnabled() {
        // Not cached, so a change in the resolver's value shows on the next call.
        return resources.resolver.getBoolean("vr_2d_display_enabled");
    }

    /**
     * Shared lazy reader: slot picks the CacheEntry and flag is the resolver key, e.g.
     * readCached(14, "cast_enabled") reads once and then returns slot 14's stored value.
     */
    private boolean readCached(int slot, String flag) {
        CacheEntry entry = (CacheEntry) cache.get(slot);
        synchronized (entry) {
            if (!entry.computed) {
                entry.value = resources.resolver.getBoolean(flag);
                entry.computed = true;
            }
            return (Boolean) entry.value;
        }
    }
}
