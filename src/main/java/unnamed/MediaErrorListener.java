/*
 * MediaPlayer error handler that logs the what and extra codes under the transition activity's
 * tag. It returns true, telling MediaPlayer the error was handled, so no completion callback
 * follows.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Log.e(TransitionViewActivity.TAG, (new StringBuilder(85)).append("Error encountered when playing transiton view:  what: ").append(what).append(", extra: ").append(extra).toString());
        return true;
    }
}
