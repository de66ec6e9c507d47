/*
 * Static helpers around the platform VR manager and the controller setup flow. The VrManager
 * helpers each resolve android.app.VrManager by name, fetch the vrmanager system service and
 * invoke a method reflectively, logging and swallowing exceptions; getVr2dDisplayId reports
 * failure as -1. Alongside them are parsers for comma-separated values, a config-flags key
 * builder, a launcher for the controller turn-on activity, and helpers that post setup events to a
 * Handler so callbacks run later on that handler's thread.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * This class uses reflection to access a few methods on VrManager that are not public.
 */
public final class VrManagerHelper {

    /**
     * The whole string is trimmed, then split on commas with any surrounding whitespace; for
     * example, " 1.5 , 2 " gives {1.5f, 2.0f}. The -1 limit keeps trailing empty entries, so a
     * trailing comma or a blank string reaches parseFloat as "" and throws NumberFormatException.
     */
    public static float[] parseFloatList(String str) {
        List entries = Arrays.asList(str.trim().split("\\s*,\\s*", -1));
        float[] values = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            values[i] = Float.parseFloat((String) entries.get(i));
        }
        return values;
    }

    public static long[] parseLongList(String str) {
        // An empty flag lists nothing, which callers test with length 0.
        if (str.trim().isEmpty()) {
            return new long[0];
        }
        // Same split as the float parser, so "10, 20" gives {10, 20}; a trailing comma still
        // leaves an empty entry, and Long.parseLong throws NumberFormatException on it.
        List entries = Arrays.asList(str.trim().split("\\s*,\\s*", -1));
        long[] values = new long[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            values[i] = Long.parseLong(((String) entries.get(i)).trim());
        }
        return values;
    }

    /**
     * Returns the VR 2D display id, or -1 when the service is absent, the inner IVrManager is
     * null, or any exception occurs during the reflective calls.
     */
    public static int getVr2dDisplayId(Context context) {
        try {
            Class<?> vrManagerClass = Class.forName("android.app.VrManager");
            // Class.cast passes null through, so a missing service reaches the null check instead
            // of throwing.
            Object vrManager = vrManagerClass.cast(context.getSystemService("vrmanager"));
            if (vrManager == null) {
                Log.e("VrManagerHelper", "No VR manager system service visible");
                return -1;
            } else if (Build.VERSION.SDK_INT < 29) {
                Field serviceField = vrManagerClass.getDeclaredField("mService");
                serviceField.setAccessible(true);
                Class<?> iVrManagerClass = Class.forName("android.service.vr.IVrManager");
                Object iVrManager = iVrManagerClass.cast(serviceField.get(vrManager));
                if (iVrManager != null) {
                    return ((Integer) iVrManagerClass.getDeclaredMethod("getVr2dDisplayId", new Class[0]).invoke(iVrManager, new Object[0])).intValue();
                }
                Log.e("VrManagerHelper", "No IVrManager object");
                return -1;
            } else {
                return ((Integer) vrManagerClass.getDeclaredMethod("getVr2dDisplayId", new Class[0]).invoke(vrManager, new Object[0])).intValue();
            }
        } catch (Exception e) {
            String exceptionString = String.valueOf(e);
            Log.e("VrManagerHelper", new StringBuilder(String.valueOf(exceptionString).length() + 49).append("Unable to get virtual display ID from VrManager: ").append(exceptionString).toString());
            return -1;
        }
    }

    public static void setAndBindVrCompositor(Context context, ComponentName componentName) {
        try {
            Class<?> vrManagerClass = Class.forName("android.app.VrManager");
            Object vrManager = vrManagerClass.cast(context.getSystemService("vrmanager"));
            if (vrManager == null) {
                Log.e("VrManagerHelper", "No VR manager system service visible");
                return;
            }
            vrManagerClass.getDeclaredMethod("setAndBindVrCompositor", new Class[]{ComponentName.class}).invoke(vrManager, new Object[]{componentName});
        } catch (Exception e) {
            // Failures here are logged only when FeatureFlags2.enabled is set; otherwise they are
            // dropped silently.
            if (FeatureFlags2.enabled) {
                String exceptionString = String.valueOf(e);
                Log.e("VrManagerHelper", new StringBuilder(String.valueOf(exceptionString).length() + 79).append("Unable to cause frameworks to bind VR compositor, may be killed by oom killer: ").append(exceptionString).toString());
            }
        }
    }

    public static void setPersistentVrModeEnabled(Context context, boolean enabled) {
        try {
            Class<?> vrManagerClass = Class.forName("android.app.VrManager");
            Object vrManager = vrManagerClass.cast(context.getSystemService("vrmanager"));
            if (vrManager == null) {
                Log.e("VrManagerHelper", "No VR manager system service visible");
                return;
            }
            // Boolean.TYPE selects the primitive boolean parameter, and invoke unboxes the boxed
            // argument to match it.
            vrManagerClass.getDeclaredMethod("setPersistentVrModeEnabled", new Class[]{Boolean.TYPE}).invoke(vrManager, new Object[]{enabled});
        } catch (Exception e) {
            String exceptionString = String.valueOf(e);
            Log.e("VrManagerHelper", new StringBuilder(String.valueOf(exceptionString).length() + 47).append("Unable to set persistent VR mode on VrManager: ").append(exceptionString).toString());
        }
    }

    public static void setVr2dDisplayProperties(Context context, int i, int i2, int i3) {
        try {
            // Two nested try blocks keep failures apart: the outer one covers building
            // Vr2dDisplayProperties through its three-int constructor, the inner one the lookup
            // and call on VrManager, and each logs its own message.
            Class propertiesClass = Class.forName("android.app.Vr2dDisplayProperties");
            Object properties = propertiesClass.getConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).newInstance(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)});
            try {
                Class<?> vrManagerClass = Class.forName("android.app.VrManager");
                Object vrManager = vrManagerClass.cast(context.getSystemService("vrmanager"));
                if (vrManager == null) {
                    Log.e("VrManagerHelper", "No VR manager system service visible");
                    return;
                }
                vrManagerClass.getDeclaredMethod("setVr2dDisplayProperties", new Class[]{propertiesClass}).invoke(vrManager, new Object[]{properties});
            } catch (Exception e) {
                String exceptionString = String.valueOf(e);
                Log.e("VrManagerHelper", new StringBuilder(String.valueOf(exceptionString).length() + 58).append("Unable to set 2D virtual display properties on VrManager: ").append(exceptionString).toString());
            }
        } catch (Exception e) {
            String exceptionString = String.valueOf(e);
            Log.e("VrManagerHelper", new StringBuilder(String.valueOf(exceptionString).length() + 48).append("Could not create virtual display property class:").append(exceptionString).toString());
        }
    }

    public static String toConfigFlagsKey(String packageName) {
        // Both branches yield "gConfigFlags:" followed by the package name; for example, "a.b"
        // gives "gConfigFlags:a.b", and an empty name gives just the prefix.
        return packageName.length() != 0 ? "gConfigFlags:".concat(packageName) : new String("gConfigFlags:");
    }

    public static void startControllerTurnOn(VrCoreApplication vrCoreApplication) {
        VrSettings vrSettings = new VrSettings(vrCoreApplication);
        // The turn-on activity starts only on a VR boot, only when shouldSkipDon is false, and
        // only when the device is not locked.
        if (DaydreamHelper.isBootVr && !vrSettings.shouldSkipDon() && !vrCoreApplication.getSystemService(KeyguardManager.class).isDeviceLocked()) {
            Intent intent = new Intent();
            intent.setAction("com.google.intent.action.vr.CONTROLLER_TURN_ON");
            // NEW_TASK is needed because the application is not an activity; starting an activity
            // from a non-activity context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            vrCoreApplication.startActivity(intent);
        }
    }

    public static void postSetupName(SetupCallback listener, String name) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread must have
        // one; the same holds for postSetupEvent. The callback then runs later on that thread, not
        // inline.
        postSetupNameOn(listener, name, new Handler());
    }

    public static void postSetupNameOn(SetupCallback listener, String name, Handler handler) {
        // The event is built when the task runs, not when it is posted.
        handler.post(new SetupNameEventTask(name, listener));
    }

    public static void postSetupEvent(SetupCallback listener) {
        new Handler().post(new SetupEventTask(listener));
    }

    public static void postSetupId(SetupCallback listener, int id, Handler handler) {
        // The handler is passed in, so the caller chooses the thread that delivers the event.
        handler.post(new SetupIdEventTask(id, listener));
    }
}
