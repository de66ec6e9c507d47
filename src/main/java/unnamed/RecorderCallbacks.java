package unnamed;

/** What CaptureClient tells the recorder about the capture service. */
public interface RecorderCallbacks {
    void onCaptureEnded();

    void onCaptureFailed();
}
