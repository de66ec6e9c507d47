/*
 * Checks that ImmersiveActivity applies a fixed system UI visibility value to its decor view on
 * start, and applies it again whenever it regains window focus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveActivityTest {

    @Test
    public void hidesTheSystemBarsAndHidesThemAgainOnFocus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImmersiveActivity.class);
        ImmersiveActivity activity = Robolectric.buildActivity(ImmersiveActivity.class, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertEquals(1798, decor.getSystemUiVisibility());
        decor.setSystemUiVisibility(0);
        // The flags are cleared first so the second assertion can only pass if focus puts the
        // value back.
        activity.onWindowFocusChanged(true);
        assertEquals(1798, decor.getSystemUiVisibility());
    }
}
