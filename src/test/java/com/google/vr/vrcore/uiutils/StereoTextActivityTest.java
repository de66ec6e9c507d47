/*
 * Checks that StereoTextActivity, started from the intent its createIntent helper builds, shows
 * the given title and message twice, once for each eye, and that createIntent refuses a null
 * message.
 */
package com.google.vr.vrcore.uiutils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StereoTextActivityTest {

    @Test
    public void showsTitleAndMessageOncePerEye() {
        StereoTextActivity activity = Robolectric.buildActivity(StereoTextActivity.class,
                StereoTextActivity.createIntent(RuntimeEnvironment.getApplication(), "Title", "Message"))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> titles = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the counts hold only
        // because neither "Title" nor "Message" contains the other.
        root.findViewsWithText(titles, "Title", View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> messages = new ArrayList<>();
        root.findViewsWithText(messages, "Message", View.FIND_VIEWS_WITH_TEXT);
        // Two matches each means one title view and one message view in each eye's half.
        assertEquals(2, titles.size());
        assertEquals(2, messages.size());
        assertEquals("Title", ((TextView) titles.get(0)).getText().toString());
    }

    /**
     * The exception comes from createIntent itself, before any activity is built.
     */
    @Test(expected = IllegalArgumentException.class)
    public void missingMessageIsRejected() {
        StereoTextActivity.createIntent(RuntimeEnvironment.getApplication(), "Title", null);
    }
}
