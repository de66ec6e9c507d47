/*
 * Holds the settings and results of one screenshot. Size, eye, field of view and JPEG quality come
 * from the request bundle or from defaults. The path is either given or built in the public
 * Pictures directory. FrameSaver later fills in savedUri or error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ScreenshotConfig {
    public final String fileName;
    public final int width;
    public final int height;
    public final int eye;
    public final float fov;
    public final int quality;
    public final long timestamp;
    public final Bitmap.Config pixelConfig = Bitmap.Config.ARGB_8888;
    public Uri savedUri;
    public final String path;
    /**
     * Pair of CaptureError and message resource id; null means the save succeeded.
     */
    public Pair error;

    public ScreenshotConfig(Bundle bundle) {
        String name = null;
        String string = null;
        if (bundle != null) {
            width = bundle.getInt("width", 1280);
            height = bundle.getInt("height", 960);
            eye = bundle.getInt("eye", 0);
            fov = bundle.getFloat("fov", 80.0f);
            quality = bundle.getInt("quality", 90);
            string = bundle.getString("path");
        } else {
            width = 1280;
            height = 960;
            eye = 0;
            fov = 80.0f;
            quality = 90;
        }
        final Date date = new Date();
        timestamp = date.getTime();
        // fileName stays null when the bundle supplies a path, so the media store title and
        // display name are null in that case.
        if (string == null) {
            final String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            final String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
            // The name has one-second resolution, so two screenshots taken in the same second get
            // the same path.
            name = "Screenshot_" + format + ".jpg";
            final String path = File.separator;
            string = absolutePath + path + name;
        }

        this.fileName = name;
        this.path = string;
    }

    @Override
    public final String toString() {
        return String.format("Screenshooter.Config: {width: %d, height: %d, eye: %d, hfov: %f, quality: %d, path: %s}", width, height, eye, fov, quality, path);
    }
}
