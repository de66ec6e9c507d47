/*
 * Receives touch samples and button changes, each stamped with a time in nanoseconds.
 */
package unnamed;

public interface InputEventListener {
    void onTouchEvent(int shakeCount, int touchY, int normalizedX, int normalizedY, long timeNanos);

    void onButtonEvent(int buttonId, boolean pressed, long timeNanos);
}
