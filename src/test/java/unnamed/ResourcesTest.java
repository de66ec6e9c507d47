package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** Loads the main settings screen as MainSettingsFragment does. */
    public static class MainScreen extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(AnimatorRes.mainSettings);
        }
    }

    @Test
    public void screensFindTheResourcesTheyName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A number the system UI holds keeps its value and names the resolution override key.
        assertEquals(R.string.resolution_override_key, 2131755469);
        assertEquals("resolution_override_key", activity.getString(2131755469));

        View update = LayoutInflater.from(activity).inflate(R.layout.activity_controller_update, null);
        assertNotNull(update.findViewById(R.id.ota_fragment_container));

        MainScreen screen = new MainScreen();
        activity.getFragmentManager().beginTransaction().add(screen, "main").commitNow();
        for (int key : new int[] {StringResources.vrModeKey, StringResources.pairDeviceKey,
                StringResources.controllerKey, StringResources.notificationsKey,
                StringResources.daydreamInputKey, StringResources.developerKey,
                StringResources.versionKey, StringResources.helpKey, StringResources.licensesKey}) {
            assertNotNull(activity.getString(key), screen.findPreference(activity.getString(key)));
        }
    }
}
