/*
 * Forwards each SoundPool load completion to the handler as message 3, with the sound id and
 * status, so the completion is processed on the handler's thread.
 */
package unnamed;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    private SoundPoolHandler handler;

    SoundLoadListener(SoundPoolHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        handler.obtainMessage(3, sampleId, status).sendToTarget();
    }
}
