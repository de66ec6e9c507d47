/*
 * Callback that receives a fade's mode, duration in milliseconds and color.
 */
package unnamed;

public interface FadeListener {
    void onFadeChanged(int i, long j, int i2);
}
