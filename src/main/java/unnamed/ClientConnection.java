/*
 * Manages one service binding to a client component: bind, unbind and delayed rebind. The bound
 * flag guards against a double bind or a double unbind. The connected and listener fields are
 * written by the ServiceConnectionHandler callbacks and read when the shared handler processes
 * messages. Rebind attempts are posted to that handler as message 6, with this connection as the
 * message object, so hasMessages and removeMessages act on this connection's pending retry only.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;

public final class ClientConnection {
  public final Context context;
  public final ComponentName componentName;
  public final Handler handler;
  private final boolean highPriority;
  public final CompositorKeepalive keepalive;

  public volatile boolean connected;
  private boolean bound;
  private final ServiceConnection connection = new ServiceConnectionHandler(this);

  public volatile VrClientListener listener;
  public boolean subscribed;

  public ClientConnection(Context context, ComponentName componentName, Handler handler,
                          boolean highPriority, CompositorKeepalive keepalive) {
    this.context = context;
    this.componentName = componentName;
    this.handler = handler;
    this.highPriority = highPriority;
    this.keepalive = keepalive;
  }

  /**
   * If already bound, returns true without binding again. Otherwise returns the result of
   * bindService, which the caller uses to decide whether to schedule a rebind. When a keepalive is
   * present, the system is first asked to bind the compositor keepalive service.
   */
  public final boolean bind() {
    if (this.bound) {
      String _className = String.valueOf(componentName);
      StringBuilder builder = new StringBuilder(38 + String.valueOf(_className).length());
      builder.append("Already bound, spurious bind call for ").append(_className);
      String _message = builder.toString();

      Log.w("ClientListenersManager", _message);
      return true;
    }
    if (keepalive != null) {
      Log.i("CompositorKeepalive", "Hint to system to bind compositor keepalive service.");

      Context compositorContext = keepalive.context;
      ComponentName keepaliveComponent = Consts.VR_COMPOSITOR_KEEPALIVE_SERVICE_COMPONENT_NAME;
      VrManagerHelper.setAndBindVrCompositor(compositorContext, keepaliveComponent);
    }
    Intent intent = new Intent();
    intent = intent.setComponent(this.componentName);

    // High-priority clients are bound with the extra importance flag.
    int connectionFlag = 1;
    // 1 is Context.BIND_AUTO_CREATE; 65 adds BIND_IMPORTANT (64) to it.
    if (this.highPriority) connectionFlag = 65;

    // The flag is set whatever bindService returns, so a later unbind still calls unbindService
    // for this connection.
    bound = true;

    return context.bindService(intent, connection, connectionFlag);
  }

  /**
   * Unbinding when not bound only logs a warning. Removing any pending message 6 for this
   * connection stops a queued retry from binding again after the unbind.
   */
  public final void unbind() {
    int rebindMessage = 6;
    if (!bound) {
      String connectionName = String.valueOf(componentName);
      StringBuilder builder = new StringBuilder(42 + String.valueOf(connectionName).length());
      builder.append("Already unbound, spurious unbind call for ").append(connectionName);
      String message = builder.toString();
      Log.w("ClientListenersManager", message);
    } else {
      this.bound = false;
      Handler handleRef = handler;
      handleRef.removeMessages(rebindMessage, this);
      context.unbindService(connection);
    }
  }

  /**
   * Posts at most one retry (message 6) per connection, delivered 2000 ms later. A call while a
   * retry is already pending does nothing.
   */
  public final void scheduleRebind() {
    int messageInt = 6;
    Handler handlerRef = handler;
    boolean hasMessages = handlerRef.hasMessages(messageInt, this);
    if (!hasMessages) {
      Handler leakedHandler = this.handler;
      ClientConnection connection = this;
      Message message = Message.obtain(leakedHandler, messageInt, connection);
      long delayMillis = 2000L;
      leakedHandler.sendMessageDelayed(message, delayMillis);
    }
  }
}
