/*
 * Runnable that KeepAliveService posts after its last unbind so that the service stops itself.
 */
package unnamed;

final class StopServiceTask implements Runnable {
  private KeepAliveService service;

  StopServiceTask(unnamed.KeepAliveService keepAliveService) {
    this.service = keepAliveService;
  }

  @Override
  public final void run() {
    this.service.stopSelf();
  }
}
