package unnamed;

import android.content.Context;

/**
 * The system UI's object graph for one process: each object is made on first use and then shared,
 * so the services and activities of the system UI see the same ones.
 */
public final class AppComponent {
  final Context context;
  private VrSettings vrSettings;
  private FeatureFlags3 featureFlags;
  private HeadsUpHelper headsUpHelper;
  private NotificationSource notificationSource;

  AppComponent(Context context) {
    this.context = context;
  }

  public final synchronized VrSettings getVrCore() {
    if (vrSettings == null) {
      vrSettings = new VrSettings(context);
    }
    return vrSettings;
  }

  public final synchronized FeatureFlags3 getFeatureFlags() {
    if (featureFlags == null) {
      featureFlags = new FeatureFlags3(getVrCore(), GConfigManager.getInstance(context));
    }
    return featureFlags;
  }

  /** The heads-up notification state that the notification source feeds. */
  public final synchronized HeadsUpHelper getHeadsUpHelper() {
    if (headsUpHelper == null) {
      headsUpHelper = new HeadsUpHelper();
    }
    return headsUpHelper;
  }

  public final synchronized NotificationSource getNotificationSource() {
    if (notificationSource == null) {
      notificationSource = new NotificationSource(getFeatureFlags(), getHeadsUpHelper());
    }
    return notificationSource;
  }
}
