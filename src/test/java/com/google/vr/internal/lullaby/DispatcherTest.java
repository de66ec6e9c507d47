/*
 * Checks that a disconnect requested from inside a listener still takes effect when that listener
 * throws. send must pass on the listener's exception, yet afterwards the owner has no handler left
 * for the event, and the listener ran exactly once.
 */
package com.google.vr.internal.lullaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    @Test
    public void disconnectQueuedByAFailingListenerStillRuns() {
        NativeLibraryLoader.loadLibrary();
        Dispatcher dispatcher = new Dispatcher(1L);
        List<String> heard = new ArrayList<>();
        Object owner = new Object();
        dispatcher.connect(owner, "Clicked", event -> {
            heard.add("clicked");
            // Queued behind this delivery, as the listener is still running.
            dispatcher.disconnect(owner);
            throw new IllegalStateException("listener failed");
        });

        try {
            dispatcher.send("Clicked");
            // Reached only if send swallowed the listener's exception.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("listener failed", expected.getMessage());
        }

        // The disconnect ran before send returned: no connection of the owner is left.
        assertNull(dispatcher.handlers.get(HashValue.hash("Clicked")));
        // The failure did not make the delivery repeat.
        assertEquals(List.of("clicked"), heard);
    }
}
