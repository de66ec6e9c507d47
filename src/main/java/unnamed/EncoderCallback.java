/*
 * Feeds MediaCodec's asynchronous callbacks into a MediaCodecEncoder. Free input indices go into
 * its availableInputIndices. Each encoded output buffer goes to native code with a scaled
 * timestamp and is then released, but only under the encoder's lock and only while the encoder is
 * not stopped.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.ar.video.MediaCodecEncoder;

public final class EncoderCallback extends MediaCodec.Callback {
    final MediaCodecEncoder encoder;
    final long nativeHandle;
    final long timeScale; // divisor applied to presentation timestamps

    public EncoderCallback(MediaCodecEncoder encoder, long nativeHandle, long timeScale) {
        this.encoder = encoder;
        this.nativeHandle = nativeHandle;
        this.timeScale = timeScale;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int idx) {
        MediaCodecEncoder _this = encoder;
        // A false result from add, such as for an index that is already queued, throws
        // InputBufferRejectedException.
        if (!_this.availableInputIndices.add(idx))
            throw new InputBufferRejectedException();
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int idx, MediaCodec.BufferInfo info) {
        synchronized (encoder) {
            MediaCodecEncoder _this = encoder;
            if (!_this.stopped) {
                // Flag bit 2 marks codec-config data and bit 1 marks a key frame.
                boolean isConfig = (info.flags & 2) != 0;
                boolean isKey = (info.flags & 1) != 0;
                // The timestamp is divided by timeScale: 2,000,000 µs with a timeScale of 1000
                // gives 2000. A timeScale of zero throws ArithmeticException.
                MediaCodecEncoder.nativeOnEncodedData(nativeHandle, codec.getOutputBuffer(idx), info.offset, info.size,
                        info.presentationTimeUs / timeScale, isConfig, isKey);
                codec.releaseOutputBuffer(idx, false);
                encoder.encodedTimestamps.clear();
                encoder.encodedTimestamps.add(info.presentationTimeUs);
            }
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException exception) {
        throw new RuntimeException("Mediacodec.callback onError.");
    }
}
