/*
 * Holds the intent filter for the keyboard IME debug broadcast action.
 */
package unnamed;

import android.content.IntentFilter;

public final class ImeDebugFilters {

    public static final IntentFilter debugIntentFilter =
            new IntentFilter("com.google.vr.internal.lullaby.keyboard.ime.debug");
}
