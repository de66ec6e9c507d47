/*
 * Draws the scanning overlay that sits over the camera preview. onDraw reads the public dimmed and
 * highlighted flags on every pass. When highlighted, the whole view gets a half-transparent white
 * wash. Otherwise it draws four white corner brackets around a centred square, over a dark scrim
 * unless dimmed is set.
 */
package com.google.vr.libraries.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraOverlayUI$CameraOverlayView extends View {
  /**
   * One Paint is reused for every rectangle, so its colour and alpha are set again before each
   * group of draws.
   */
  private Paint paint = new Paint();
  public boolean dimmed;
  public boolean highlighted;

  @Override protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (highlighted) {
      paint.setColor(Color.WHITE);
      paint.setAlpha(128);
      canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    } else {
      int width = getWidth();
      int height = getHeight();
      // The target square's side is 47.5% of the shorter side. For 1080x1920 the side is 513, left
      // is 283, right is 797, top is 703 and bottom is 1217.
      int boxSize = (int) ((float) Math.min(width, height) * 0.475f);
      int left = (int) ((float) (width - boxSize) / 2.0f);
      // right and bottom are mirrored from left and top rather than added to boxSize, so the
      // brackets stay symmetric after truncation.
      int right = (int) ((float) (width - left));
      int top = (int) ((float) (height - boxSize) / 2.0f);
      int bottom = (int) ((float) (height - top));
      // Each bracket arm is 3dp thick and 10dp long. At density 2.0 that is 6px and 20px.
      int strokeWidth = (int) (3 * getResources().getDisplayMetrics().density);
      int strokeExtent = (int) (10 * getResources().getDisplayMetrics().density);
      // When dimmed is true the 175/255 black scrim is skipped, so the preview shows through
      // unshaded behind the brackets.
      if (!dimmed) {
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        canvas.drawRect(0, 0, width, height, paint);
      }
      paint.setColor(Color.WHITE);
      paint.setAlpha(255);
      // Top-left corner.
      canvas.drawRect(left, top, left + strokeExtent, top + strokeWidth, paint);
      // Each corner is two rectangles. The vertical arm starts below the horizontal one, so the
      // two never overlap at the corner.
      canvas.drawRect(left, top + strokeWidth, left + strokeWidth, top + strokeExtent, paint);
      // Top-right corner.
      canvas.drawRect(right - strokeExtent, top, right, top + strokeWidth, paint);
      canvas.drawRect(right - strokeWidth, top + strokeWidth, right, top + strokeExtent, paint);
      // Bottom-left corner.
      canvas.drawRect(left, bottom - strokeWidth, left + strokeExtent, bottom, paint);
      canvas.drawRect(left, bottom - strokeExtent, left + strokeWidth, bottom - strokeWidth, paint);
      // Bottom-right corner.
      canvas.drawRect(right - strokeExtent, bottom - strokeWidth, right, bottom, paint);
      canvas.drawRect(right - strokeWidth, bottom - strokeExtent, right, bottom - strokeWidth, paint);
    }
  }

  public CameraOverlayUI$CameraOverlayView(Context context) {
    super(context);
  }

  public CameraOverlayUI$CameraOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraOverlayUI$CameraOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
