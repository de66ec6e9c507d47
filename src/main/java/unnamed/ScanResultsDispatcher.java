/*
 * Runnable that passes a batch of BLE scan results to the ControllerScanner held by its
 * ScanCallbackForwarder. It calls handleScanResult once per result, in list order, and does
 * nothing for a null or empty list.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.List;

final class ScanResultsDispatcher implements Runnable {
  final ScanCallbackForwarder owner;
  final List results;

  public ScanResultsDispatcher(ScanCallbackForwarder scanCallbackForwarder, List results) {
    this.owner = scanCallbackForwarder;
    this.results = results;
  }

  @Override
  public final void run() {
    ControllerScanner scanner = this.owner.controller;
    List<ScanResult> bleScanResults = this.results;

    if (bleScanResults != null && !bleScanResults.isEmpty()) {
      for (ScanResult result : bleScanResults) {
        scanner.handleScanResult(result);
      }
    }
  }
}
