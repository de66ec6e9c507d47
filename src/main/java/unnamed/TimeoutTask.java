package unnamed;

/**
 * Posted by BleScanner 10 seconds after a scan starts; it ends the scan through onFullTimeout.
 */
final class TimeoutTask implements Runnable {
  private BleScanner scanner;
  
  TimeoutTask(BleScanner scanner) {
    this.scanner = scanner;
  }
  
  @Override
  public final void run() {
    this.scanner.onFullTimeout();
  }
}
