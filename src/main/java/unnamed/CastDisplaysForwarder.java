/*
 * Posts a display list from the cast service as message 2 to the session's main-looper handler,
 * which passes it to dispatchDisplays; a null list is sent as an empty list.
 */
package unnamed;

import android.os.Message;

import java.util.Collections;
import java.util.List;

final class CastDisplaysForwarder extends CastDeviceListListener {
  final CastSessionClient session;

  public CastDisplaysForwarder(CastSessionClient castSessionClient) {
    this.session = castSessionClient;
  }

  @Override
  public final void onDisplaysReceived(List list) {
    if (list == null) {
      list = Collections.emptyList();
    }
    Message.obtain(this.session.handler, 2, list).sendToTarget();
  }
}
