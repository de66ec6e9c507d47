package unnamed;

import android.content.Context;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class VrCoreUtils2 {
    /**
     * The native pointer of the renderer's Lullaby registry, which the network display system,
     * SysUiEntityUtils and the app env UI hand to the native side.
     */
    public static long getFrameTime(SysUiRenderer renderer) {
        return renderer.registry.registry.registryHandle;
    }

    /**
     * Builds the key as the fixed prefix plus the package name. An empty name leaves just the
     * prefix.
     */
    public static String getPackageKey(Context context) {
        // String.valueOf turns a null package name into the text "null" instead of throwing.
        String packageName = String.valueOf(context.getPackageName());
        return packageName.length() == 0 ? new String("com.google.vr.vrcore#") : "com.google.vr.vrcore#".concat(packageName);
    }
}
