package unnamed;

import android.content.Intent;

/** Handles a broadcast intent that a registered receiver passes on, with its action. */
public interface IntentActionHandler {
    void onIntentAction(String action, Intent intent);
}
