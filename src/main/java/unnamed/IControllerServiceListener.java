package unnamed;

import android.os.IInterface;

/**
 * Event sink; ControllerServiceListenerStub acts only on code 1.
 */
public interface IControllerServiceListener extends IInterface {
  // Notifies the listener of a service event code.
  void notifyEvent(int eventIndex);
}
