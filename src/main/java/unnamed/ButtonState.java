/*
 * Mutable holder for a single int of button flags.
 */
package unnamed;

public final class ButtonState {
    public int flags;

    public ButtonState() {
    }
}
