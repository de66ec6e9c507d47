/*
 * Callback interface taking an integer code and, separately, a float fraction.
 */
package unnamed;

public interface FirmwareListener {
    void onCode(int code);
    void onFraction(float value);
}
