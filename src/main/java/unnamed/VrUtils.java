/*
 * Static helpers for a VR core service. They send broadcasts restricted to its package and
 * permission, check which packages belong to a UID, and check the installed version of the
 * com.google.android.gms package. They also track whether the current process is the "VrCoreMain"
 * process and map message-format type ids to names. processName and mainProcessFlag are shared
 * cached state: setProcessName validates against both, and isMainProcess computes the flag once.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import java.util.Iterator;

public class VrUtils {
	private static volatile String processName;
	private static volatile Boolean mainProcessFlag;

	public static void sendFadeBroadcast(Context context, int fadeType, long durationMillis, int argb) {
		Bundle extras = new Bundle();
		// The fade type, duration in milliseconds and ARGB color go into the extras bundle under
		// the service's own extra keys.
		extras.putInt("com.google.vr.vrcore.extra.FADE_TYPE_EXTRA", fadeType);
		extras.putLong("com.google.vr.vrcore.extra.FADE_DURATION_MILLIS_EXTRA", durationMillis);
		extras.putInt("com.google.vr.vrcore.extra.FADE_COLOR_EXTRA", argb);
		sendVrBroadcast(context, "com.google.vr.vrcore.action.APPLY_FADE_ACTION", extras);
	}

	public static ReceiverRegistration newSession(IntentActionHandler actionHandler, String actionPrefix) {
		return new ReceiverRegistration(actionHandler, actionPrefix);
	}

	public static void sendVrBroadcast(Context context, String action, Bundle extras) {
		Intent intent = new Intent();
		// Pinning the intent to one package and requiring the internal permission limits which
		// receivers get it.
		intent.setPackage("com.google.vr.vrcore");
		intent.setAction(action);
		if (extras != null) {
			intent.putExtras(extras);
		}

		context.sendBroadcast(intent, "com.google.vr.vrcore.permission.VRCORE_INTERNAL");
	}

	public static boolean isGmsVersionSupported(PackageManager pm) {
		try {
			// A missing package counts as unsupported instead of throwing.
			return pm.getPackageInfo("com.google.android.gms", 0).versionCode >= 11658440;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			return false;
		}
	}

	public static boolean isComponentOfUid(PackageManager pm, int uid, ComponentName cm) {
		// A null component gives a null package name, which isPackageOfUid rejects.
		return isPackageOfUid(pm, uid, cm != null ? cm.getPackageName() : null);
	}

	public static boolean isPackageOfUid(PackageManager pm, int uid, String packageName) {
		// Null or empty names return false without querying the package manager.
		if (!TextUtils.isEmpty(packageName)) {
			String[] packages = pm.getPackagesForUid(uid);
			if (packages == null) {
				return false;
			}

			String[] nPackages = packages;
			int i = 0;
			// The match is exact and case-sensitive against every package that shares the UID.
			for (int nLength = packages.length; i < nLength; i++) {
				String pkg = nPackages[i];
				if (packageName.equals(pkg)) {
					return true;
				}
			}
		}

		return false;
	}

	public static void setProcessName(String processName_) {
		// With the checks disabled, the call does nothing, not even recording the name.
		if (FeatureFlags2.processChecksEnabled) {
			// Setting the same name again is allowed; any different name after the first one
			// throws.
			if (processName != null && !processName.equals(processName_)) {
				throw new IllegalStateException("The process for " + processName_ + " must be separate than that of "
						+ processName + ", currently both are instantiated in the same process!");
			}

			// A known flag must agree with the name: in the main process the name must be
			// "VrCoreMain", and anywhere else it must be something other than that. For example,
			// flag true with name "Renderer" compares true against false and throws.
			if (mainProcessFlag == null || mainProcessFlag.booleanValue() == "VrCoreMain".equals(processName_)) {
				processName = processName_;
				return;
			}

			String isOrNot = !mainProcessFlag.booleanValue() ? "not " : "";
			throw new IllegalStateException("Current process is " + isOrNot + "VrCore main process, cannot be set to " + processName_ + "!");
		}
	}

	public static boolean isMainProcess(Context context) {
		// The flag is computed once and cached, so later calls return it even if processName
		// changes afterwards.
		if (mainProcessFlag == null) {
			if (processName == null) {
				int mainPid = -1;
				// Without a recorded name, the main process is the running process whose name
				// equals the application's default process name. If none matches, mainPid stays -1
				// and the flag becomes false.
				String packageName = context.getApplicationInfo().processName;
				Iterator<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses().iterator();

				while (processes.hasNext()) {
					ActivityManager.RunningAppProcessInfo processInfo = processes.next();
					if (packageName.equals(processInfo.processName)) {
						mainPid = processInfo.pid;
						break;
					}
				}

				mainProcessFlag = Process.myPid() == mainPid;
			} else {
				mainProcessFlag = "VrCoreMain".equals(processName);
			}
		}

		return mainProcessFlag.booleanValue();
	}

	public static String getAppLabel(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
		} catch (Throwable thrown) {
			// Every failure, including a checked NameNotFoundException, is rethrown unchanged
			// without being declared.
			throw sneakyThrow(thrown);
		}
	}

	public static Context getPackageContext(Context context, String packageName) throws PackageManager.NameNotFoundException {
		// Returns the given context for its own package. Any other package gets a new context
		// created with flags 2, which can throw NameNotFoundException.
		return !context.getPackageName().equals(packageName) ? context.createPackageContext(packageName, 2) : context;
	}

	public static String getFormatTypeName(int typeId) {
		switch (typeId) {
			case 1:
				return "NONE";
			case 2:
				return "SIMPLE";
			case 3:
				return "CHOICE";
			case 4:
				return "PLURAL";
			case 5:
				return "SELECT";
			case 6:
				return "SELECTORDINAL";
			default:
				// Unknown ids return the four-character string "null", not a null reference.
				return "null";
		}
	}

	public static boolean isPluralType(int type) {
		// True exactly for the ids that getFormatTypeName names PLURAL and SELECTORDINAL.
		return type == 4 || type == 6;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast checks nothing and the original throwable propagates. The
		// return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
