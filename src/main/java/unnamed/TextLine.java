/*
 * Holds one line of atlas text, its measured and then placed bounds, and whether the text was
 * truncated to fit.
 */
package unnamed;

import android.graphics.Rect;

final class TextLine {
    Rect bounds;
    boolean truncated;
    String text;

    public TextLine(String text) {
        this.text = text;
        bounds = new Rect();
        truncated = false;
    }
}
