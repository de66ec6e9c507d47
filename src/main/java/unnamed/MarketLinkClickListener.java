package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.google.vr.vrcore.daydream.DaydreamSetupWizardActivity;

/** Used to open the component install link for a package in a new activity. */
public final class MarketLinkClickListener implements View.OnClickListener {
  private final DaydreamSetupWizardActivity activity;
  private final PackageVersionInfo appInfo;

  public MarketLinkClickListener(DaydreamSetupWizardActivity activity, PackageVersionInfo appInfo) {
    this.activity = activity;
    this.appInfo = appInfo;
  }

  @Override
  public void onClick(View view) {
    DaydreamSetupWizardActivity activity = this.activity;
    PackageVersionInfo appInfo = this.appInfo;
    Intent intent = new Intent(Intent.ACTION_VIEW);

    Uri.Builder builder = new Uri.Builder().scheme("market").authority("details");
    builder.appendQueryParameter("id", appInfo.packageName);
    builder.appendQueryParameter("referrer", "com.google.vr.vrcore");
    intent.setData(builder.build());
    try {
      // Try opening the market pane in an overlay mode.
      PackageVersionChecker packageChecker = activity.packageChecker;
      // Overlay extras and a result request are used only when the store's version code is at
      // least 80700000.
      if (packageChecker.getVersionCode("com.android.vending") >= 80700000) {
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", "com.google.vr.vrcore");
                activity.startActivityForResult(intent, 0);
                  // Returning here keeps the plain startActivity below from launching a second
                  // screen.
                  return;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // If the package isn't installed just ignore this exception and open the packge link.
    }
    activity.startActivity(intent); // Start market linked to application.
  }
}
