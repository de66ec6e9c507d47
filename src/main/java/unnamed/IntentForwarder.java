/*
 * Adapts a BroadcastReceiver to IntentActionHandler, handing each received intent and its action
 * to the wrapped handler; the context argument is dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentForwarder extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    this.intentHandler.onIntentAction(intent.getAction(), intent);
  }

  public IntentForwarder(IntentActionHandler intentHandler) {
    this.intentHandler = intentHandler;
  }

  final IntentActionHandler intentHandler;

}
