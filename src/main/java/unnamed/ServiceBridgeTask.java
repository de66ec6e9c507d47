/*
 * Runnable that holds a ServiceBridge and calls its a() method when run.
 */
package unnamed;

import com.google.vr.internal.controller.ServiceBridge;

public final class ServiceBridgeTask implements Runnable {
  private ServiceBridge bridge;

  public ServiceBridgeTask(ServiceBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    this.bridge.a();
  }
}
