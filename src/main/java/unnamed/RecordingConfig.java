/*
 * Reads video capture settings from an optional Bundle. Missing keys or a null bundle fall back to
 * 1024x768, an 80-degree horizontal field of view and 16,000,000 bits per second. The start time
 * is taken once, at construction, and also names the default file. error and outputUri stay
 * mutable, and VideoRecorder sets them when the recording stops.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecordingConfig {
  public Pair<CaptureError, Integer> error;
  public final int height;
  public final float hFov;
  public final int bitRate;
  public final String path;
  public final long startTimeMillis;
  public final String displayName;
  public final int width;
  public Uri outputUri;

  public RecordingConfig(Bundle bundle) {
    int i;
    float f;
    String outputPath;
    if (bundle != null) {
      i = bundle.getInt("width", 1024);
      width = i;
      i = bundle.getInt("height", 768);
      height = i;
      f = bundle.getFloat("fov", 80.0f);
      hFov = f;
      i = bundle.getInt("bitRate", 16000000);
      bitRate = i;
      outputPath = bundle.getString("path");
    } else {
      i = 1024;
      width = i;
      i = 768;
      height = i;
      f = 80.0f;
      hFov = f;
      i = 16000000;
      bitRate = i;
      outputPath = null;
    }
    Date date = new Date();
    startTimeMillis = date.getTime();
    String fileName;
    if (outputPath == null) {
      // Default to a timestamped file in the public Movies directory.
      String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
      // The name has the form yyyyMMdd_HHmmss.mp4 and uses the device's default time zone.
      fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(fileName).length() + 4);
      stringBuilder.append(fileName).append(".mp4");
      fileName = stringBuilder.toString();
      String separator = File.separator;
      StringBuilder pathBuilder = new StringBuilder((String.valueOf(absolutePath).length() + String.valueOf(separator).length()) + String.valueOf(fileName).length());
      pathBuilder.append(absolutePath).append(separator).append(fileName);
      outputPath = pathBuilder.toString();
    } else {
      // With a caller-supplied path no file name is derived, so displayName is null and
      // VideoRecorder stores a null title.
      fileName = null;
    }
    displayName = fileName;
    path = outputPath;
  }

  /**
   * Leaves out the start time, the display name, the error and the output URI.
   */
  @Override
  public final String toString() {
    Object[] arrayOfObject = new Object[5];
    arrayOfObject[0] = Integer.valueOf(width);
    arrayOfObject[1] = Integer.valueOf(height);
    arrayOfObject[2] = Float.valueOf(hFov);
    arrayOfObject[3] = Integer.valueOf(bitRate);
    arrayOfObject[4] = path;
    return String.format("VideoRecorder.Config: {width: %d, height: %d, hFov: %f, bitRate: %d, path: %s}", arrayOfObject);
  }
}
