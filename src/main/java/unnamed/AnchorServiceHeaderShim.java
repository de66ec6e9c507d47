/*
 * Builds authentication headers for the anchor service. The constructor gathers everything once: a
 * space-joined client info string of product tokens, an API key read from application or activity
 * meta-data, the SHA-1 of the signing certificate and the package name. getHeaders then builds a
 * fresh map from these stored values on every call. If the API key is non-empty, it sends the key
 * with the certificate and package headers. Otherwise it asks the authentication manager for a
 * spatula header.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.ar.persistence.AuthenticationManagerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Obtains authentication information for the usage of the back end service. */
public final class AnchorServiceHeaderShim implements AnchorHeaderProvider {
  private final ContextUtils contextUtils;
  private final AuthenticationManagerInterface authManager;
  private final String apiKey;
  private final String clientInfo;
  private final String androidCert;
  private final String androidPackage;

  public AnchorServiceHeaderShim(
      ContextUtils contextUtils,
      Context context,
      AuthenticationManagerInterface authInterface) {
    this.contextUtils = contextUtils;
    this.authManager = authInterface;
    // Tokens are added in a fixed order: the ARCore package, the SDK version from contextUtils,
    // the calling app only when its package starts with "com.google.", and the Android release.
    // For example, "com.google.ar.core" at version 1.2 becomes "com-google-ar-core/1.2".
    List list = new ArrayList();
    String arCorePackage = "com.google.ar.core";
    list.add(formatProductToken(arCorePackage,
        ContextUtils.getPackageVersionName(context, arCorePackage)));
    list.add(formatProductToken("com.google.ar.core.sdk", contextUtils.version));
    String packageName = context.getPackageName();
    if (packageName != null) {
      // Apps outside the "com.google." prefix add no token for themselves, so their client string
      // has three tokens instead of four.
      if (packageName.startsWith("com.google.")) {
        list.add(formatProductToken(packageName,
            ContextUtils.getPackageVersionName(context, packageName)));
      }
    }
    list.add(formatProductToken("android", Build.VERSION.RELEASE));
    this.clientInfo = TextUtils.join(" ", list);
    String apiKey = null;
    String logTag = "ARCore-ContextUtils";
    // The API key is read from the application meta-data, then from the activity's.
    lookup: {
      // A NameNotFoundException for the application is swallowed without logging, and the lookup
      // falls through to the activity.
      try {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
            context.getPackageName(), 128);
        if (applicationInfo != null) {
          apiKey = ContextUtils.getApiKeyFromMetadata(applicationInfo.metaData);
          if (apiKey != null) {
            break lookup;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
      // The activity meta-data is only consulted when the context is an Activity; any other
      // context goes straight to the warning.
      if (context instanceof Activity) {
        try {
          Activity activity = (Activity) context;
          ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(
              activity.getComponentName(), 128);
          if (activityInfo != null) {
            apiKey = ContextUtils.getApiKeyFromMetadata(activityInfo.metaData);
            if (apiKey != null) {
              break lookup;
            }
          }
        } catch (PackageManager.NameNotFoundException e2) {
          Log.e(logTag, "Could not read the API key from Activity", e2);
        }
      }
      // Reached only when neither source gave a non-empty key, so getHeaders will fall back to the
      // spatula header.
      Log.w(logTag, "The API key for use with the Google AR service could not be obtained!");
      apiKey = null;
    }
    this.apiKey = apiKey;
    // This is computed even when there is no API key; getSigningSha1 returns an empty string if
    // the fingerprint can't be read.
    this.androidCert = ContextUtils.getSigningSha1(context);
    this.androidPackage = context.getPackageName();
  }

  /**
   * Lowercases the name, turns dots into hyphens, and appends "/" plus the version when there is
   * one. A null version, for example from a failed package lookup, gives the bare name such as
   * "android".
   */
  private static final String formatProductToken(String name, String version) {
    String lowerCase = name.toLowerCase().replace('.', '-');
    StringBuilder stringBuilder = new StringBuilder(String.valueOf(lowerCase).length() + 11);
    stringBuilder.append(lowerCase);
    if (version != null) {
      StringBuilder versionBuilder = new StringBuilder(String.valueOf(version).length() + 1);
      versionBuilder.append("/");
      versionBuilder.append(version);
      version = versionBuilder.toString();
    } else {
      version = "";
    }
    stringBuilder.append(version);
    return stringBuilder.toString();
  }

  @Override
  public final Map getHeaders() {
    // A new map is built on each call, so a caller that changes it does not affect later requests.
    Map map = new HashMap();
    map.put("X-Goog-Api-Client", clientInfo);
    // An empty key counts the same as a missing one. Exactly one of the two header sets is tried,
    // never both.
    if (apiKey == null || apiKey.isEmpty()) {
      String spatulaHeader = authManager.getSpatulaHeader();
      if (spatulaHeader != null) {
        map.put("X-Goog-Spatula", spatulaHeader);
      }
    } else {
      map.put("x-goog-api-key", apiKey);
      map.put("X-Android-Cert", this.androidCert);
      map.put("X-Android-Package", this.androidPackage);
    }
    // The warning fires only when neither auth header was added. The map is still returned and
    // always carries X-Goog-Api-Client.
    if (map.containsKey("x-goog-api-key") || map.containsKey("X-Goog-Spatula")) {
      return map;
    }
    Log.w("ARCore-AnchorServiceClientHeaderShim",
        "Unable to obtain any authentication information required by Cloud Anchor service.");
    return map;
  }
}
