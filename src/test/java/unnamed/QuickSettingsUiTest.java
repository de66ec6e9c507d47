/*
 * Checks that a click on the handedness tile in MetaworldActivity's quick settings, sent as an
 * event on the QuickSettingsUi dispatcher, ends up in the user preferences read through the
 * settings content provider. The activity is fully set up first, and the QuickSettingsUi is taken
 * from its calibrationFlow field. The main looper is idled after setup and again after the event,
 * so any posted work finishes before the prefs are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;
import com.google.vr.vrcore.daydream.MetaworldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsUiTest {

    @Test
    public void handednessClickIsStoredInTheUserPrefs() {
        // The host names this app as the caller of its own settings provider.
        shadowOf(ShadowContentResolver.getProvider(Uri.parse("content://com.google.vr.vrcore.settings")))
                .setCallingPackage(RuntimeEnvironment.getApplication().getPackageName());
        MetaworldActivity activity = Robolectric.buildActivity(MetaworldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MetaworldActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity's private field by reflection, using the field name as it stands.
        QuickSettingsUi quickSettings = ReflectionHelpers.getField(activity, "calibrationFlow");

        // The scene reports the click on the handedness tile.
        quickSettings.dispatcher.send(new Event("HandednessClicked"));
        shadowOf(Looper.getMainLooper()).idle();

        // A single click must leave LEFT_HANDED in the prefs, read back through a new params
        // provider created for the activity.
        assertEquals(Preferences$UserPrefs$Handedness.LEFT_HANDED,
                VrParamsProviderFactory.create(activity).readUserPrefs().getControllerHandedness());
    }
}
