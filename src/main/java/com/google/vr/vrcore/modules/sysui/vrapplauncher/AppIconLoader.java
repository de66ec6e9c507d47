package com.google.vr.vrcore.modules.sysui.vrapplauncher;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.HashMap;

import unnamed.AppIcons;
import unnamed.AppKey;

/**
 * Loads the two icon layers of an app card from the app's own resources. The resources of each
 * package are kept while the loader is in use, and dropped once it has been idle for the
 * keep-alive time.
 */
public final class AppIconLoader {
  private final PackageManager packageManager;
  private final long keepAliveMillis;
  private final HashMap<String, Resources> resources = new HashMap<>();
  private long lastUseMillis;

  public AppIconLoader(PackageManager packageManager, long keepAliveMillis) {
    this.packageManager = packageManager;
    this.keepAliveMillis = keepAliveMillis;
  }

  /**
   * The key's userId names the foreground layer and its pageIndex the background layer (see
   * AppCard.toKey); an app with no foreground layer shows its application icon. A layer that
   * can't be loaded stays null.
   */
  public final synchronized AppIcons loadIconPair(AppKey key) {
    long now = SystemClock.uptimeMillis();
    if (now - lastUseMillis > keepAliveMillis) {
      resources.clear();
    }
    lastUseMillis = now;
    AppIcons icons = new AppIcons();
    Resources appResources = resources.get(key.packageName);
    try {
      if (appResources == null) {
        appResources = packageManager.getResourcesForApplication(key.packageName);
        resources.put(key.packageName, appResources);
      }
      icons.primaryIcon = toBitmap(key.userId != 0
          ? appResources.getDrawable(key.userId, null)
          : packageManager.getApplicationIcon(key.packageName));
      if (key.pageIndex != 0) {
        icons.secondaryIcon = toBitmap(appResources.getDrawable(key.pageIndex, null));
      }
    } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
      // The app was removed or its icon is gone: the card keeps what it shows.
    }
    return icons;
  }

  private static Bitmap toBitmap(Drawable drawable) {
    int width = Math.max(1, drawable.getIntrinsicWidth());
    int height = Math.max(1, drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }
}
