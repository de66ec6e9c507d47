/*
 * Takes one screenshot. The constructor puts an ImageReader surface into the session extras, sends
 * them to the capture client and arms the session timeout. The first image reaching
 * onImageAvailable is passed to this AsyncTask, whose background step converts it to a bitmap,
 * writes a JPEG, registers it in the media store and records any IO error in the config.
 * onPostExecute or onCancelled releases the image, reader and surface. On success onPostExecute
 * notifies and then resumes video capture or stops the service; on error it reports through the
 * callback. cancelSave, run by the timeout, ends the attempt early.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;

import com.google.vr.vrcore.capture.record.RecorderService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class FrameSaver extends AsyncTask implements ImageReader.OnImageAvailableListener {
    final ScreenshotSession session;
    /**
     * Set by the first onImageAvailable or by cancelSave, so only one frame is handled and
     * resources are not released twice from here.
     */
    private boolean imageReceived;
    private final ImageReader imageReader;
    private final CaptureClient captureClient;
    private final ScreenshotConfig config;
    /**
     * Set to null after its single report, so each FrameSaver notifies at most once.
     */
    private ScreenshotCallback callback;

    public FrameSaver(ScreenshotSession session, CaptureClient captureClient, ScreenshotConfig screenshotConfig, ScreenshotCallback screenshotCallback) {
        this.session = session;
        Log.i("Screenshooter", "FrameSaver");
        this.captureClient = captureClient;
        this.config = screenshotConfig;
        callback = screenshotCallback;
        // The reader keeps at most one image at the configured size. With no handler given, its
        // listener runs on the constructing thread's looper.
        final ImageReader newInstance = ImageReader.newInstance(config.width, config.height, 1, 1);
        imageReader = newInstance;
        imageReader.setOnImageAvailableListener(this, null);
        // These keys are added to the session bundle, which already carries the capture type, so
        // the capture client receives the surface size, eye, field of view and the reader's
        // Surface together.
        session.extras.putInt("primary-surface-width", config.width);
        session.extras.putInt("primary-surface-height", config.height);
        session.extras.putInt("primary-surface-eyetype", config.eye);
        session.extras.putParcelable("primary-surface", imageReader.getSurface());
        session.extras.putFloat("capture-hfov", config.fov);
        captureClient.setSurface(session.extras);
        // Restarts the five-second timeout; any earlier pending run is removed first, so only one
        // run is queued.
        final ScreenshotTimeout timeout = session.timeout;
        timeout.cancel();
        timeout.handler.postDelayed(timeout, 5000L);
    }

    /**
     * Cancels the task without interrupting it. If no frame has arrived yet, resources are
     * released here; otherwise release is left to onCancelled or onPostExecute.
     * SCREENSHOT_CANCELLED is then reported at most once.
     */
    public final void cancelSave() {
        super.cancel(false);
        if (!imageReceived) {
            imageReceived = true;
            release(null);
        }
        if (callback != null) {
            callback.onError(CaptureError.SCREENSHOT_CANCELLED, R.string.recorder_screenshot_error_cancelled);
            callback = null;
        }
    }

    /**
     * Closes the image and the reader and clears the capture client's surface. It also detaches
     * this saver from the session, so a later timeout run finds no saver, and removes any pending
     * timeout.
     */
    private final void release(Image image) {
        if (image != null) {
            image.close();
        }
        imageReader.close();
        captureClient.setSurface(null);
        session.saver = null;
        session.timeout.cancel();
    }

    /**
     * Always returns a Pair holding the image, so the UI-thread callbacks can close it. The second
     * element is the config, or null when the task was cancelled before or during the copy.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        final Image image = ((Image[]) params)[0];
        Pair<android.media.Image, ScreenshotConfig> create;
        if (isCancelled()) {
            create = Pair.<android.media.Image, ScreenshotConfig>create(image, null);
        } else {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final Image.Plane plane = image.getPlanes()[0];
            final ByteBuffer buffer = plane.getBuffer();
            // A mismatch is only logged. The copy below indexes rows by row stride, so padded rows
            // are still read from the right offsets.
            if (image.getWidth() * plane.getPixelStride() != plane.getRowStride()) {
                Log.e("Screenshooter", String.format("Unexpected screenshot size: width %d * pixel stride %d != row stride %d", image.getWidth(), plane.getPixelStride(), plane.getRowStride()));
            }
            int remaining = buffer.remaining();
            byte[] array = new byte[remaining];
            buffer.get(array);
            final int[] pixels = new int[image.getWidth() * image.getHeight()];
            int pixelStride = plane.getPixelStride();
            final int rowStride = plane.getRowStride();
            int byteIndex = 0;
            int pixelIndex = 0;
            // Reads the first three bytes of each pixel as red, green and blue into opaque ARGB
            // ints and skips any further bytes. Example: with pixel stride 4 and row stride 5120,
            // pixel x=2, y=1 starts at byte 5120 + 8 = 5128.
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    byteIndex = y * rowStride + x * pixelStride;
                    final int next = byteIndex + 1;
                    final int rgb = Color.rgb(array[byteIndex] & 0xff, array[next] & 0xff, array[next + 1] & 0xff);
                    final int nextPixel = pixelIndex + 1;
                    pixels[pixelIndex] = rgb;
                    pixelIndex = nextPixel;
                }
            }
            // Copy time covers the buffer read, the conversion and the bitmap creation. Write time
            // below is measured from the same start, so it includes the copy.
            final Bitmap bitmap = Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), config.pixelConfig);
            final long copyTime = SystemClock.elapsedRealtime() - elapsedRealtime;
            // A cancel during conversion skips the write and returns a null config.
            if (!isCancelled()) {
                try {
                    final FileOutputStream fileOutputStream = new FileOutputStream(config.path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, config.quality, fileOutputStream);
                    fileOutputStream.close();
                    final String string = String.valueOf(config);
                    Log.i("Screenshooter", new StringBuilder(string.length() + 18).append("Saved screenshot: ").append(string).toString());
                    // The media store gets seconds for the added and modified times but the
                    // config's millisecond timestamp for date taken.
                    final long seconds = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());
                    final ContentValues contentValues = new ContentValues();
                    final ContentResolver contentResolver = session.context.getContentResolver();
                    contentValues.put("_data", config.path);
                    contentValues.put("title", config.fileName);
                    contentValues.put("_display_name", config.fileName);
                    contentValues.put("datetaken", config.timestamp);
                    contentValues.put("date_added", seconds);
                    contentValues.put("date_modified", seconds);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("width", config.width);
                    contentValues.put("height", config.height);
                    contentValues.put("_size", new File(config.path).length());
                    // This content URI is what the notification's view and share actions open
                    // later.
                    config.savedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } catch (IOException ex) {
                    Log.e("Screenshooter", "Failed to save screenshot: ", ex);
                    // The IO message text picks the error: a missing directory maps to the
                    // invalid-path error, a quota message to the quota error, and anything else to
                    // the OS error text under SCREENSHOT_CANCELLED.
                    final String message = ex.getMessage();
                    if (message.contains("No such file or directory")) {
                        config.error = Pair.<CaptureError, Integer>create(CaptureError.RECORDING_INVALID_PATH, R.string.recorder_error_invalid_path);
                    } else if (message.contains("Quota exceeded")) {
                        config.error = Pair.<CaptureError, Integer>create(CaptureError.RECORD_ERROR_QUOTA, R.string.recorder_error_quota);
                    } else {
                        config.error = Pair.<CaptureError, Integer>create(CaptureError.SCREENSHOT_CANCELLED, R.string.recorder_screenshot_error_oserror);
                    }
                }
                final long writeTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                if (Log.isLoggable("Screenshooter", 3)) {
                    new StringBuilder(31).append("startTime: ").append(elapsedRealtime).toString();
                    new StringBuilder(30).append("copyTime: ").append(copyTime).toString();
                    new StringBuilder(31).append("writeTime: ").append(writeTime).toString();
                }
                // The config is returned even after an IO error; onPostExecute checks
                // config.error, not the pair.
                create = Pair.<android.media.Image, ScreenshotConfig>create(image, config);
            } else {
                create = Pair.<android.media.Image, ScreenshotConfig>create(image, null);
            }
        }
        return create;
    }

    /**
     * Releases resources when the task was cancelled after a frame had been handed to it.
     */
    @Override
    protected final void onCancelled(Object result) {
        final Pair pair = (Pair) result;
        Log.i("Screenshooter", "onCancelled");
        if (pair != null) {
            release((Image) pair.first);
        }
    }

    /**
     * Takes only the first frame, because an AsyncTask can be executed once. The listener is then
     * removed so later frames are not delivered here.
     */
    @Override
    public final void onImageAvailable(ImageReader reader) {
        Log.i("Screenshooter", ".onImageAvailable");
        if (!imageReceived && !isCancelled()) {
            imageReceived = true;
            this.execute(new Image[]{reader.acquireLatestImage()});
            imageReader.setOnImageAvailableListener(null, null);
        }
    }

    /**
     * Releases first, so the reader's surface is cleared before the video surface may be sent
     * again. The callback is cast to RecorderErrorListener to reach the recorder service.
     */
    @Override
    protected final void onPostExecute(Object result) {
        final Pair pair = (Pair) result;
        Log.i("Screenshooter", "onPostExecute");
        release((Image) pair.first);
        if (callback != null) {
            if (config.error == null) {
                final ScreenshotConfig saved = (ScreenshotConfig) pair.second;
                final RecorderErrorListener recorderErrorListener = (RecorderErrorListener) callback;
                final RecorderNotifier notifier = recorderErrorListener.service.notifier;
                final Uri savedUri = saved.savedUri;
                final String data = saved.path;
                final String message = String.valueOf(data);
                Log.i("RecorderNotifier", (message.length() != 0) ? ".showScreenshotNotification ".concat(message) : new String(".showScreenshotNotification "));
                // DaydreamHelper.isBootVr selects which of two body strings the ongoing status
                // uses.
                final NotificationConfig notificationConfig = new NotificationConfig(notifier.context.getString(R.string.recorder_screenshot_ongoing_title), notifier.context.getString(DaydreamHelper.isBootVr ? R.string.recorder_screenshot_ongoing_body : R.string.recorder_screenshot_daydream_ongoing_body), 2);
                notificationConfig.iconResId = R.drawable.quantum_ic_image_white_24;
                // Posts under the same status id 8 that showError uses, before the completion
                // notification with view and share actions is built on the shared builder.
                notifier.statusNotifier.post(8, notificationConfig);
                final NotificationBuilder notificationBuilder = notifier.notificationBuilder;
                notificationBuilder.setContentTitle(notifier.context.getString(R.string.recorder_screenshot_complete_title));
                notificationBuilder.setContentText(notifier.context.getString(R.string.recorder_screenshot_complete_body));
                notificationBuilder.setSmallIcon(R.drawable.quantum_ic_image_white_24);
                RecorderNotifier.addViewAndShareActions(notifier.notificationBuilder, notifier.context, savedUri, "image/jpeg", R.drawable.quantum_ic_image_white_24);
                notifier.notificationHelper.notifyRecorder(notifier.notificationBuilder);
                // After a successful save, a running recording gets the video recorder's surface
                // bundle back; with no recording, the service stops.
                if (recorderErrorListener.service.videoRecorder.isRecording()) {
                    final RecorderService service = recorderErrorListener.service;
                    service.captureClient.setSurface(service.videoRecorder.buildSurfaceBundle());
                } else {
                    recorderErrorListener.service.stopSelf();
                }
            } else {
                // On error the notification and the surface handoff are skipped, and the callback
                // decides the response.
                callback.onError((CaptureError) config.error.first, (Integer) config.error.second);
            }
            callback = null;
        }
    }
}
