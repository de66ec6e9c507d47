/*
 * Wraps an H.264/AVC MediaCodec encoder running in asynchronous mode, with its callbacks delivered
 * on a dedicated HandlerThread through an EncoderCallback that receives this encoder, a native
 * client handle and the timestamp scale. Callers take a free input index with dequeueInputImage,
 * fill the returned Image, submit it with queueInputImage, and may then call flush to wait until
 * the timestamp last queued appears in encodedTimestamps. The monitor of this object guards codec
 * access against teardown, which releases the codec and sets stopped so that later dequeue and
 * queue calls return without touching it.
 */
package com.google.ar.video;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.EncoderCallback;

/** A class exposing a mediacodec encoder. */
public class MediaCodecEncoder {
  public static final String logTag = MediaCodecEncoder.class.getSimpleName();
  /**
   * Input buffer indices ready to be filled; this class only polls it, so dequeueInputImage times
   * out unless indices are offered into it from elsewhere.
   */
  public final BlockingQueue availableInputIndices = new LinkedBlockingQueue<Integer>();
  // protection against use after teardown.
  public boolean stopped = false;
  private final MediaCodec codec;
  /**
   * Stays -1 until the first queueInputImage, then holds the already-scaled timestamp that flush
   * waits for.
   */
  private long lastQueuedTimestamp = -1;
  /**
   * Capacity is one, so flush sees at most one pending encoded timestamp at a time.
   */
  public final BlockingQueue encodedTimestamps = new ArrayBlockingQueue<Long>(1);
  private final HandlerThread callbackThread;
  private long timestampScale = 1;

  public MediaCodecEncoder(
      long ndkEncoderClient,
      int width,
      int height,
      int bitRate,
      int frameRate,
      float iFrameInterval,
      long timestampScale) {
    MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width,
        height);
    mediaFormat.setInteger(
        MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
    mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
    mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
        MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    // The interval is stored as an integer, so a fractional value is rounded: 0.5 becomes 1 and
    // 2.4 becomes 2.
    mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.round(iFrameInterval));
    this.timestampScale = timestampScale;

    try {
      // A failure to create the encoder becomes an unchecked exception, so the constructor throws
      // instead of leaving codec unset.
      codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }

    // The thread must be started before its looper can back the Handler, and MediaCodec needs
    // setCallback before configure to run asynchronously.
    callbackThread = new HandlerThread("encoder-callback-thread");
    callbackThread.start();
    Handler handler = new Handler(callbackThread.getLooper());
    codec.setCallback(
        new EncoderCallback(this, ndkEncoderClient, timestampScale),
        handler);

    codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();
  }

  /** A simple wrapper for the Image class, paired with the codec's input buffer index. */
  static class CodecImage {
    private final int imageId;
    private final Image image;

    public CodecImage(int imageId, Image image) {
      this.imageId = imageId;
      this.image = image;
    }

    public Image getImage() {
      return image;
    }

    public int getImageId() {
      return imageId;
    }
  }

  /** Gets an input image of the codec, or null on timeout or after teardown. */
  public CodecImage dequeueInputImage(int timeoutMs) throws InterruptedException {
    // The wait happens outside the lock, so teardown is not blocked while a caller waits for an
    // index.
    Integer inputImageIndex =
        (Integer) (availableInputIndices.poll(timeoutMs, TimeUnit.MILLISECONDS));
    if (inputImageIndex == null) {
      Log.e(logTag, String.format("Didn't receive input buffer in %d milliseconds.", timeoutMs));
      return null;
    }

    Image image = null;
    // The stopped check and getInputImage share the lock with teardown, so the codec cannot be
    // released between them.
    synchronized (this) {
      if (stopped) {
        Log.e(
            logTag,
            "Codec stopped when encoding images, this suggests a breakage of the"
                + " contract of this class.");
        return null;
      }
      image = codec.getInputImage(inputImageIndex);
    }
    // The buffer index doubles as imageId, which the caller hands back to queueInputImage as the
    // buffer to submit.
    return new CodecImage(inputImageIndex, image);
  }

  /** Submits the image for encoding. */
  public void queueInputImage(int imageId, int capacity, long timestamp) {
    // Scaling happens before recording, so a timestamp of 33 with timestampScale 1000 is stored
    // and queued as 33000.
    timestamp = timestamp * timestampScale;
    lastQueuedTimestamp = timestamp;
    synchronized (this) {
      if (stopped) {
        return;
      }
      // Offset 0 and flags 0 submit capacity bytes from the start of the buffer as an ordinary
      // frame.
      codec.queueInputBuffer(imageId, 0, capacity, timestamp, 0);
    }
  }

  /**
   * Returns true if the encoder has finished image: if the currently encoded timestamp becomes equal
   * to the last queued timestamp.
   */
  public boolean flush(int timeoutMs) throws InterruptedException {
    // The loop ends on a match, when elapsed time exceeds timeoutMs, or when one poll waits
    // timeoutMs with nothing; because each poll can wait a full timeoutMs, the total wait can
    // approach twice timeoutMs.
    long enterTimestamp = System.currentTimeMillis();
    long timestamp = -1;
    while (timestamp != lastQueuedTimestamp) {
      if ((System.currentTimeMillis() - enterTimestamp) > timeoutMs) {
        break;
      }
      Long encodedTimestamp = (Long) encodedTimestamps.poll(timeoutMs, TimeUnit.MILLISECONDS);
      if (encodedTimestamp == null) {
        break;
      }
      timestamp = encodedTimestamp;
    }
    // With no frame ever queued, both values are -1, so flush returns true at once.
    return timestamp == lastQueuedTimestamp;
  }

  /**
   * Quitting the looper first stops further callbacks; stop and release then run under the lock,
   * so no dequeue or queue call is midway on the codec.
   */
  public void teardown() {
    callbackThread.quit();
    synchronized (this) {
      codec.stop();
      codec.release();
      stopped = true;
    }
  }

  /**
   * Static native method taking the encoded bytes, codec flags, byte count and presentation time
   * for a native client handle.
   */
  public static native void nativeOnEncodedData(
      long ndkEncoderClient,
      ByteBuffer encodedData,
      int codecFlags,
      int byteCount,
      long presentationTimeUs,
      boolean deviceZoomEnabled,
      boolean shouldStop);
}
