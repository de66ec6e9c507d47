/*
 * ServiceConnection callbacks for one ClientConnection; they update its state and forward each
 * event to its handler. On connect, it sets connected, wraps the binder as a VrClientListener and
 * posts message 2. On disconnect, it clears those fields, resets the stored system UI pid for the
 * sysui component and counts compositor crashes. It then posts messages 3 and 6, so the manager
 * unsubscribes the client and retries the binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;

final class ServiceConnectionHandler implements ServiceConnection {
  final ClientConnection owner;

  public ServiceConnectionHandler(ClientConnection ownerConnection) {
    owner = ownerConnection;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    String componentNameString = String.valueOf(componentName);
    StringBuilder builder = new StringBuilder(25 + String.valueOf(componentNameString).length());
    builder.append("VrCore:main connected to ").append(componentNameString);
    String logMessage = builder.toString();
    Log.i("ClientListenersManager", logMessage);
    owner.connected = true;
    ClientConnection clientConnection = owner;
    VrClientListener listener;
    if (iBinder != null) {
      // A binder from the same process returns its local VrClientListener directly; otherwise
      // calls go through a VrClientListenerProxy.
      IInterface localInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.base.IVrClientListenerService");
      listener = localInterface instanceof VrClientListener
              ? (VrClientListener) localInterface
              : new VrClientListenerProxy(iBinder);
    } else {
      // A null binder leaves listener null, and ClientListenersManager then skips subscribing this
      // client.
      listener = null;
    }
    clientConnection.listener = listener;
    ClientConnection ownerConnection = owner;
    // connected and listener are written before the message is posted, so the handler thread sees
    // them when it handles message 2.
    Message message = Message.obtain(ownerConnection.handler, 2, ownerConnection);
    message.sendToTarget();
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    String componentNameString = String.valueOf(componentName);
    StringBuilder builder = new StringBuilder(30 + String.valueOf(componentNameString).length());
    builder.append("VrCore:main disconnected from ").append(componentNameString);
    String logMessage = builder.toString();
    Log.i("ClientListenersManager", logMessage);
    owner.connected = false;
    owner.listener = null;
    ClientConnection clientConnection = owner;
    // Only a disconnect from the sysui service resets the stored system UI pid.
    ComponentName sysUiComponent = Consts.VR_SYSUI_SERVICE_COMPONENT_NAME;
    componentName = clientConnection.componentName;
    if (componentName.equals(sysUiComponent)) {
      VrSettings vrSettings = new VrSettings(clientConnection.context);
      vrSettings.setSysUiPid(-1);
    }
    CompositorKeepalive keepalive = owner.keepalive;
    if (keepalive != null) {
      long nowMillis = SystemClock.uptimeMillis();
      // The window is measured from the previous crash. Example: crashes at 0, 20, 50 and 70 s
      // count 1 to 4, and the fourth exceeds 3. A crash 61 s after the previous one resets the
      // count to 0 before adding 1.
      long timeSinceLastCrash = nowMillis - keepalive.lastCrashTimeMillis;
      long crashWindowMillis = 60000;
      // Crashes more than a minute apart restart the count.
      if (timeSinceLastCrash > crashWindowMillis) {
        keepalive.crashCount = 0;
      }
      keepalive.lastCrashTimeMillis = nowMillis;
      keepalive.crashCount += 1;
      int crashCount = keepalive.crashCount;
      StringBuilder stringBuilder = new StringBuilder(51);
      stringBuilder.append("Compositor crashed, crash count is now: ").append(crashCount);
      Log.i("CompositorKeepalive", stringBuilder.toString());
      // When isBootVr is set, the count keeps growing and the normal path continues. Otherwise the
      // compositor binding is cleared with a null component, and the exception leaves this method
      // before messages 3 and 6 are posted.
      if (keepalive.crashCount > 3) {
        boolean bootVr = DaydreamHelper.isBootVr;
        if (!bootVr) {
          Context currentContext = keepalive.context;
          ComponentName vrCompositorService = null;
          VrManagerHelper.setAndBindVrCompositor(currentContext, vrCompositorService);
          String highPriorityCrash = "VrCore Compositor crashing repeatedly, bring down VrCore main process.";
          throw new IllegalStateException(highPriorityCrash);
        }
      }
    }
    ClientConnection ownerConnection = owner;
    Handler ownerHandler = ownerConnection.handler;
    // Message 3 is queued before message 6, so the client is unsubscribed before the retry check,
    // which acts only while the client is still disconnected.
    Message message = Message.obtain(ownerHandler, 3, ownerConnection);
    message.sendToTarget();
    message = Message.obtain(ownerHandler, 6, ownerConnection);
    message.sendToTarget();
  }
}
