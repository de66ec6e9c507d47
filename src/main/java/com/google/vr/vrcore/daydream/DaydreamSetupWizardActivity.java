/*
 * Shows a setup screen with one button per required package, a VR home app and a VR keyboard, each
 * paired in onCreate with a minimum version code read from config. updateButtons runs on every
 * resume and compares each installed version with its minimum. A met minimum shows a check icon on
 * the button; otherwise the button gets a market-link listener and an install or update label.
 * Between onStart and onStop a receiver is registered for package added and removed broadcasts.
 */
package com.google.vr.vrcore.daydream;

import com.google.vr.vrcore.R;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Arrays;
import java.util.List;

import unnamed.AppActivity;
import unnamed.GConfigManager;
import unnamed.MarketLinkClickListener;
import unnamed.PackageVersionChecker;
import unnamed.PackageVersionInfo;
import unnamed.SetupWizardReceiver;

/**
 * Setup wizard step that asks the user to install the VR apps or update them to the minimum
 * versions required.
 */
public class DaydreamSetupWizardActivity extends AppActivity {

  /**
   * Created in the constructor and registered only while the activity is started.
   */
  private final BroadcastReceiver packageReceiver;
  private VrCoreApplication application;
  public PackageVersionChecker packageChecker;
  private List packageRequirements;

  public DaydreamSetupWizardActivity() {
    packageReceiver = new SetupWizardReceiver(this);
  }

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.daydream_setup_wizard);
    // An application or checker already set before onCreate is kept; only a null one is resolved
    // here.
    application = application != null ? application : VrCoreApplication.fromActivity(this);
    packageChecker =
        packageChecker != null ? packageChecker : new PackageVersionChecker(this);

    // Each requirement pairs a package name with its button id and a minimum version, read from
    // config as a long and passed through checkedToInt.
    GConfigManager config = application.getAppComponent();
    packageRequirements =
        Arrays.asList(
            new PackageVersionInfo(
                "com.google.android.vr.home",
                R.id.vr_home_button,
                GConfigManager.checkedToInt(config.resolver.getLong("min_vr_home_version"))),
            new PackageVersionInfo(
                "com.google.android.vr.inputmethod",
                R.id.vr_keyboard_button,
                GConfigManager.checkedToInt(config.resolver.getLong("min_vr_keyboard_version"))));
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Buttons are refreshed on every resume, so install changes made while the activity was in the
    // background are picked up.
    updateButtons();
  }

  @Override
  protected final void onStart() {
    super.onStart();
    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts carry package: data URIs, so without this scheme the filter would match
    // none of them.
    intentFilter.addDataScheme("package");
    registerReceiver(packageReceiver, intentFilter);
  }

  @Override
  protected final void onStop() {
    // Unregistering here pairs with the registration in onStart.
    unregisterReceiver(packageReceiver);
    super.onStop();
  }

  public final void updateButtons() {
    for (Object packageRequirement : packageRequirements) {
      PackageVersionInfo packageInfo = (PackageVersionInfo) packageRequirement;
      // dismissed records whether the package is installed; the version is compared only in that
      // case.
      packageInfo.dismissed = packageChecker.isInstalled(packageInfo.packageName);
      boolean isCorrectVersion;
      if (packageInfo.dismissed) {
        PackageVersionChecker versionChecker = packageChecker;
        String packageName = packageInfo.packageName;
        int targetVersion = packageInfo.timestamp;
        try {
          // For example, installed version 120 against a timestamp of 100 gives true, and 99 gives
          // false.
          isCorrectVersion = versionChecker.getVersionCode(packageName) >= targetVersion;
        } catch (PackageManager.NameNotFoundException ex) {
          String valueOf = String.valueOf(packageName);
          // A package that vanishes between the install check and this lookup is logged and
          // counted as not meeting its minimum.
          Log.e(
              PackageVersionChecker.TAG,
              valueOf.length() != 0 ? "PackageInfo not found for ".concat(valueOf) : new String("PackageInfo not found for "),
              ex);
          isCorrectVersion = false;
        }
      } else {
        isCorrectVersion = false;
      }
      packageInfo.shown = isCorrectVersion;
      Button packageButton = (Button) findViewById(packageInfo.id);
      // A met requirement shows only a check icon, with no text and no click action, and continue
      // skips the labelling below.
      if (packageInfo.shown) {
        packageButton.setText(null);
        packageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_check_white_24dp, 0, 0, 0);
        packageButton.setOnClickListener(null);
        continue;
      }
      // Clears a check icon left by an earlier pass, since the same button is reused on each
      // refresh.
      packageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
      packageButton.setOnClickListener(new MarketLinkClickListener(this, packageInfo));
      // An installed package below its minimum gets the update label; a missing one gets install.
      if (packageInfo.dismissed)
        packageButton.setText(R.string.setup_wizard_button_update);
      else
        packageButton.setText(R.string.setup_wizard_button_install);
    }
  }
}
