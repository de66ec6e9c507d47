package unnamed;

import android.media.MediaPlayer;

import com.google.vr.vrcore.transition.TransitionViewActivity;

/**
 * Listener for when MediaPlayer is prepared. This listener is used by TransitionViewActivity.
 */
public final class TransitionPreparedListener implements MediaPlayer.OnPreparedListener {

  private TransitionViewActivity activity;

  public TransitionPreparedListener(TransitionViewActivity activity) {
    this.activity = activity;
  }

  // Called when MediaPlayer is ready to start.
  // Let's start playing the video during the transition.
  @Override
  public void onPrepared(MediaPlayer mp) {
    // Looping is set before the start, so the video repeats until it is stopped. Playback starts
    // through the activity's video view, not mp.
    mp.setLooping(true);
    activity.videoView.start();
  }
}
