/*
 * Builds one SystemMessageRecord from eight extras of the broadcast and enqueues it on the
 * SystemMessage it was given. The action string is not read.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;

/**
 * Queues the system message that a DISPLAY_SYSTEM_MESSAGE broadcast describes in its extras.
 */
public final class DisplayMessageAction implements IntentActionHandler {
    private final SystemMessage message;

    public DisplayMessageAction(SystemMessage message) {
        this.message = message;
    }

    @Override
    public final void onIntentAction(String action, Intent intent) {
        // A missing extra falls back to 0, false, null or 0.0, so a bare intent queues a record
        // with id 0 and no text or image. An image extra that is not a Bitmap throws
        // ClassCastException.
        message.enqueue(new SystemMessageRecord(
                intent.getIntExtra("SYSTEM_MESSAGE_EXTRA_ID", 0),
                intent.getIntExtra("SYSTEM_MESSAGE_EXTRA_PRIORITY", 0),
                intent.getBooleanExtra("SYSTEM_MESSAGE_EXTRA_UPDATE_IN_PLACE", false),
                intent.getStringExtra("SYSTEM_MESSAGE_EXTRA_TEXT"),
                (Bitmap) intent.getParcelableExtra("SYSTEM_MESSAGE_EXTRA_IMAGE"),
                intent.getFloatExtra("SYSTEM_MESSAGE_EXTRA_WIDTH", 0.0F),
                intent.getFloatExtra("SYSTEM_MESSAGE_EXTRA_HEIGHT", 0.0F),
                intent.getIntExtra("SYSTEM_MESSAGE_EXTRA_DURATION", 0)));
    }
}
