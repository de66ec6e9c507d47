package unnamed;

/**
 * Callbacks for SUOTA progress, connection state changes and operation completion.
 */
public interface SuotaCallback {
    void onProgress(float f);

    void onStateChanged(int i);

    /**
     * Both completion methods get 0 when the queue runs out; otherwise they get the abort status.
     */
    void onUpdateComplete(int i);

    void onRebootComplete(int i);
}
