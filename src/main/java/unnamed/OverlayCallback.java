package unnamed;

/**
 * Told the system-alert overlay's new UI alpha (0 to 255).
 */
public interface OverlayCallback {
    void setUiAlpha(int alpha);
}
