/*
 * Renderer whose model matrix shrinks the notification card to 0.35 units tall, with width scaled
 * by the card's aspect ratio, then moves it up and back along negative z.
 */
package unnamed;

import android.content.Context;
import android.opengl.Matrix;

public final class NotificationTransform extends GvrRenderer
{
    public NotificationTransform(final Context context) {
        super(context);
        final float width = (float)context.getResources().getDimensionPixelSize(AnimatorRes.dimenWidth);
        final float height = (float)context.getResources().getDimensionPixelSize(AnimatorRes.dimenHeight);
        final float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        // For example, a 400 by 200 card gets an x scale of 0.35 times 2, giving 0.7.
        Matrix.scaleM(matrix, 0, 0.35f * (width / height), 0.35f, 1.0f);
        // translateM multiplies after the scale, so offsets are in scaled units: y 0.5 moves
        // 0.175, and z -2 moves the full 2 since z is unscaled.
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, -2.0f);
        this.setModelMatrix(matrix);
    }
}
