/*
 * Runnable that removes a listener from the capture service's registry and unlinks its death link;
 * an absent listener has no effect.
 */
package unnamed;

public final class UnregisterListenerTask implements Runnable {
  public UnregisterListenerTask(CaptureServiceStub owner,
      CaptureListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    container.service.listenerRegistry.removeListener(listener);
  }

  private final CaptureServiceStub owner;
  private final CaptureListener listener;
}
