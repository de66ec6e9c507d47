/*
 * Checks texture atlas requests and hands valid ones to one shared static request queue, which
 * identifies them by integer id. A rejected request gets id 0, and start and cancel act only on
 * positive ids, so a 0 from create is ignored later. Instances carry the atlas bitmap and one
 * rectangle per cell, which getBounds flattens into a plain int array.
 */
package com.google.vr.internal.lullaby.keyboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeCallbackRef;
import unnamed.AtlasRequestQueue;

public class TextureAtlas {
    // Gradient from opaque white to transparent white.
    public static final int[] gradientColors = new int[] {
        Color.WHITE, Color.argb(0,255,255,255)
    };
    public static final float[] gradientStops = new float[] {
        0.0f, 1.0f
    };

    public static AtlasRequestQueue backend = new AtlasRequestQueue();

    static {
        System.loadLibrary("input_client");
    };

    public static native void nativeOnResult(long context,
                                             long callback,
                                             int opId,
                                             TextureAtlas atlas);

    public Bitmap bitmap;
    public List<Rect> bounds = new ArrayList<Rect>();

    /*
     * Create a new texture atlas request for the given paths and margins.
     */
    public static int create(
        String[] paths, String[] tooltips, int cellSize, int atlasSize, int margin) {
        // Null tooltips are allowed, but a tooltip array must match paths one to one; empty paths
        // or any non-positive margin, atlas or cell size return 0.
        if (paths == null || paths.length == 0
            || (tooltips != null && tooltips.length != paths.length)
            || margin <= 0 || atlasSize <= 0 || cellSize <= 0) {
            // Malformed create request.
            return 0;
        }
        return backend.submit(paths, tooltips, cellSize, atlasSize, margin);
    }

    public static void start(int id, long context, long callback) {
        if (id > 0) {
            backend.start(id, new NativeCallbackRef(context, callback));
        }
    }

    public static void cancel(int id) {
        if (id > 0) {
            // The request is cancelled first and then dropped from the queue.
            backend.cancel(id);
            backend.remove(id);
        }
    }

    // Returns the bounds of the atlas as a flat array.
    public int[] getBounds() {
        // 4 distinct fields left, top, right, bottom per entry.
        int[] flattenedBounds = new int[bounds.size() * 4];
        // With two rectangles the array holds 8 ints; index 4 reads bounds.get(1) into slots 4 to
        // 7.
        for (int index = 0; index < flattenedBounds.length; index += 4) {
            Rect bound = bounds.get(index / 4);
            flattenedBounds[index] = bound.left;
            flattenedBounds[index + 1] = bound.top;
            flattenedBounds[index + 2] = bound.right;
            flattenedBounds[index + 3] = bound.bottom;
        }
        return flattenedBounds;
    }

    public Bitmap getBitmap() { return bitmap; }

    /**
     * Width and height read 0 until a bitmap is set.
     */
    public int height() { return bitmap == null ? 0 : bitmap.getHeight(); }

    public int width() { return bitmap == null ? 0 : bitmap.getWidth(); }
}
