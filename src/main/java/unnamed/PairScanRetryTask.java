/*
 * Counts one more retry on the pair helper before asking it again to make Bluetooth ready, so that
 * call already sees the new count.
 */
package unnamed;

final class PairScanRetryTask implements Runnable {
    private final ControllerPairHelper pairHelper;

    public PairScanRetryTask(ControllerPairHelper pairHelper) {
        this.pairHelper = pairHelper;
    }

    @Override
    public final void run() {
        ControllerPairHelper pairHelper = this.pairHelper;
        pairHelper.retryCount = pairHelper.retryCount + 1;
        this.pairHelper.ensureBluetoothReady();
    }
}
