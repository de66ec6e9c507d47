/*
 * Main-looper callback for CastSessionClient. Message 1 applies the status in arg1 and obj, and
 * message 2 hands the display list in obj to dispatchDisplays. Message 3 gives each pending
 * listener the current status. Other codes return false, so the Handler treats them as unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class CastSessionHandler implements Handler.Callback {
  private final CastSessionClient session;

  public CastSessionHandler(CastSessionClient castSessionClient) {
    this.session = castSessionClient;
  }

  @Override
  public final boolean handleMessage(Message message) {
    boolean z = true;
    CastSessionListener2[] toArray;
    CastSessionListener2[] obj;
    int length;
    int i;
    CastSessionClient session = this.session;
    switch (message.what) {
      case 1:
        session.setStatus(message.arg1, (String) message.obj);
        break;
      case 2:
        session.dispatchDisplays((List) message.obj);
        break;
      case 3:
        // The pending set is snapshotted and cleared before notifying, so a listener added during
        // notification stays queued for its own message 3.
        if (!session.pendingListeners.isEmpty()) {
          ListenerSet listenerSet = session.pendingListeners;
          obj = new CastSessionListener2[listenerSet.size];
          toArray = listenerSet.toArray(obj);
          session.pendingListeners.clear();
          length = toArray.length;
          i = 0;
          while (i < length) {
            CastSessionListener2 next = toArray[i];
            session.notifyListener(next);
            i++;
          }
        }
        break;
      default:
        z = false;
        break;
    }
    return z;
  }
}
