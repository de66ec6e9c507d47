package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * <code>AudioManager</code> wrapper.
 */
public final class VolumeController {
  public final SoundPoolManager settings;

  public final AudioManager audioManager;

  public VolumeController(Context context) {
    // Every query and adjustment in this class targets the music stream.
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    settings = new SoundPoolManager(context);
  }

  /**
   * Stream type for the volume controls is "music".
   */
  public final int getVolume() {
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * Stream type for the volume controls is "music".
   */
  public final int getMaxVolume() {
    return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * Stream type for the volume controls is "music".
   */
  public final void adjustVolume() {
    // Each call raises the volume by a single step; flags 0 requests no volume UI and no feedback
    // sound.
    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
  }

  /**
   * Stream type for the volume controls is "music".
   */
  public final boolean isMuted() {
    return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
  }
}
