/*
 * Forwards each settings-change event to the manager's refreshSettingsConfig. It keeps no state of
 * its own.
 */
package unnamed;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/**
 * Listener that refreshes the manager's settings when triggered.
 */
public final class ManagerCallback implements SensorLoggingListener {
  final DaydreamManagerImpl manager;
  
  public ManagerCallback(DaydreamManagerImpl manager) {
    this.manager = manager;
  }
    
    @Override
    public void onSettingsChanged() {
      manager.refreshSettingsConfig();
    }
}
