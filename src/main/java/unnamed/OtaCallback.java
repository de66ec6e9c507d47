package unnamed;

/**
 * Receives start, progress, data, finish and cancel events during an OTA transfer.
 */
public interface OtaCallback {
    void onStarted();
    void onProgress(int percentComplete);
    void onProgressDetail(int percentComplete, int detailCode);
    void onDataReceived(byte[] data);
    void onFinished();
    void onCancelled();
}
