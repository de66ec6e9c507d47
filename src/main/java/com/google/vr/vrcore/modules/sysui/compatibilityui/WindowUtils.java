/*
 * Looks up the WindowManager method getCurrentImeTouchRegion once by reflection, then invokes it
 * on each request and copies the region's bounding rectangle into a caller's array. Lookup or call
 * failures are logged, not thrown.
 */
package com.google.vr.vrcore.modules.sysui.compatibilityui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Util class for performing window-related actions.
 */
public class WindowUtils {
    private static final String TAG = "WindowUtils";
    private final WindowManager windowManager;
    /**
     * Stays null if the lookup failed; getCurrentImeTouchRegion then throws inside its try block
     * and returns false.
     */
    private Method imeTouchRegionMethod;

    public WindowUtils(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            imeTouchRegionMethod = WindowManager.class.getDeclaredMethod("getCurrentImeTouchRegion");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Unable to find getCurrentImeTouchRegion on WindowManager: ", e);
        } catch (Exception e) {
            Log.e(TAG, "Exception getting getCurrentImeTouchRegion on WindowManager: ", e);
        }
    }

    /**
     * Retrieves the current IME touch region.
     * @param outRegion The array to pull the touch region into.
     * @return True if the region was successfully retrieved.
     */
    public final boolean getCurrentImeTouchRegion(int[] outRegion) {
        try {
            Region region = (Region) imeTouchRegionMethod.invoke(windowManager);
            // Only the bounding box is kept, so a non-rectangular region is widened. outRegion
            // needs at least four slots (left, top, right, bottom); a shorter array throws, which
            // is caught, and false is returned.
            Rect rect = region.getBounds();
            outRegion[0] = rect.left;
            outRegion[1] = rect.top;
            outRegion[2] = rect.right;
            outRegion[3] = rect.bottom;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Exception calling getCurrentImeTouchRegion: " + e);
        }
        return false;
    }
}
