/*
 * Publishes a Do Not Disturb condition for the automatic zen rule owned by ownerComponent. The
 * platform subscribes with a condition URI, which is stored under lock; enableZenRuleCondition
 * finds the owned rule and notifies a condition built with 1, and disableZenRuleCondition notifies
 * one built with 0. While connected, a ZenListenerAdapter is registered on the shared state under
 * ownerComponent, and it is removed in onDestroy. Both enable and disable do nothing while no
 * subscription is stored.
 */
package com.google.vr.vrcore.common;

import android.annotation.TargetApi;
import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.IBinder;
import android.service.notification.Condition;
import android.service.notification.ConditionProviderService;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Map;
import java.util.Objects;

import unnamed.BoundServiceManager;
import unnamed.NotificationBitmaps;
import unnamed.ZenListenerAdapter;

@TargetApi(24)
public class VrCoreZenConditionProvider extends ConditionProviderService {

		private static final String TAG = VrCoreZenConditionProvider.class.getSimpleName();
		/**
		 * Resolves to com.google.vr.vrcore.common.VrCoreZenConditionProvider; it is both the
		 * listener key on shared state and the owner matched against zen rules, so it must name
		 * this service.
		 */
		public static final ComponentName ownerComponent = ComponentName.createRelative("com.google.vr.vrcore",
				String.format(".common.%s", TAG));

		/** Reference to BoundServiceManager to manage shared key/value pairs. */
		private BoundServiceManager sharedState;

		/**
		 * onSubscribe and onUnsubscribe hold it while changing subscriptionUri and calling enable
		 * or disable; those two methods do not lock it themselves.
		 */
		public final Object lock = new Object();

		/**
		 * Subscription Uri required to enable/disable condition. This is set
		 * within the subscribe and unsubscribe callbacks and read by the
		 * enableZenRuleCondition and disableZenRuleCondition methods.
		 */

		private Uri subscriptionUri;

		private NotificationManager notificationManager;

		private Resources resources;

		@Override
		public void onCreate() {
			sharedState = VrCoreApplication.fromService(this).sharedState;
			resources = this.getResources();

			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		}

		@Override
		public void onConnected() {
			// When the zen condition provider is bound, register for updates
			// for VR mode
			// status.
			sharedState.registerListener(ownerComponent, new ZenListenerAdapter(this), false);
		}

		@Override
		public void onDestroy() {
			// Unregisters with the same key that onConnected used.
			sharedState.unregisterListener(ownerComponent);
		}

		@Override
		public void onSubscribe(Uri conditionId) {
			// URIs not under this package's authority are ignored and leave any stored
			// subscription unchanged.
			if (!Condition.isValidId(conditionId, "com.google.vr.vrcore")) {
				return;
			}

			synchronized (lock) {
				// A second subscription is logged but still replaces the first, so the newest URI
				// wins.
				if (subscriptionUri != null) {
					Log.e(TAG, String.format("Subscription already exists: %s", subscriptionUri));
				}
				subscriptionUri = conditionId;

				enableZenRuleCondition();
			}
		}

		@Override
		public void onUnsubscribe(Uri conditionId) {
			synchronized (lock) {
				// A mismatched URI is only logged; the condition is still disabled for the stored
				// URI, and the subscription is cleared.
				if (!Objects.equals(conditionId, subscriptionUri)) {
					Log.e(TAG, String.format("Trying to un-subscribe %s which is not equal to %s",
							conditionId, subscriptionUri));
				}
				disableZenRuleCondition();
				subscriptionUri = null;
			}
		}

		@Override
		public IBinder onBind(Intent intent) {
			return super.onBind(intent);
		}

		@Override
		public boolean onUnbind(Intent intent) {
			return super.onUnbind(intent);
		}

		public final void enableZenRuleCondition() {
			if (subscriptionUri == null) {
				return;
			}

			Map<String, AutomaticZenRule> vrZenRules = null;

			try {
				// On SecurityException the map stays null, so the method returns without notifying
				// or logging.
				vrZenRules = notificationManager.getAutomaticZenRules();
			} catch (SecurityException e) {
				// Ignored; treated as if no rules are available.
			}

			if (vrZenRules != null) {
				// Find the rule owned by this provider and set its condition.
				for (AutomaticZenRule rule : vrZenRules.values()) {
					// Only the first rule whose owner matches gets the condition.
					if (rule.getOwner().equals(ownerComponent)) {
						rule.setConditionId(subscriptionUri);

						notifyCondition(NotificationBitmaps
								.buildCondition(resources, subscriptionUri, 1));
						return;
					}
				}

				// No rule owned by this provider was found.
				VrCoreApplication.fromService(this).componentRegistry.logCode(7199, 301);
				Log.e(TAG, "Error: no zen rule to control zen mode.");
			}
		}

		public final void disableZenRuleCondition() {
			if (subscriptionUri == null) {
				return;
			}

			// Leaves subscriptionUri set; only onUnsubscribe clears it.
			notifyCondition(NotificationBitmaps
					.buildCondition(resources, subscriptionUri, 0));
		}
	}
