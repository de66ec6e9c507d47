/*
 * Robolectric tests that check that the resource ids the app relies on still resolve against the
 * built resource table. The first test checks a fixed string number and its text, a view id inside
 * the inflated update layout, and a key for each main settings preference. The fragment must be
 * committed before its preferences can be looked up. The second test scans the main Java sources
 * for literals shaped like resource ids and resolves each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
            // The second test looks up preferences that this call loads here.
            addPreferencesFromResource(AnimatorRes.mainSettings);
        }
    }

    @Test
    public void screensFindTheResourcesTheyName() {
        // setup() takes the activity to resumed, so its fragment manager can run the commit below
        // right away.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A number the system UI holds keeps its value and names the resolution override key.
        assertEquals(R.string.resolution_override_key, 2131755469);
        // The literal is used here rather than R.string, so the test fails if this exact number
        // stops naming that string.
        assertEquals("resolution_override_key", activity.getString(2131755469));

        // With a null parent the layout's root params are dropped; only the view tree matters for
        // the id lookup.
        View update = LayoutInflater.from(activity).inflate(R.layout.activity_controller_update, null);
        assertNotNull(update.findViewById(R.id.ota_fragment_container));

        MainScreen screen = new MainScreen();
        // commitNow runs onCreate at once, so findPreference below sees the loaded screen; the
        // fragment has no container, so no view is added.
        activity.getFragmentManager().beginTransaction().add(screen, "main").commitNow();
        for (int key : new int[] {StringResources.vrModeKey, StringResources.pairDeviceKey,
                StringResources.controllerKey, StringResources.notificationsKey,
                StringResources.daydreamInputKey, StringResources.developerKey,
                StringResources.versionKey, StringResources.helpKey, StringResources.licensesKey}) {
            // findPreference matches on the key text, not the resource id; the text also serves as
            // the failure message.
            assertNotNull(activity.getString(key), screen.findPreference(activity.getString(key)));
        }
    }

    /**
     * Some code (mostly files left out of the build) still names resources by number; each number
     * must be a resource in the table. The library R classes in com/google/vr/cardboard come from
     * another build and are left out.
     */
    @Test
    public void everyResourceNumberInTheCodeResolves() throws IOException {
        // Only the resources are needed, so the activity is built but not taken through its
        // lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Matches ten-digit decimals starting 2131 (such as 2131755469) or 0x7f plus six hex
        // digits; \b stops a match inside a longer run of digits.
        Pattern number = Pattern.compile("\\b(2131\\d{6}|0x7[fF][0-9a-fA-F]{6})\\b");
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(f -> f.toString().endsWith(".java"))
                    .filter(f -> !f.toString().contains("com/google/vr/cardboard/R$"))
                    .collect(Collectors.toList());
        }
        int checked = 0;
        for (Path source : sources) {
            Matcher m = number.matcher(new String(Files.readAllBytes(source), "UTF-8"));
            while (m.find()) {
                // Long.decode reads both forms; every match fits in an int, so the cast keeps its
                // value, for example "0x7f0a0001" gives 2131361793.
                int id = (int) Long.decode(m.group(1)).longValue();
                // The file and the literal in the message show which use failed.
                assertNotNull(source + ": " + m.group(1), activity.getResources().getResourceName(id));
                checked++;
            }
        }
        // Counts every occurrence, duplicates included; the check fails if the scan finds 40 or
        // fewer, so a pattern or filter that stops matching cannot pass.
        assertTrue(checked > 40);
    }
}
