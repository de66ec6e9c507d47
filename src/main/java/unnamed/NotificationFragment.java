/*
 * Runs the notification settings screen. A switch turns legacy mode on or off, logs the change,
 * and enables or disables a summary item that shows the system's priority notification policy. In
 * onCreate the summary item's intent may be replaced by an action read from configuration; if no
 * activity can handle the final intent, the item is removed and the field set to null, so every
 * later use checks for null. onResume refreshes the summary from NotificationManager and attaches
 * the switch listener, which onPause removes again.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.List;

public final class NotificationFragment extends BaseSettingsFragment
    implements Preference.OnPreferenceChangeListener {
  private static final String NOTIFICATION_SETTINGS_EVENTS_INTENT =
      "notification_priority_settings_intent";

  private SwitchPreference notificationSwitch;
  private Preference policySummaryPreference;
  private EventLogger vrCoreSettings;

  /**
   * Wraps the summary built so far and one category name in the notification_policy_label format,
   * so repeated calls nest: begin label, then reminders, then events.
   */
  private String policyLabel(String base, int nameId) {
    String name = getResources().getString(nameId);
    return getResources().getString(R.string.notification_policy_label, base, name);
  }

  private static boolean hasPriorityFlag(NotificationManager.Policy policy, int flag) {
    // Bitmask test, e.g. categories 0b0101 with flag 0b0100 give a non-zero AND, so true.
    return (policy.priorityCategories & flag) != 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The event logger is taken from the application object, so the activity must be attached
    // before super.onCreate returns.
    vrCoreSettings = ((VrCoreApplication) activity.getApplication()).eventLogger;

    addPreferencesFromResource(R.xml.notification_prefs);
    notificationSwitch = (SwitchPreference) preferenceManager.findPreference(
        getString(R.string.pref_notification_legacy_switch));
    policySummaryPreference = preferenceManager.findPreference(
        getString(R.string.pref_notification_policy_summary));
    if (policySummaryPreference != null) {
      String intentAction = VrCoreApplication.fromActivity(activity)
          .getAppComponent().resolver.getString(NOTIFICATION_SETTINGS_EVENTS_INTENT);

      // An empty or missing configured action keeps whatever intent the XML gave the preference.
      if (!TextUtils.isEmpty(intentAction)) {
        policySummaryPreference.setIntent(new Intent(intentAction));
      }

      Intent intent = policySummaryPreference.getIntent();
      // Flags 0 means any matching activity counts; an empty list means the intent could not be
      // launched.
      List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
      if (list.isEmpty()) {
        // String.valueOf turns a null action into the text "null" instead of throwing.
        String action = String.valueOf(intent.getAction());
        String message = action.length() != 0
            ? "No handler for notification priority Intent: ".concat(action)
            : new String("No handler for notification priority Intent: ");
        getPreferenceScreen().removePreference(policySummaryPreference);
        policySummaryPreference = null;
      }
    }
  }

  @Override
  public void onPause() {
    // Detached before super.onPause so no change is handled while the fragment pauses.
    notificationSwitch.setOnPreferenceChangeListener(null);
    super.onPause();
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object objValue) {
    if (activity == null) {
      return false;
    }
    if (preference == notificationSwitch) {
      // The switch passes its new state as a Boolean.
      boolean notificationEnabled = (Boolean) objValue;
      if (notificationEnabled) {
        vrCoreSettings.log(DaydreamEventType.VRCORE_SETTINGS_ENABLE_NOTIFICATION);
      } else {
        vrCoreSettings.log(DaydreamEventType.VRCORE_SETTINGS_DISABLE_NOTIFICATION);
      }
      // The summary item follows the switch: it is enabled only while legacy mode is on.
      vrSettings.setLegacyModeEnabled(notificationEnabled);
      if (policySummaryPreference != null) {
        policySummaryPreference.setEnabled(notificationEnabled);
      }
      // Returning true lets the switch keep and persist the new value; other preferences return
      // false and keep their old value.
      return true;
    }

    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    activity.setTitle(getString(R.string.title_settings_notification));

    if (policySummaryPreference != null) {
      // Enabled state and text are refreshed on every resume, since the policy can change in
      // system settings while this screen is away.
      policySummaryPreference.setEnabled(vrSettings.isLegacyModeEnabled());
      updateNotificationPriorityDetail(policySummaryPreference);
    }
    notificationSwitch.setOnPreferenceChangeListener(this);
  }

  /**
   * Updates the notification priority summary from the current notification policy, or clears it
   * when the policy cannot be read.
   *
   * @param summaryPref The notification priority summary preference
   */
  private void updateNotificationPriorityDetail(Preference summaryPref) {
    // Add notification priority description, if the notification policy is accessible.
    NotificationManager notificationManager =
        (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The policy is read only when access has been granted; otherwise the summary is cleared
    // below.
    NotificationManager.Policy priorityPolicy = notificationManager.isNotificationPolicyAccessGranted()
        ? notificationManager.getNotificationPolicy()
        : null;

    if (priorityPolicy != null) {
      String summary = getResources().getString(R.string.notification_policy_label_begin);
      if (hasPriorityFlag(priorityPolicy, NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS)) {
        summary = policyLabel(summary, R.string.notification_policy_label_reminders);
      }
      if (hasPriorityFlag(priorityPolicy, NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS)) {
        summary = policyLabel(summary, R.string.notification_policy_label_events);
      }
      if (hasPriorityFlag(priorityPolicy, NotificationManager.Policy.PRIORITY_CATEGORY_MESSAGES)) {
        // PRIORITY_SENDERS_ANY picks the "all" label; any other sender setting uses the starred
        // label.
        if (priorityPolicy.priorityMessageSenders == NotificationManager.Policy.PRIORITY_SENDERS_ANY) {
          summary = policyLabel(summary, R.string.notification_policy_label_messages_all);
        } else {
          summary = policyLabel(summary, R.string.notification_policy_label_messages_starred);
        }
      }

      // Should not show both call and repeat caller labels, but just allow call labels if available
      if (hasPriorityFlag(priorityPolicy, NotificationManager.Policy.PRIORITY_CATEGORY_CALLS)) {
        if (priorityPolicy.priorityCallSenders == NotificationManager.Policy.PRIORITY_SENDERS_ANY) {
          summary = policyLabel(summary, R.string.notification_policy_label_calls_all);
        } else {
          summary = policyLabel(summary, R.string.notification_policy_label_calls_starred);
        }
      } else if (hasPriorityFlag(priorityPolicy, NotificationManager.Policy.PRIORITY_CATEGORY_REPEAT_CALLERS)) {
        summary = policyLabel(summary, R.string.notification_policy_label_repeat_callers);
      }

      summaryPref.setSummary(summary);

    } else {
      summaryPref.setSummary("");
    }
  }
}
