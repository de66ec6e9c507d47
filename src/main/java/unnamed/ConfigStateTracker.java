/*
 * Holds the tracking configurations this device can offer and decides which one is active. The
 * constructor fills platformConfigs in priority order from capability checks and feature flags.
 * updateAllowedConfigs then narrows them to orderedAllowed: configurations that are in
 * daydreamConfigs and whose titles are allowed, kept in platform order. getPreferredConfig and
 * setActiveConfig treat index 0 of orderedAllowed as the preferred entry, and setActiveConfig
 * moves its choice there. All this state is read and written under lock, and listener notification
 * is posted to the main looper through notifyTask.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigStateTracker {

  /**
   * Every known configuration in insertion order, which is also the priority order that
   * updateAllowedConfigs carries into orderedAllowed; its first element is the fallback when
   * nothing allowed remains.
   */
  public final LinkedHashSet<TrackingConfiguration> platformConfigs;
  /**
   * Configurations currently marked available; addTrackedConfig puts entries here at construction,
   * and setConfigAvailable adds and removes them later.
   */
  public final HashSet<TrackingConfiguration> daydreamConfigs;
  private final HashSet<TrackingConfiguration> allowedConfigs;

  /**
   * Allowed, available configurations with the most recently activated one first; it is replaced,
   * not cleared, on each updateAllowedConfigs call.
   */
  public ArrayList<TrackingConfiguration> orderedAllowed;
  public final Handler handler;
  /**
   * Posted to the main-looper handler so listeners are called on the main thread rather than on
   * the thread that changed the config.
   */
  public final Runnable notifyTask;
  public TrackingConfiguration activeConfig;
  public final LinkedHashMap configCache;
  public final HashSet<ConfigListener> listeners;
  public String currentVendor;
  public Context context;
  /**
   * Guards every collection and activeConfig. Java monitors are reentrant, so setActiveConfig can
   * call getPreferredConfig and re-enter this lock without blocking.
   */
  public final Object lock;

  public final ArrayList<TrackingConfiguration> getPlatformConfigs() {
    synchronized (lock) {
      // Returns a copy, so callers can iterate after the lock is released.
      return new ArrayList<>(platformConfigs);
    }
  }

  public final TrackingConfiguration getActiveConfig() {
    synchronized (lock) {
      return activeConfig;
    }
  }

  private final void addTrackedConfig(TrackingConfiguration config) {
    synchronized (lock) {
      platformConfigs.add(config);
      daydreamConfigs.add(config);
    }
  }

  private final void addPlatformConfig(TrackingConfiguration config) {
    synchronized (lock) {
      platformConfigs.add(config);
    }
  }

  public final TrackingConfiguration getPreferredConfig() {
    TrackingConfiguration preferred;

    synchronized (lock) {
      if (orderedAllowed.isEmpty()) {
        Log.w("ConfigStateTracker",
            "No allowed configurations remaining. Providing platform default.");
        // Falls back to the first platform config; if platformConfigs is also empty, next() throws
        // NoSuchElementException.
        return platformConfigs.iterator().next();
      }

      preferred = orderedAllowed.get(0);
    }

    return preferred;
  }

  /**
   * Scans platformConfigs in order and returns the first config whose UserTitle is contained in
   * the set ArraySets.setOf builds from title, or null if none matches. A config without UserTitle
   * is compared by its hashCode in decimal.
   */
  public final TrackingConfiguration findConfig(String title) {
    synchronized (lock) {
      Iterator iterator = platformConfigs.iterator();
      TrackingConfiguration trackingConfig;

      do {
        if (!iterator.hasNext()) {
          return null;
        }

        trackingConfig = (TrackingConfiguration) iterator.next();
      } while (!ArraySets.setOf(title).contains(trackingConfig.getTrackingProperties()
          .getString("UserTitle", Integer.toString(trackingConfig
              .hashCode()))));

      return trackingConfig;
    }
  }

  /**
   * Gives false when no config is active. Otherwise it gives true only if getDriverName reports
   * DRIVER_C7 for every controller entry, including when there are none. Example: drivers
   * [DRIVER_C7, DRIVER_N3] stop the loop at the second entry and give false.
   */
  public final boolean hasNoDriverC7() {
    synchronized (lock) {
      if (activeConfig == null) {
        return false;
      }

      Iterator iterator = activeConfig.getControllerProperties().iterator();
      TrackingConfigMap controllerProperties;
      do {
        if (!iterator.hasNext()) {
          return true;
        }

        controllerProperties = (TrackingConfigMap) iterator.next();
      } while (activeConfig.getDriverName(controllerProperties)
          .equals("DRIVER_C7"));

      return false;
    }
  }

  /**
   * Same check as hasNoDriverC7 but for DRIVER_N3: true only when every controller of the active
   * config uses that driver.
   */
  public final boolean hasNoDriverN3() {
    synchronized (lock) {
      if (activeConfig == null) {
        return false;
      }

      Iterator iterator = activeConfig.getControllerProperties().iterator();
      TrackingConfigMap controllerProperties;
      do {
        if (!iterator.hasNext()) {
          return true;
        }

        controllerProperties = (TrackingConfigMap) iterator.next();
      } while (activeConfig.getDriverName(controllerProperties)
          .equals("DRIVER_N3"));

      return false;
    }
  }

  /**
   * A null argument means the preferred config. The stored object is the first orderedAllowed
   * entry that config.matchesConfiguration accepts, not the argument itself. If no entry matches,
   * a warning is logged and activeConfig and the order stay unchanged.
   */
  public final void setActiveConfig(TrackingConfiguration config) {
    synchronized (lock) {
      if (config == null) {
        config = getPreferredConfig();
      }

      TrackingConfiguration newConfig = null;
      if (config != null) {
        synchronized (lock) {
          Iterator iterator = orderedAllowed.iterator();

          while (iterator.hasNext()) {
            TrackingConfiguration allowedConfig = (TrackingConfiguration) iterator.next();
            if (config.matchesConfiguration(allowedConfig)) {
              newConfig = allowedConfig;
              break;
            }
          }
        }
      }

      if (newConfig != null) {
        TrackingConfiguration oldConfig = activeConfig;
        // Moving the match to index 0 makes it what getPreferredConfig returns afterwards.
        orderedAllowed.remove(newConfig);
        orderedAllowed.add(0, newConfig);
        activeConfig = newConfig;

        // Listeners are notified only when the new config differs from the old one by equals;
        // re-selecting the current config posts nothing.
        if (!oldConfig.equals(newConfig)) {
          handler.post(notifyTask);
        }

        return;
      }

      String configText = String.valueOf(config);
      int length = configText.length();
      // 33 is the length of the appended suffix, so the builder needs no regrowth.
      StringBuilder message = new StringBuilder(33 + length);
      message.append(configText);
      message.append(" is not an allowed configuration.");
      Log.w("ConfigStateTracker", message.toString());
    }
  }

  public final void addListener(ConfigListener listener) {
    synchronized (lock) {
      listeners.add(listener);
    }
  }

  public final void removeListener(ConfigListener listener) {
    synchronized (lock) {
      listeners.remove(listener);
    }
  }

  /**
   * Each name is resolved by findConfig, so a name matching no title adds null. If nothing was
   * added, every platform config is allowed. activeConfig is reset to the preferred entry without
   * posting a listener notification.
   */
  public final void updateAllowedConfigs(Context context, Set<String> allowedNames) {
    synchronized (lock) {
      this.context = context;
      allowedConfigs.clear();

      for (String name : allowedNames) {
        TrackingConfiguration matchedConfig = this.findConfig(name);
        allowedConfigs.add(matchedConfig);
      }

      // Copying into a LinkedHashSet keeps platform order, so the earliest-added valid config ends
      // up at index 0.
      LinkedHashSet<TrackingConfiguration> validConfigs = new LinkedHashSet<>(platformConfigs);
      validConfigs.retainAll(daydreamConfigs);
      if (allowedConfigs.isEmpty()) {
        allowedConfigs.addAll(platformConfigs);
      }

      validConfigs.retainAll(allowedConfigs);
      orderedAllowed = new ArrayList<>(validConfigs);
      activeConfig = this.getPreferredConfig();
    }
  }

  public final void setConfigAvailable(TrackingConfiguration config, boolean isAvailable) {
    synchronized (lock) {
      if (!platformConfigs.contains(config)) {
        String configText = String.valueOf(config);
        int length = configText.length();
        // 53 is the length of the fixed prefix appended below.
        StringBuilder message = new StringBuilder(53 + length);
        message.append("Cannot update availability for unknown configuration ");
        message.append(configText);
        Log.e("ConfigStateTracker", message.toString());
        return;
      }

      // Marking a config unavailable removes it from the candidates but leaves activeConfig as it
      // is, even when that config is active.
      if (!isAvailable) {
        daydreamConfigs.remove(config);
        orderedAllowed.remove(config);
        return;
      }

      daydreamConfigs.add(config);
      // An allowed config that becomes available again is appended at the end, so it ranks below
      // the configs already in the list.
      if ((allowedConfigs.isEmpty() || allowedConfigs.contains(config))
          && !orderedAllowed.contains(config)) {
        orderedAllowed.add(config);
      }
    }
  }

  /**
   * The collections must be created before lock is used. Only configs added through
   * addTrackedConfig start as available; the controller configs added through addPlatformConfig
   * stay out of orderedAllowed until setConfigAvailable marks them available.
   */
  public ConfigStateTracker(Context context) {
    this.lock = new Object();
    this.listeners = new HashSet<>();
    this.handler = new Handler(Looper.getMainLooper());
    this.notifyTask = new NotifyTask(this);
    this.platformConfigs = new LinkedHashSet<>();
    this.daydreamConfigs = new HashSet<>();
    this.allowedConfigs = new HashSet<>();
    this.orderedAllowed = new ArrayList<>();
    this.configCache = new ConfigCache(this);

    synchronized (lock) {
      this.context = context;
      platformConfigs.clear();

      // A device-specific viewer is added first, and so ranks highest, when VR is supported with a
      // nonzero ro.vr.system_pose or has6DofPose reports true.
      if ((DaydreamHelper.isVrSupported
          && SystemProperties.getInt("ro.vr.system_pose") != 0)
          || DaydreamHelper.has6DofPose()) {
        if (DaydreamHelper.has6DofPose()) {
          this.addTrackedConfig(TrackingConfigs.createVegaMtcViewer(context));
        } else {
          this.addTrackedConfig(TrackingConfigs.createFingerprintConfig(context));
        }
      }

      this.addTrackedConfig(TrackingConfigs.createDaydreamViewerV1Base(context));

      if (FeatureFlags2.daydreamBerryEnabled) {
        this.addTrackedConfig(TrackingConfigs.createDaydreamBerryConfig(context));
      }

      if (FeatureFlags2.legacyViewerEnabled) {
        this.addTrackedConfig(TrackingConfigs.createDaydreamViewerV1Legacy(context));
      }

      if (FeatureFlags2.controllerConfigsEnabled) {
        if (!DaydreamHelper.has6DofPose()) {
          this.addPlatformConfig(TrackingConfigs.createFingerprintN3Config(context));
          this.addPlatformConfig(TrackingConfigs.createFingerprintC7Config());
        } else {
          this.addPlatformConfig(TrackingConfigs.createVegaMtcN3Config(context));
          this.addPlatformConfig(TrackingConfigs.createVegaMtcC7Config());
        }
      }
    }

    Set allowedConfigs = CollectionConstants.ALLOWED_CONFIG_NAMES;
    // Called after the synchronized block; updateAllowedConfigs takes the lock itself.
    this.updateAllowedConfigs(context, allowedConfigs);
  }
}
