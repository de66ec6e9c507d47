/*
 * Client for the vrcore cast service that keeps the last status code and text and relays them to
 * CastSessionListener2 listeners and to one-shot display callbacks. Service callbacks come in
 * through CastStatusForwarder and CastDisplaysForwarder, which post to a main-looper handler.
 * CastSessionHandler then runs setStatus, dispatchDisplays or the pending-listener drain, so
 * listener state changes happen on the main thread. Binding happens only once bindRequested is
 * true and a listener is added or displays are requested.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CastSessionClient {
  public static final ComponentName VR_DASHBOARD_COMPONENT =
      Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME;
  /**
   * Null until the service connects, and null again after unbind or disconnect.
   */
  public CastSessionManager2 castService;
  public String statusText;
  /**
   * bind does nothing until some caller sets this to true.
   */
  public boolean bindRequested;
  /**
   * True from the bindService attempt until unbind, so bind is not repeated while a connection is
   * pending or live.
   */
  private boolean bound;
  public final ListenerSet sessionListeners;
  /**
   * Listeners that have been added but not yet told the current status; message 3 drains this set.
   */
  public final ListenerSet pendingListeners;
  /**
   * Callbacks waiting for one display list; dispatchDisplays empties the set, so each registration
   * gets at most one list.
   */
  public final ListenerSet displayListeners;
  /**
   * 0 at start, which notifies no one; 1 is disconnected, 2 connecting and 3 connected.
   */
  public int status;
  private final ContextHolder3 host;
  public final Handler handler;
  public final CastSessionListener2 listener;
  private final DisplayListCallback displayCallback;
  private final ServiceConnection serviceConnection;

  public CastSessionClient(ContextHolder3 host2) {
    this.sessionListeners = new ListenerSet();
    this.pendingListeners = new ListenerSet();
    this.displayListeners = new ListenerSet();
    this.status = 0;
    this.host = host2;
    // Messages posted from binder threads are handled by CastSessionHandler on the main thread.
    this.handler = new Handler(Looper.getMainLooper(), new CastSessionHandler(this));
    this.listener = new CastStatusForwarder(this);
    this.displayCallback = new CastDisplaysForwarder(this);
    this.serviceConnection = new CastServiceConnection3(this);
  }

  /**
   * Only a listener that add reports as new is queued; it learns the current status through
   * message 3, not inline.
   */
  public final void addListener(CastSessionListener2 listener) {
    bind();
    if (this.sessionListeners.add(listener)) {
      this.pendingListeners.add(listener);
      this.handler.sendEmptyMessage(3);
    }
  }

  /**
   * Status code goes in arg1 and text in obj, so setStatus runs later on the handler's thread.
   */
  public final void postStatus(int i, String str) {
    Message obtain = Message.obtain(this.handler, 1, str);
    obtain.arg1 = i;
    obtain.sendToTarget();
  }

  public final void removeDisplayListener(DisplayListCallback displayListenerCallback) {
    this.displayListeners.remove(displayListenerCallback);
  }

  public final void bind() {
    if (this.bindRequested && !this.bound) {
      this.bound = true;
      // Flag 1 is Context.BIND_AUTO_CREATE; when bindService returns false, unbind resets bound so
      // a later bind can retry.
      if (!this.host.context.bindService(
          new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE")
              .setPackage("com.google.vr.vrcore"),
          this.serviceConnection,
          1)) {
        unbind();
      }
    }
  }

  public final void unbind() {
    if (this.castService != null) {
      try {
        this.castService.unregisterListener(VR_DASHBOARD_COMPONENT);
      } catch (RemoteException e) {
        Log.e("CastSessionClient", "Exception while unregistering cast listener", e);
      }
      this.castService = null;
    }
    if (this.bound) {
      this.host.context.unbindService(this.serviceConnection);
    }
    this.bound = false;
  }

  public final void setStatus(int i, String str) {
    // The same code and text is a no-op; Objects.equals handles null text, so posting status 1
    // with null twice notifies only once.
    if (this.status != i || !Objects.equals(this.statusText, str)) {
      this.status = i;
      this.statusText = str;
      // The pending queue and message 3 are dropped because the loop below gives every listener,
      // pending ones included, the new status.
      this.pendingListeners.clear();
      this.handler.removeMessages(3);
      if (!this.sessionListeners.isEmpty()) {
        ListenerSet listenerSet = this.sessionListeners;
        // The loop walks a snapshot array, so changes to the set during notification don't affect
        // this pass.
        for (CastSessionListener2 notifyListener :
            listenerSet.toArray(new CastSessionListener2[listenerSet.size])) {
          notifyListener(notifyListener);
        }
      }
    }
  }

  public final void dispatchDisplays(List list) {
    if (!this.displayListeners.isEmpty()) {
      ListenerSet listenerSet = this.displayListeners;
      DisplayListCallback[] displayListenerArr =
          listenerSet.toArray(new DisplayListCallback[listenerSet.size]);
      // The set is cleared before calling out, so each callback gets one list per registration and
      // one that registers again waits for the next dispatch.
      this.displayListeners.clear();
      int length = displayListenerArr.length;
      for (int i = 0; i < length; i++) {
        DisplayListCallback displayListenerCallback = displayListenerArr[i];
        try {
          displayListenerCallback.onDisplaysReceived(list);
        } catch (RemoteException e) {
          // A RemoteException from one callback is rethrown unchecked, and the rest of the
          // snapshot is not called.
          throw new RuntimeException(e);
        }
      }
    }
  }

  public final void notifyListener(CastSessionListener2 castSessionListener) {
    try {
      // Status 0 or any unknown code notifies nothing.
      switch (this.status) {
        case 1:
          castSessionListener.onDisconnected();
          return;
        case 2:
          castSessionListener.onConnecting(this.statusText);
          return;
        case 3:
          castSessionListener.onConnected(this.statusText);
          return;
        default:
          return;
      }
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  public final void removeListener(CastSessionListener2 castSessionListener) {
    this.sessionListeners.remove(castSessionListener);
    this.pendingListeners.remove(castSessionListener);
  }

  /**
   * While unconnected nothing is requested here, and the connection callback asks on connect; a
   * failed request unbinds and gives waiting callbacks an empty list.
   */
  public final void requestDisplays() {
    bind();
    if (this.castService != null) {
      try {
        this.castService.requestDisplays(this.displayCallback);
      } catch (RemoteException e) {
        Log.e("CastSessionClient", "Exception when requesting cast displays", e);
        unbind();
        dispatchDisplays(Collections.emptyList());
      }
    }
  }
}
