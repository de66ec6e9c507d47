package com.google.vr.vrcore.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.vr.keyboard.GvrKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryLoaderTest {
    @Test
    public void librariesLoadAndNativeCallsRunOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Loads the keyboard library pair and calls into it.
        GvrKeyboard.initialize(app);

        // vrcore_native loaded, so a lookup failure is answered with no handle instead of the
        // stored load error.
        assertEquals(0, NativeLibraryLoader.openNativeLibrary(app, "no_such_library"));
        assertFalse(NativeLibraryLoader.closeNativeLibrary(0));
    }
}
