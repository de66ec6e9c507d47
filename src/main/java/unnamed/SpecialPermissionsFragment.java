/*
 * Shows one preference per special permission, each opening the system settings page where that
 * permission is granted. On every resume it rechecks all four through SpecialPermissions, gives
 * each preference a granted or denied icon, disables granted ones and orders denied preferences
 * above granted ones. Once nothing is missing it finishes the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

/**
 * A {@link PreferenceFragment} which displays UI for Android Nougat+ permissions and links to
 * their respective Settings pages.
 */
public class SpecialPermissionsFragment extends PreferenceFragment {

  /**
   * Slot index equals the permission number used by SpecialPermissions.hasSpecialPermission: 0
   * overlay, 1 VR listener, 2 notification policy, 3 notification listener.
   */
  private Preference[] permissionPreferences = new Preference[4];
  /**
   * Preferences already placed in a list; setPermissionGranted keeps each one in at most one of
   * the two.
   */
  private ArrayList deniedPreferences = new ArrayList();
  private ArrayList grantedPreferences = new ArrayList();

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    addPreferencesFromResource(AnimatorRes.specialPermissionsPreferences);
    PreferenceManager preferenceManager = getPreferenceManager();
    Resources resources = getResources();
    permissionPreferences[3] =
        preferenceManager.findPreference(
            resources.getString(StringResources.notificationListenerPermissionKey));
    permissionPreferences[2] =
        preferenceManager.findPreference(
            resources.getString(StringResources.notificationPolicyPermissionKey));
    permissionPreferences[0] =
        preferenceManager.findPreference(
            resources.getString(StringResources.overlayPermissionKey));
    permissionPreferences[1] =
        preferenceManager.findPreference(
            resources.getString(StringResources.vrListenerPermissionKey));

    for (int index = 0; index < 4; index++) {
      Preference preference = permissionPreferences[index];
      getActivity();
      Intent intent;
      // Before Nougat no intent is attached.
      if (!SpecialPermissions.isNougatOrLater()) {
        intent = null;
      } else {
        // Each case opens the settings screen for the permission with the same number, matching
        // the slot filled above.
        switch (index) {
          case 0:
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            break;
          case 2:
            intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            break;
          case 1:
            intent = new Intent(Settings.ACTION_VR_LISTENER_SETTINGS);
            break;
          case 3:
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            break;
          default:
            Log.w(SpecialPermissions.TAG, "Invalid permission type: " + index);
            intent = null;
            break;
        }
      }
      preference.setIntent(intent);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rechecks on every return, for example after the user comes back from a settings page.
    reorderPreferences(true);
  }

  public final void reorderPreferences(boolean checkAllPermissions) {
    int order = 0;
    // Finishes only when asked to check and nothing is missing; before Nougat the missing count is
    // 0, so such a call finishes at once.
    if (!checkAllPermissions || !allPermissionsGranted()) {
      updatePermissionStates();
      ArrayList deniedPreferences = this.deniedPreferences;
      int length = deniedPreferences.size();
      // Denied preferences take orders 0 to d-1 and granted ones follow: with one denied and three
      // granted, the orders are 0, then 1, 2, 3.
      for (int i = 0; i < length; i++, order++) {
        Object obj = deniedPreferences.get(i);
        ((Preference) obj).setOrder(order);
      }
      ArrayList grantedPreferences = this.grantedPreferences;
      int size = grantedPreferences.size();
      for (int i = 0; i < size; i++, order++) {
        Object obj = grantedPreferences.get(i);
        ((Preference) obj).setOrder(order);
      }
    } else {
      getActivity().finish();
    }
  }

  public final void setPermissionGranted(Preference preference, boolean isGranted) {
    boolean isTracked = true;
    if (isGranted) {
      preference.setIcon(Drawables.permissionGrantedIcon);
    } else {
      preference.setIcon(Drawables.permissionDeniedIcon);
    }
    // A granted preference is disabled, so only denied ones can be clicked through to settings.
    preference.setEnabled(!isGranted);
    boolean contains = grantedPreferences.contains(preference);
    if (!contains && !deniedPreferences.contains(preference)) {
      isTracked = false;
    }
    if (isTracked) {
      // A newly granted preference goes to the front of the granted list, a newly denied one to
      // the end of the denied list, and an unchanged one stays where it is.
      if (isGranted && !contains) {
        deniedPreferences.remove(preference);
        grantedPreferences.add(0, preference);
        return;
      }
      if (!isGranted && contains) {
        grantedPreferences.remove(preference);
        deniedPreferences.add(preference);
        return;
      }
      return;
    }
    // First sighting: appended to the list that matches its state.
    if (isGranted) {
      grantedPreferences.add(preference);
    } else {
      deniedPreferences.add(preference);
    }
  }

  public boolean allPermissionsGranted() {
    return SpecialPermissions.countMissingPermissions(getActivity()) == 0;
  }

  public void updatePermissionStates() {
    // The loop index doubles as the permission number, relying on the slot mapping set in
    // onCreate.
    for (int index = 0; index < 4; index++) {
      setPermissionGranted(
          permissionPreferences[index],
          SpecialPermissions.hasSpecialPermission(getActivity(), index));
    }
  }
}
