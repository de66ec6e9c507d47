package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;

/**
 * Shows the media volume as a system message when it changes; each change replaces the volume
 * message on screen. registered keeps it from being registered or unregistered twice.
 */
public final class SystemMessageReceiver extends BroadcastReceiver {
    /** The id the volume message is queued under. */
    static final int VOLUME_MESSAGE_ID = 2;

    public final Context context;
    private final SystemMessage message;
    public boolean registered;

    public SystemMessageReceiver(Context context, SystemMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the media stream (3) has a volume message.
        if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != 3) {
            return;
        }
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(3);
        int maxVolume = audioManager.getStreamMaxVolume(3);
        String text;
        if (audioManager.isStreamMute(3) || volume == 0) {
            text = this.context.getString(R.string.sysui_volume_muted);
        } else {
            // A maximum of 0 would divide by zero, so it shows as full.
            int percent = maxVolume > 0 ? volume * 100 / maxVolume : 100;
            text = this.context.getString(R.string.sysui_volume) + " " + percent + "%";
        }
        message.enqueue(new SystemMessageRecord(VOLUME_MESSAGE_ID, 1, true, text, null, 0.0F, 0.0F, 0));
    }
}
