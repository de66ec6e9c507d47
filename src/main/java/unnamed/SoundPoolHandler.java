/*
 * Runs SoundPool work on one looper thread, keeping one sample per raw resource id. A play for an
 * unknown id becomes a load flagged to play. The load-complete message plays a sample that is
 * still waiting and marks it loaded, or marks it failed. A release message frees the pool and
 * quits the looper, which ends the thread. The sample map is only touched from the constructor and
 * handleMessage.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Messages: 1 play, 2 load, 3 load complete, 4 release.
 * Sample states: 1 loading, 2 loading with a pending play, 3 loaded, 4 failed.
 */
final class SoundPoolHandler extends Handler {
    private final Context context;
    private SoundPool soundPool;
    /**
     * Maps resource id to its SoundSample. A failed sample stays in the map, so later plays
     * neither retry the load nor play.
     */
    private final HashMap sampleIds;

    public SoundPoolHandler(Context context, Looper looper, SoundPool.Builder builder) {
        super(looper);
        this.sampleIds = new HashMap();
        this.context = context;
        this.soundPool = builder.build();
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                int resId = message.arg1;
                SoundSample soundSample = (SoundSample) this.sampleIds.get(resId);
                if (soundSample == null) {
                    // arg2 = 1 asks the load step to mark the new sample as waiting to play; the
                    // load runs as a separate message.
                    this.obtainMessage(2, resId, 1).sendToTarget();
                } else {
                    // While loading, the play request is remembered instead of played. A sample
                    // already waiting is left alone, so repeated plays during loading give one
                    // playback.
                    if (soundSample.state == 1) {
                        soundSample.state = 2;
                    } else if (soundSample.state == 3) {
                        // Full volume on both channels, priority 0, no loop, normal playback rate.
                        this.soundPool.play(soundSample.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                }
                break;
            }
            case 2: {
                int resId = message.arg1;
                // A load for a resource id already in the map is ignored.
                if ((SoundSample) this.sampleIds.get(resId) == null) {
                    // The returned sound id is what the completion callback reports back as arg1.
                    int soundId = this.soundPool.load(this.context, resId, 1);
                    int state = message.arg2 == 1 ? 2 : 1;
                    this.sampleIds.put(resId, new SoundSample(soundId, state));
                }
                break;
            }
            case 3: {
                Map.Entry entry = null;
                SoundSample soundSample = null;
                // Linear search by sound id, because the map is keyed by resource id.
                Iterator iterator = this.sampleIds.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry candidate = (Map.Entry) iterator.next();
                    SoundSample sample = (SoundSample) candidate.getValue();
                    if (sample != null && sample.soundId == message.arg1) {
                        entry = candidate;
                        soundSample = sample;
                        break;
                    }
                }

                // A completion for an unknown sound id is dropped.
                if (entry == null) {
                    return;
                }

                // Status 0 means the sample loaded successfully.
                if (message.arg2 == 0) {
                    if (soundSample.state == 2) {
                        // Posts a play message instead of playing inline. It is handled after the
                        // state below becomes 3, so it plays.
                        this.obtainMessage(1, ((Integer) entry.getKey()).intValue(), 0).sendToTarget();
                    }

                    soundSample.state = 3;
                } else {
                    soundSample.state = 4;
                    Log.w(SoundPoolManager.TAG, (new StringBuilder(39)).append("Sample could not be loaded: ").append(soundSample.soundId).toString());
                }
                break;
            }
            case 4:
                // Once the looper quits, messages queued behind the release are not handled.
                this.soundPool.autoPause();
                this.soundPool.release();
                this.soundPool = null;
                this.getLooper().quit();
                break;
            default:
                break;
        }

    }
}
