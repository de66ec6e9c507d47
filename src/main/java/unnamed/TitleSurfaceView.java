/*
 * GL surface that shows a title and subtitle as one textured quad. The constructor draws both
 * strings into a bitmap sized from dimension resources, with the title on top and the subtitle
 * below in a different default typeface style. It then hands the bitmap to a GvrRenderer, places
 * the quad with a model matrix and requests a single frame in on-demand mode. The strings are
 * final fields and are laid out once.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.text.TextPaint;

@TargetApi(24)
public final class TitleSurfaceView extends GLSurfaceView {
    private final Context context;
    public final GvrRenderer renderer;
    private final String title;
    private final String subtitle;

    public TitleSurfaceView(Context context, String title, String subtitle) {
        super(context);
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.setEGLContextClientVersion(2);
        this.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        this.renderer = new GvrRenderer(context);
        Resources resources = this.context.getResources();
        int bitmapWidth = resources.getDimensionPixelSize(AnimatorConfig.overlayTextWidth);
        int bitmapHeight = resources.getDimensionPixelSize(AnimatorConfig.overlayTextHeight);
        Bitmap bitmap = CompatUtils.createBitmap(bitmapWidth, bitmapHeight);
        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = CompatUtils.createTextPaint();
        paint.setColor(resources.getColor(ColorIds.overlayTextColor));
        paint.setTypeface(Typeface.defaultFromStyle(1));
        paint.setTextSize(resources.getDimension(AnimatorConfig.overlayTextSize));
        // The title box spans the full bitmap width, from the top down to the title height.
        RectF bounds = new RectF(0.0F, 0.0F, (float) bitmapWidth, (float) resources.getDimensionPixelSize(AnimatorConfig.overlayTitleHeight));
        CompatUtils.drawLayout(canvas, CompatUtils.createStaticLayout(paint, this.title, bounds), bounds);
        paint.setTypeface(Typeface.defaultFromStyle(0));
        // The subtitle goes below the title, separated by the spacing.
        bounds.set(0.0F, (float) (resources.getDimensionPixelSize(AnimatorConfig.overlayTitleHeight) + resources.getDimensionPixelSize(AnimatorConfig.overlayTitleSpacing)),
                (float) bitmapWidth, (float) resources.getDimensionPixelSize(AnimatorConfig.overlaySubtitleBottom));
        CompatUtils.drawLayout(canvas, CompatUtils.createStaticLayout(paint, this.subtitle, bounds), bounds);
        this.renderer.setPendingBitmap(bitmap);
        float[] modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        // Keeps the bitmap's aspect ratio on the quad.
        Matrix.scaleM(modelMatrix, 0, (float) bitmapWidth / bitmapHeight * 0.35F, 0.35F, 1.0F);
        // translateM applies in the already scaled space, so the 0.5 upward shift becomes 0.175.
        // The -2 in z is unchanged, because z is scaled by 1.
        Matrix.translateM(modelMatrix, 0, 0.0F, 0.5F, -2.0F);
        this.renderer.setModelMatrix(modelMatrix);
        // The EGL settings above must come before setRenderer, as GLSurfaceView requires. In
        // render mode 0 the single request draws the text once.
        super.setRenderer(this.renderer);
        super.setRenderMode(0);
        super.requestRender();
    }
}
