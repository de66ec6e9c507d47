/*
 * Handles the platform's VR mode callbacks and drives the app's shared VR state from them.
 * onCreate builds the zen rule manager and, only if a thermal source exists, a session thermal
 * monitor and an optional warning monitor. onBind resets and starts sampling on both monitors.
 * onUnbind marks the exit on the application's shared BoundServiceManager, notifies its listeners,
 * logs the session, clears zen rules, stops both monitors and cancels the leave-VR notifications.
 * onCurrentVrActivityChanged sets up zen rules and permissions on entry, then records each new
 * component; dump prints all of this state.
 */
package com.google.vr.vrcore.common;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.vr.VrListenerService;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.notification.VrNotificationService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

import unnamed.BatteryMonitor;
import unnamed.BoundServiceManager;
import com.google.common.logging.nano.ControllerEvent;
import unnamed.ServiceListener;
import unnamed.SettingsStore;
import unnamed.SpecialPermissions;
import unnamed.StringResources;
import unnamed.ThermalExitUi;
import unnamed.ThermalInfoCache;
import unnamed.ThermalMonitor;
import unnamed.ThermalWarningMonitor;
import unnamed.ZenRuleManager;

/** Main entry point for integration with Android N VR API. Requires Android sdk &gt;= 24. */
@TargetApi(24)
public class VrCoreListenerService extends VrListenerService {
	public static final String TAG = VrCoreListenerService.class.getSimpleName();

	/**
	 * Set in onCreate by casting getApplication(), so the process's application class must be
	 * VrCoreApplication or onCreate fails.
	 */
	public VrCoreApplication application;

	/**
	 * The application's single BoundServiceManager, so bound state and listeners changed here are
	 * the ones other services registered on.
	 */
	private BoundServiceManager sharedState;
	/**
	 * Created per service in onCreate; holds the settings store (zenRules) and adds and removes
	 * the zen rules.
	 */
	private ZenRuleManager vrSystemState;

	/** Monitors the thermal state during a VR session. */
	private ThermalMonitor sessionMonitor;

	/**
	 * Responsible for notifying the user of thermal events.
	 * Only created when thermal warnings are enabled.
	 */
	private ThermalWarningMonitor thermalMonitor;

	@Override
	public void onCreate() {
		super.onCreate();

		application = VrCoreApplication.fromService(this);
		sharedState = application.sharedState;

		// Initialize all components that handle system-level events and shared
		// state.
		vrSystemState = new ZenRuleManager(application);

		// The thermal monitor lives on the shared state, so it is initialized once and reused if
		// this service is created again.
		if (sharedState.getThermalMonitor() == null) {
			sharedState.initThermalMonitor(application);
		}
		// Checked again because initialization can leave it null; then both monitors stay null and
		// onBind and onUnbind skip all thermal work.
		if (sharedState.getThermalMonitor() == null) {
			Log.w(TAG, "No Hardware Properties service, cannot do thermal logging or warnings.");
		} else {

			// The flag map must hold thermal_warning_enabled with a non-null Boolean, or this
			// unboxing throws and onCreate fails.
			boolean showWarnings = (Boolean) application.getAppSettings().booleanFlags
					.get("thermal_warning_enabled").get();

			if (showWarnings) {
				ThermalExitUi prompter = new ThermalExitUi(this);
				// Uses the main looper, so warning checks run on the main thread.
				thermalMonitor = ThermalWarningMonitor.create(this,
						sharedState.getThermalMonitor(), prompter,
						Looper.getMainLooper());
			}
			sessionMonitor = ThermalMonitor
					.create(this, 
							Looper.getMainLooper(), 
							application.componentRegistry,
							sharedState.getThermalMonitor());

			// Registered only when thermal data exists.
			VrNotificationService.register(sharedState);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Counters are reset before sampling starts so each bind begins a fresh session. A
		// initialBatteryLevel of -1 means no battery baseline yet.
		if (sessionMonitor != null) {
			ThermalMonitor monitor = sessionMonitor;
			SettingsStore settings = vrSystemState.zenRules;
			// Read from shared preferences under a key taken from string resources, defaulting to
			// false.
			boolean verbose = settings.sharedPreferences.getBoolean(
					settings.appContext.getResources().getString(StringResources.VERBOSE_LOGGING_KEY),
					false);

			// Reset the sampling state and schedule the first sample.
			monitor.pendingSampleCount.set(0);
			// Counters, thresholds and the throttling flag are set before the first sample is
			// posted, so that sample sees a clean session.
			monitor.reportSequence.set(0);
			monitor.initialBatteryLevel = -1;
			monitor.verboseLogging.set(verbose);
			monitor.resetBatch();
			monitor.applyThresholds();
			monitor.throttlingActive.set(true);
			// Removing first leaves exactly one pending sample even if onBind runs twice; the
			// first one fires after 10000 ms.
			monitor.handler.removeMessages(-1163005939);
			monitor.handler.sendEmptyMessageDelayed(-1163005939, 10000L);
		}

		// Start thermal warning monitoring unless it is already running.
		if (thermalMonitor != null) {
			ThermalWarningMonitor monitor = thermalMonitor;
			// getAndSet makes the start happen once: a bind while already running keeps its
			// near-limit and throttling flags and pending check.
			if (!monitor.running.getAndSet(true)) {
				monitor.warnedNearLimit = false;
				monitor.isThrottling = false;
				monitor.handler.removeMessages(1);
				monitor.handler.sendEmptyMessageDelayed(1, 10000L);
			}
		}

		// Both monitors are started before the platform gets the binder.
		return super.onBind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {

		BoundServiceManager state = sharedState;
		// Taken before locking so the stored exit time reflects when unbind was called, not lock
		// contention.
		long elapsedNanos = SystemClock.elapsedRealtimeNanos();
		ArrayList<ServiceListener> listeners = null;
		synchronized (state.lock) {
			state.vrExitTimeNanos = elapsedNanos;
			// Listeners are copied only when the state was bound, so the callbacks below run
			// without holding state.lock.
			if (state.bound) {
				state.connectedComponent = null;
				state.bound = false;
				listeners = new ArrayList<>(state.listeners.values());
			}
		}
		// Only notify listeners when VR mode was actually left.
		if (listeners != null) {
			state.updateBindings();
			ControllerEvent event = new ControllerEvent();
			// -1 marks an unknown session start, and then the duration is not set. The reset
			// keeps a later exit from reusing a stale start.
			synchronized (state.lock) {
				if (state.componentChangedAtMs != -1L) {
					// For example, componentChangedAtMs 5000 and elapsedRealtime 65000 give
					// durationMillis 60000.
					event.durationMillis = SystemClock.elapsedRealtime() - state.componentChangedAtMs;
				}
				state.componentChangedAtMs = -1L;
			}
			state.metricsLogger.logEvent(7001, event);
			// Every listener gets onComponentChanged(null) before any gets onStop;
			// VrCoreApplication ignores the null.
			for (ServiceListener listener : listeners) {
				listener.onComponentChanged(null);
			}
			for (ServiceListener listener : listeners) {
				listener.onStop();
			}
			state.metricsLogger.setComponent(null);
		}

		// Clear Do Not Disturb if necessary
		vrSystemState.removeZenRules();

		// Stop VR session
		if (sessionMonitor != null) {
			ThermalMonitor monitor = sessionMonitor;
			int throttleFlags = 0;
			// Each consume call returns -1 when nothing was recorded; bit 1 marks throttling and
			// bit 2 near throttling, so both give 3.
			if (monitor.thermalSource.consumeThrottlingTime() != -1L) {
				throttleFlags = 1;
			}
			if (monitor.thermalSource.consumeNearThrottlingTime() != -1L) {
				throttleFlags |= 2;
			}
			// Written before flushBatch so the final flushed report carries the flags.
			monitor.batchReport.thermalReport.throttleFlags = throttleFlags;
			// Sampling is stopped and counters reset as in onBind, and the pending sample is
			// removed so none arrives after VR exit.
			monitor.throttlingActive.set(false);
			monitor.flushBatch();
			monitor.pendingSampleCount.set(0);
			monitor.reportSequence.set(0);
			monitor.initialBatteryLevel = -1;
			monitor.handler.removeMessages(-1163005939);
		}

		// Stop thermal warning monitoring.
		if (thermalMonitor != null) {
			ThermalWarningMonitor monitor = thermalMonitor;
			// Clearing running lets the next onBind restart monitoring through getAndSet; message
			// 1 is dropped, then message 2 is posted at once.
			monitor.running.set(false);
			monitor.handler.removeMessages(1);
			monitor.handler.sendEmptyMessage(2);
		}

		// Remove the notifications that are cleared when leaving VR.
		NotificationManager manager = (NotificationManager)
				getSystemService(NOTIFICATION_SERVICE);

		// Only the crash, thermal and controller battery IDs are cancelled; the controller issue
		// notification stays.
		for (int type : Consts.NOTIFICATIONS_TO_REMOVE_WHEN_LEAVING_VR) {
			manager.cancel(type);
		}

		// Returning false means later binds call onBind again, not onRebind.
		return false; // Don't request rebind
	}

	@Override
	public void onCurrentVrActivityChanged(ComponentName component) {
		super.onCurrentVrActivityChanged(component);

		// Runs only while shared state is unbound, as after onUnbind cleared it; later component
		// changes in a session skip to the record below.
		if (!sharedState.isBound()) {
			ZenRuleManager state = vrSystemState;
			// Permissions are requested unless the component is bound to daydreamManager,
			// permission checks are disabled in settings, or it is a VrCore component.
			if ((state.application.daydreamManager == null
					|| !state.application.daydreamManager.isComponentBound(component))
					&& !state.zenRules.isPermissionCheckDisabled()
					&& !VrCoreUtils.isVrCoreComponent(component)) {
				SpecialPermissions.requestMissingPermissions(state.application);
			}
			state.addZenRule();
			// The standard broadcast that asks open system dialogs and the notification shade to
			// close.
			state.application.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
		}

		// Recorded on every change, including the first.
		sharedState.setConnectedComponent(component);
	}

	@Override
	protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {

		writer.println("VrListenerService state:");

		// Check initialization of properties.
		if (sharedState != null) {
			BoundServiceManager state = sharedState;
			writer.println("  VR Mode Shared State:");
			String indent = "    ";
			writer.println(indent + "Current active VR component: " + state.connectedComponent);
			// The shared state's thermal info; null on devices where thermal initialization found
			// no source.
			ThermalInfoCache thermalInfo = state.thermalMonitor;
			if (thermalInfo != null) {
				writer.println(indent + "Thermal Info: ");
				String thermalIndent = indent + "  ";
				writer.println(thermalIndent + "Maximum Temperature for VR mode: "
						+ thermalInfo.vrExitTemp);
				writer.println(thermalIndent + "Current Temperature: " + thermalInfo.currentTemp);
			} else {
				writer.println(indent + "No thermal info available for this device.");
			}
		} else {
			writer.println("  No VR Mode Shared State instance");
		}
		if (vrSystemState != null) {
			ZenRuleManager state = vrSystemState;
			writer.println("  VR System State:");
			String indent = "    ";
			writer.println("VrSettings:");
			// Settings are written through the store's own dump method, indented one level deeper.
			state.zenRules.dumpSettings(null, indent + "  ", writer);
			if (state.application != null) {
				VrCoreApplication app = state.application;
				writer.println("VR Application State:");
				String appIndent = indent + "  ";
				if (app.controllerState != null) {
					BatteryMonitor controller = app.controllerState;
					writer.println("Controller Shared State:");
					String controllerIndent = appIndent + "  ";
					writer.println(controllerIndent + "Battery level: " + controller.getBatteryLevel());
					writer.println(controllerIndent + "Controller info:");
					writer.println(controllerIndent + "  " + controller.batteryStatusSource);
				} else {
					writer.println(appIndent + "No Controller Shared State instance");
				}
				if (app.daydreamManager != null) {
					// The manager prints its own state at the application indent.
					app.daydreamManager.dumpState(appIndent, writer);
				} else {
					writer.println(appIndent + "No DaydreamManager instance");
				}
			} else {
				writer.println(indent + "No VR Application State instance.");
			}
		} else {
			writer.println("  No VR System State instance");
		}
	}
}
