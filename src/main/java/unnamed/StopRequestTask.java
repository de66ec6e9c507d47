package unnamed;

/**
 * Posted by BleScanner 4 seconds after a scan starts; it triggers onStopRequested.
 */
final class StopRequestTask implements Runnable {
  private BleScanner scanner;
  
  StopRequestTask(BleScanner scanner) {
    this.scanner = scanner;
  }
  
  @Override
  public final void run() {
    this.scanner.onStopRequested();
  }
}
