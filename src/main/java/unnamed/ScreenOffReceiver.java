/*
 * Broadcast receiver for screen-off. When the session's screen controller is active, the manager
 * is ready and the VR Core Metaworld activity is the active component, it launches the home
 * launcher. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/**
 * BroadcastReceiver that listens for screen off.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {

  final DaydreamManagerImpl manager;

  /** Construct a ScreenOffReceiver. */
  public ScreenOffReceiver(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
        && manager.sessionManager.isScreenControllerActive()) {

      VrComponentInfo componentInfo = manager.activeComponentTracker.activeComponentInfo;
      // With no active component info, appName is null and nothing is launched.
      ComponentName appName = componentInfo != null ? componentInfo.component : null;

      // The class name is matched as a literal string on top of the VR Core package check.
      if (manager.isDaydreamReady() && appName != null && VrCoreUtils.isVrCoreComponent(appName)
          && "com.google.vr.vrcore.daydream.MetaworldActivity".equals(appName.getClassName())) {
        // The Metaworld activity is in front while the screen turns off.
        manager.launchHomeLauncher();
      }
    }
  }
}
