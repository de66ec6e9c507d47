/*
 * Static camera and image helpers. They pick a preview size near a target, build scale matrices
 * and cropped bitmaps for a target aspect ratio, and map a display rotation to degrees or an EXIF
 * orientation. They also find the back camera and open a URI, showing a toast if no activity can
 * handle it. SUPPORTED_FOCUS_MODES is built once, at class load, from three focus mode names.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.Toast;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraUtils {
    static final LinkedHashSet<String> SUPPORTED_FOCUS_MODES;

    static {
        Object[] focusModes = {"continuous-picture", "continuous-video", "edof"};
        int length = focusModes.length;
        for (int i = 0; i < length; i++) {
            // A null element is rejected with its index before the set is built.
            if (focusModes[i] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
        int count = focusModes.length;
        FrozenSet modes;
        // The set type depends on the element count. With three names the array-backed default
        // branch runs, and since count equals the array length no copy is made.
        switch (count) {
            case 0:
                modes = ArrayFrozenSet.EMPTY;
                break;
            case 1:
                modes = new SingleFrozenSet(focusModes[0]);
                break;
            default: {
                Object[] elements = count < focusModes.length ? Arrays.copyOf(focusModes, count) : focusModes;
                modes = new ArrayFrozenSet(elements);
                break;
            }
        }
        SUPPORTED_FOCUS_MODES = AnimationCallback.newLinkedHashSet(modes);
    }

    /**
     * Among sizes whose aspect ratio is within 20% of width/height, picks the one whose height is
     * closest to the requested height without going below it. If none matches, a second pass
     * allows 40%, and if that fails the first size is returned. Example: target 1280x720 with
     * 1920x1080, 1280x720 and 640x480 picks 1280x720; 640x480 is 25% off in ratio and 1920x1080 is
     * 360 rows further off.
     */
    public static Camera.Size chooseOptimalSize(List<Camera.Size> sizes, int width, int height) {
        Checks.checkArgument(width > 0);
        Checks.checkArgument(height > 0);
        Checks.checkArgument(sizes.size() > 0);
        double targetRatio = (double) width / (double) height;
        Camera.Size best = (Camera.Size) sizes.get(0);
        boolean found = false;

        // second pass widens the allowed aspect ratio deviation
        for (int pass = 0; pass < 2 && !found; ++pass) {
            double tolerance = 0.2D * (double) (pass + 1);
            double minDiff = Double.MAX_VALUE;

            for (Camera.Size s : sizes) {
                // The deviation is relative: the size's ratio divided by the target ratio, minus
                // one.
                if (!(Math.abs((double) s.width / s.height / targetRatio - 1.0D) > tolerance)) {
                    if (s.height >= height && Math.abs(s.height - height) < minDiff) {
                        best = s;
                        minDiff = (double) Math.abs(s.height - height);
                        found = true;
                    }
                }
            }
        }

        return best;
    }

    /**
     * Enlarges one axis by the ratio of the two aspect ratios and leaves the other at 1. Example:
     * 4:3 content for a 16:9 target gives scaleX 1 and scaleY 1.78/1.33 ≈ 1.33.
     */
    public static Matrix getFitMatrix(int width, int height, int targetWidth, int targetHeight) {
        Checks.checkArgument(height > 0);
        Checks.checkArgument(targetHeight > 0);
        float ratio = (float) width / (float) height;
        float targetRatio = (float) targetWidth / (float) targetHeight;
        float scaleY;
        float scaleX;
        if (ratio > targetRatio) {
            scaleX = ratio / targetRatio;
            scaleY = 1.0F;
        } else {
            scaleX = 1.0F;
            scaleY = targetRatio / ratio;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }

    /**
     * Crops a top-left region that has the target aspect ratio, then applies the same factors
     * getFitMatrix would compute. Example: a 400x200 bitmap with a 100x100 target is cropped to
     * 200x200, with x scaled by 2.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        Checks.checkNotNull((Object) bitmap);
        Checks.checkArgument(targetWidth > 0);
        Checks.checkArgument(targetHeight > 0);
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float targetRatio = (float) targetWidth / (float) targetHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX;
        float scaleY;
        if (ratio > targetRatio) {
            width = (int) ((float) height * targetRatio);
            scaleX = ratio / targetRatio;
            scaleY = 1.0F;
        } else {
            scaleY = targetRatio / ratio;
            height = (int) ((float) width / targetRatio);
            scaleX = 1.0F;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * If no activity handles the VIEW intent, a short toast shows the no-activity message instead
     * of letting the exception escape.
     */
    public static void openUri(Context context, Uri uri) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(AnimatorRes.noActivityMessage), 0).show();
        }

    }

    /**
     * Maps a display rotation index 0..3 to degrees; any other value throws
     * IllegalArgumentException.
     */
    public static int getDisplayDegrees(int rotation) {
        int degrees;
        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return degrees;
    }

    /**
     * Maps the same rotation index to EXIF orientation values: 1 for 0 degrees, 6 for 90, 3 for
     * 180 and 8 for 270.
     */
    public static int getExifOrientation(int rotation) {
        int orientation;
        switch (rotation) {
            case 0:
                orientation = 1;
                break;
            case 1:
                orientation = 6;
                break;
            case 2:
                orientation = 3;
                break;
            case 3:
                orientation = 8;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return orientation;
    }

    /**
     * Returns the index of the first back-facing camera (facing 0), or -1 when none exists.
     */
    public static int findBackCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numberOfCameras; ++i) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == 0) {
                return i;
            }
        }

        return -1;
    }
}
