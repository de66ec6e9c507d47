/*
 * Mutable snapshot holding a two-float touch position, flags for touching, click, app, home and
 * volume buttons, and a timestamp.
 */
package unnamed;

public final class TouchpadState {
    public final float[] touchPosition;
    public boolean touching;
    public boolean clickDown;
    public boolean appButtonDown;
    public boolean homeButtonDown;
    public boolean volumeDown;
    public double timestamp;

    public TouchpadState() {
        this.touchPosition = new float[2];
    }
}
