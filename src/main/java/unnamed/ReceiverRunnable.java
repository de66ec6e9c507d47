package unnamed;

final class ReceiverRunnable implements Runnable {

  private final SignalMonitor monitor;

  public ReceiverRunnable(SignalMonitor monitor) {
    this.monitor = monitor;
  }

  /**
   * Used as the progress completion. Unlike a broadcast, it toggles mute on the source before publishing
   * again.
   */
  @Override
  public final void run() {
    SignalMonitor monitor = this.monitor;
    monitor.source.toggleMute();
    monitor.publishLevel();
  }
}
