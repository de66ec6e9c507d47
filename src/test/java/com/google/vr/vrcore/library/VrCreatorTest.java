/*
 * Tests VrCreator, the entry point the SDK loads by class name, and the native library loader it
 * hands out. The loader answers 0 and logs why when a GVR version is newer than 1.0.0, has a major
 * version below 1, or comes through the deprecated single-context path. A supported version goes
 * on to look up vrcore_native. Results are read from Robolectric's captured log through logged,
 * which matches a substring across every entry of the test.
 */
package com.google.vr.vrcore.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Log;

import com.google.vr.vrcore.library.api.IVrCreator;
import com.google.vr.vrcore.library.api.IVrNativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class VrCreatorTest {
    /**
     * Searches every captured log message, from any tag, for the given substring.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sdkLoadsTheCreatorAndOpensTheLibraryForASupportedVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As the SDK does: the creator is loaded from this package by its class name.
        IVrCreator creator = (IVrCreator) app.getClassLoader()
                .loadClass("com.google.vr.vrcore.library.VrCreator").getDeclaredConstructor().newInstance();
        // Both wrappers hold the application Context, and the second is checked to be a Context,
        // as the failing case below shows.
        IVrNativeLibraryLoader loader =
                creator.newNativeLibraryLoader(ObjectWrapper.wrap(app), ObjectWrapper.wrap(app));

        // A newer GVR than this library is refused before any lookup.
        assertEquals(0, loader.loadNativeGvrLibrary(2, 0, 0));
        assertTrue(logged("VrCore supports 1.0.0 but target version is 2.0.0"));
        // The lookup message is absent, which shows the version refusal came before any library
        // search.
        assertTrue(!logged("Failed to find native library"));
        // A supported version goes on to open vrcore_native; this host's class loader holds no
        // packaged libraries, so the lookup answers no handle.
        loader.loadNativeGvrLibrary(1, 0, 0);
        assertTrue(logged("Failed to find native library: vrcore_native"));
    }

    @Test
    public void refusalsAndWrongWrappers() {
        Context app = RuntimeEnvironment.getApplication();
        VrCreator creator = new VrCreator();
        assertEquals(0, creator.DEPRECATED_newNativeLibraryLoader(ObjectWrapper.wrap(app)).loadNativeGvrLibrary(1, 0, 0));
        assertTrue(logged("deprecated load path no longer supported"));
        // Version 0.9.0 is refused because its major version is 0, below the required 1.
        assertEquals(0, creator.newNativeLibraryLoader(ObjectWrapper.wrap(app), ObjectWrapper.wrap(app)).loadNativeGvrLibrary(0, 9, 0));
        assertTrue(logged("requires major version >= 1"));
        try {
            // A wrapped String in place of a Context throws IllegalStateException while the loader
            // is being created, so no loader is returned.
            creator.newNativeLibraryLoader(ObjectWrapper.wrap(app), ObjectWrapper.wrap("not a context"));
            fail();
        } catch (IllegalStateException expected) {
            Log.i("VrCreatorTest", "refused");
        }
    }
}
