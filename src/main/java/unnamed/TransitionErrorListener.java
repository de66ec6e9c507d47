/*
 * Stateless MediaPlayer error listener, shared through one static instance, that logs the what and
 * extra codes of a playback failure.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

public final class TransitionErrorListener implements MediaPlayer.OnErrorListener {
    public static final MediaPlayer.OnErrorListener instance;

    static {
        instance = new TransitionErrorListener();
    }

    private TransitionErrorListener() {
    }

    @Override  // android.media.MediaPlayer$OnErrorListener
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("TransitionViewActivity", new StringBuilder(85).append("Error encountered when playing transiton view:  what: ").append(what).append(", extra: ").append(extra).toString());
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
