package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.google.vr.vrcore.application.VrCoreApplication;

/**
 * Fragment class for the Notification Settings screen.
 *
 * <p>This fragment provides the UI and logic to show the global notification settings. This
 * includes whether VR notifications are enabled, as well as notification policy settings.
 */
public final class NotificationSettingsFragment extends SettingsFragment implements
    Preference.OnPreferenceChangeListener {

  private SwitchPreference notificationsEnabledPref;

  private Preference dndPolicyPref;

  private AppInfoClient vrCoreSettings;

  /**
   * Called only from onResume; there is no shared preference listener here. onPreferenceChange
   * therefore updates the DnD preference directly.
   */
  private void refresh() {
    this.activity.setTitle(this.getString(StringResources.notificationsTitle));

    if (dndPolicyPref != null) {
      // The DnD policy settings should be disabled when the global 'notificationsEnabledPref' is
      // disabled.
      dndPolicyPref.setEnabled(this.settingsStore.isUserPrefEnabled());
      updatePolicySummary();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.vrCoreSettings =
        VrCoreApplication.fromApplication(this.activity.getApplication())
            .componentRegistry;

    PreferenceManager prefMgr = getPreferenceManager();
    // Must come before addPreferencesFromResource so the inflated preferences use the
    // "VrCoreSettings" file rather than the default one.
    prefMgr.setSharedPreferencesName("VrCoreSettings");

    this.addPreferencesFromResource(AnimatorRes.notificationSettings);

    this.notificationsEnabledPref = (SwitchPreference) prefMgr.findPreference(
        this.getString(StringResources.notificationsEnabledKey));

    // Setup the DnD Policy Preference.
    this.dndPolicyPref = prefMgr.findPreference(this.getString(StringResources.dndPolicyKey));
    if (this.dndPolicyPref != null) {
      // Hide the DnD policy setting if no Activity can handle its intent.
      Intent intent = this.dndPolicyPref.getIntent();
      // When no activity handles the intent, the field becomes null and every later use checks for
      // that.
      if (this.activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
        this.getPreferenceScreen().removePreference(this.dndPolicyPref);
        this.dndPolicyPref = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    this.refresh();
    this.notificationsEnabledPref.setOnPreferenceChangeListener(this);
  }

  @Override
  public void onPause() {
    this.notificationsEnabledPref.setOnPreferenceChangeListener(null);
    super.onPause();
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object o) {
    if (this.activity == null) {
      return false;
    }

    if (preference == this.notificationsEnabledPref) {
      // Also written to the settings store. Returning true lets the switch keep the new value as
      // well.
      boolean newSetting = (Boolean) o;
      if (newSetting) {
        vrCoreSettings.logEvent(7201);
      } else {
        vrCoreSettings.logEvent(7202);
      }
      SettingsStore store = this.settingsStore;
      store.sharedPreferences.edit().putBoolean(
          store.appContext.getResources().getString(StringResources.notificationsEnabledKey),
          newSetting).apply();
      if (this.dndPolicyPref != null) {
        this.dndPolicyPref.setEnabled(newSetting);
      }
      return true;
    }

    return false;
  }

  /**
   * Update the summary of the DnD policy preference to reflect the current notification policy,
   * read via the {@link NotificationManager}.
   */
  private void updatePolicySummary() {
    if (this.dndPolicyPref == null) {
      return;
    }
    // The policy stays null when access to it is not granted.
    NotificationManager.Policy policy = null;
    NotificationManager mgr =
        (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The policy is read only with access granted. Without it the summary stays empty.
    if (mgr.isNotificationPolicyAccessGranted()) {
      policy = mgr.getNotificationPolicy();
    }
    if (policy == null) {
      // Treat the default policy as having 'no  categories'.
      this.dndPolicyPref.setSummary("");
      return;
    }

    // Labels fold into the list format one by one. For example, reminders and events give
    // format(format(default, reminders), events).
    String listStr = getResources().getString(StringResources.dndDefaultSummary);
    if (hasPolicyCategory(policy, NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS)) {
      listStr = appendCategoryLabel(listStr, StringResources.dndCategory1Label);
    }
    if (hasPolicyCategory(policy, NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS)) {
      listStr = appendCategoryLabel(listStr, StringResources.dndCategory2Label);
    }

    if (hasPolicyCategory(policy, NotificationManager.Policy.PRIORITY_CATEGORY_MESSAGES)) {
      // A setting of any sender shows the anyone label. Every other sender setting shows the
      // contacts label.
      if (policy.priorityMessageSenders == NotificationManager.Policy.PRIORITY_SENDERS_ANY) {
        listStr = appendCategoryLabel(listStr, StringResources.messagesAnyoneLabel);
      } else {
        listStr = appendCategoryLabel(listStr, StringResources.messagesContactsLabel);
      }
    }
    if (hasPolicyCategory(policy, NotificationManager.Policy.PRIORITY_CATEGORY_CALLS)) {
      if (policy.priorityCallSenders == NotificationManager.Policy.PRIORITY_SENDERS_ANY) {
        listStr = appendCategoryLabel(listStr, StringResources.callsAnyoneLabel);
      } else {
        listStr = appendCategoryLabel(listStr, StringResources.callsContactsLabel);
      }
    } else if (hasPolicyCategory(policy, NotificationManager.Policy.PRIORITY_CATEGORY_REPEAT_CALLERS)) {
      listStr = appendCategoryLabel(listStr, StringResources.category16Label);
    }

    this.dndPolicyPref.setSummary(listStr);
  }

  /** Helper method that wraps the complexity of appending 'resourceStringId' to 'listStr'. */
  private String appendCategoryLabel(String listStr, int resourceStringId) {
    return getResources().getString(
        StringResources.categoryListFormat, listStr,
        getResources().getString(resourceStringId));
  }

  private static boolean hasPolicyCategory(NotificationManager.Policy policy, int category) {
    // The categories are bit flags, so each one is tested with a mask.
    return (policy.priorityCategories & category) != 0;
  }

}
