/*
 * Checks that building a SessionEventDecorator for a first run near a year's end stores a
 * "year/week" cohort in the "LOGGING" preferences. The year stored is the one the week belongs to,
 * not the calendar year.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.vr.sdk.base.HeadMountedDisplayManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionEventDecoratorTest {
    @Test
    public void aFirstRunAtTheEndOfDecemberInWeekOneCountsToTheNextYear() {
        Application app = RuntimeEnvironment.getApplication();
        // 31 December 2019 lies in week 1 of 2020.
        long timeMs = new GregorianCalendar(2019, Calendar.DECEMBER, 31, 12, 0).getTimeInMillis();

        // Only the constructor runs, and the test then reads the cohort it stored.
        new SessionEventDecorator(app, new HeadMountedDisplayManager(app), timeMs, null);

        // A calendar-year "2019/1" would fail here; mode 0 is MODE_PRIVATE.
        assertEquals("2020/1", app.getSharedPreferences("LOGGING", 0).getString("cohort", null));
    }
}
