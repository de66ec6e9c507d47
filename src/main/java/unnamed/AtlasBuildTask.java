package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.vr.internal.lullaby.keyboard.TextureAtlas;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Packs all lines into one power-of-two bitmap, in rows at most 1024 pixels wide, and delivers it
 * through the native callback.
 */
public final class AtlasBuildTask extends AsyncTask<Void, Void, Void> {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public AtlasResultCallback callback;
    private final String[] texts;
    private final String[] secondaryTexts;
    private final int textSize;
    private final int secondaryTextSize;
    private final int gap;
    private final int maxWidth;
    private final int halfWidth;
    private final int maxLines;
    private int maxLineHeight = 0;
    private int rowHeight = 0;
    private int maxAscent = 0;
    private int maxRowWidth = 0;
    private int cursorX = 0;
    private int rowIndex = 0;
    private final int requestId;

    public AtlasBuildTask(
            int requestId, String[] texts, String[] secondaryTexts, int textSize,
            int maxWidth, int maxLines) {
        this.requestId = requestId;
        this.texts = texts;
        this.secondaryTexts = secondaryTexts;
        this.textSize = textSize;
        this.maxLines = maxLines;
        // Example: textSize 40 gives a gap of 12 and a secondary size of 30.
        gap = (int) (textSize * 0.3f);
        secondaryTextSize = (int) (textSize * 0.75f);
        // Clamped to 1024, the same limit used to wrap rows below.
        this.maxWidth = maxWidth > 1024 ? 1024 : maxWidth;
        // The secondary text may take at most half the width. Example: 1024 gives 512.
        halfWidth = (int) (this.maxWidth * 0.5f);
        cancelled.set(false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (cancelled.get()) {
            return null;
        }
        // Texts beyond maxLines are dropped. A non-null secondaryTexts must hold at least
        // numOfLines entries.
        final int numOfLines = Math.min(maxLines, texts.length);
        final TextLine[] mainLines = new TextLine[numOfLines];
        final TextLine[] secondaryLines = (secondaryTexts != null) ? new TextLine[numOfLines] : null;
        // Pass 1: determine the space we need for each line of text.
        final Paint mainPaint = createPaint(textSize, Color.WHITE);
        final Paint secondaryPaint = (secondaryTexts != null) ?
                createPaint(secondaryTextSize, Color.LTGRAY) : null;
        for (int i = 0; i < numOfLines; ++i) {
            if (cancelled.get()) {
                return null;
            }
            // Create the line and, if present, its secondary text.
            TextLine mainLine = new TextLine(texts[i]);
            TextLine secondaryLine = (secondaryTexts == null || TextUtils.isEmpty(secondaryTexts[i]))
                    ? null : new TextLine(secondaryTexts[i]);
            mainLines[i] = mainLine;
            // Measure space required for drawing; the secondary text and its gap come off the
            // width left for the main text.
            int availableWidth = maxWidth;
            int nextWidth = 0;
            if (secondaryLine != null) {
                nextWidth = measureLine(secondaryPaint, halfWidth, secondaryLine) + gap;
                availableWidth -= nextWidth;
            }
            int initialWidth = measureLine(mainPaint, availableWidth, mainLine);
            // When the text lies wholly above the baseline, its height is just the ascent.
            if (mainLine.bounds.bottom < 0) {
                maxLineHeight = Math.max(maxLineHeight, -mainLine.bounds.top);
            } else {
                maxLineHeight = Math.max(maxLineHeight, mainLine.bounds.bottom - mainLine.bounds.top);
            }
            maxAscent = Math.max(maxAscent, -mainLine.bounds.top);
            // Determine the bounds for each text line.
            if (cursorX + initialWidth + nextWidth > 1024) {
                cursorX = 0;
                ++rowIndex;
            }
            // Set the atlas rows as y axis; the bottom keeps the measured left offset until the
            // line is drawn.
            int xOffset = cursorX;
            // top holds the row index, not pixels. drawLine multiplies it by rowHeight.
            int yOffset = rowIndex;
            mainLine.bounds = new Rect(
                    xOffset ,
                    yOffset ,
                    xOffset + initialWidth,
                    mainLine.bounds.left);
            if (secondaryLine != null) {
                secondaryLine.bounds = new Rect(xOffset + initialWidth + gap,
                        yOffset ,
                        xOffset + initialWidth + nextWidth,
                        secondaryLine.bounds.left);
            }
            cursorX += initialWidth + nextWidth;
            maxRowWidth = Math.max(cursorX, maxRowWidth);
            if (secondaryLines != null) {
                secondaryLines[i] = secondaryLine;
            }
        }
        // Every row uses the tallest line's height. Example: rows 0 to 2 at 50 pixels give 150, so
        // the bitmap height is 256.
        rowHeight = maxLineHeight;
        int bmHeight = nextPowerOfTwo((rowIndex + 1) * rowHeight);
        // Create the atlas bitmap.
        final TextureAtlas atlas = new TextureAtlas();
        // Both dimensions are rounded up to powers of two.
        atlas.bitmap = Bitmap.createBitmap(nextPowerOfTwo(maxRowWidth), bmHeight,
                Bitmap.Config.ARGB_8888);
        // Add text to the canvas.
        final Canvas atlasCanvas = new Canvas(atlas.bitmap);
        for (int i = 0; i < numOfLines; i++) {
            if (cancelled.get()) {
                return null;
            }
            drawLine(mainPaint, textSize, atlasCanvas, mainLines[i]);
            if (secondaryLines != null && secondaryLines[i] != null) {
                drawLine(secondaryPaint, secondaryTextSize, atlasCanvas, secondaryLines[i]);
                // The reported bound covers the main text and its secondary text together.
                mainLines[i].bounds.union(secondaryLines[i].bounds);
            }
            atlas.bounds.add(new Rect(mainLines[i].bounds));
        }
        // Return the result if it's still valid.
        if (!cancelled.get() && callback != null) {
            NativeCallbackRef ref = (NativeCallbackRef) callback;
            TextureAtlas.nativeOnResult(ref.nativeContext, ref.nativeCallback, requestId, atlas);
            TextureAtlas.backend.remove(requestId);
        }
        return null;
    }

    /**
     * Converts the row index to a pixel top in place. Call it only once per TextLine.
     */
    private void drawLine(
            Paint paint, int textSize, Canvas canvas, TextLine textLine) {
        final Rect bounds = textLine.bounds;
        // The bottom holds the measured left offset of the text.
        final int y = bounds.bottom;
        bounds.top = bounds.top * rowHeight;
        bounds.bottom = bounds.top + maxLineHeight;

        canvas.save();
        canvas.clipRect(bounds);
        if (textLine.truncated) {
            // Fades the last `length` pixels before the clipped right edge. Example: maxWidth 1024
            // and textSize 40 give min(256, 80) = 80.
            final int offsetX = bounds.right;
            final int length = Math.min(maxWidth >> 2, textSize + textSize);
            paint.setShader(new LinearGradient(offsetX - length, bounds.centerY(), offsetX,
                    bounds.centerY(), TextureAtlas.gradientColors, TextureAtlas.gradientStops,
                    Shader.TileMode.CLAMP));
        }
        // Subtracting the measured left offset puts the ink at bounds.left. The shared maxAscent
        // baseline aligns all lines in a row.
        canvas.drawText(textLine.text, bounds.left - y, bounds.top + maxAscent, paint);
        // The paint is shared by all lines, so the fade must not carry over to the next one.
        paint.setShader(null);
        canvas.restore();
    }

    private static Paint createPaint(int textSize, int color) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Truncated text keeps one extra character, which is drawn past the clip under the fade. The
     * returned width never exceeds maxWidth.
     */
    private static final int measureLine(Paint paint, int maxWidth, TextLine textLine) {
        // Measure text in the given area. If there is not enough room to fit the entire and the
        // text needs to be truncated then add one character to the returned index for the
        // placement of the opacity mask.
        String text = textLine.text;
        // Counts the characters that fit within maxWidth, measuring forward.
        int end = paint.breakText(text, true, maxWidth, null);
        if (end < text.length()) {
            textLine.truncated = true;
            // Adjust the end position past the last character.
            end = end + 1;
        }
        textLine.text = text.substring(0, end);
        paint.getTextBounds(textLine.text, 0, end, textLine.bounds);
        // The width of the text to be rendered.
        return textLine.bounds.width() > maxWidth ? maxWidth : textLine.bounds.width();
    }

    /**
     * Smallest power of two that is at least bitmapSize, never below 2. Example: 300 gives 512,
     * and 0 gives 2.
     */
    private static int nextPowerOfTwo(int bitmapSize) {
        int power = 2;
        while (bitmapSize > power) {
            power *= 2;
        }
        return power;
    }
}
