/*
 * When the transition video has finished loading, turns on looping for the player and starts
 * playback through the activity's video view.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class TransitionPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final TransitionViewActivity activity;

    public TransitionPlayerPreparedListener(TransitionViewActivity activity) {
        this.activity = activity;
    }

    @Override  // android.media.MediaPlayer$OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        TransitionViewActivity owner = this.activity;
        // Looping is set before start, so playback repeats from its first run.
        mp.setLooping(true);
        owner.videoView.start();
    }
}
