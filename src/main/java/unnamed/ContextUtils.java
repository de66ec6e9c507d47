/*
 * Wraps PackageManager lookups for the header shim: a package's version name, a hex SHA-1 of the
 * app's first signing certificate, and an API key from a meta-data bundle. Lookup failures are
 * logged and turned into null or an empty string rather than thrown. The one instance field holds
 * the SDK version that the shim puts in its client info string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Provides helper functions for interacting with the Android system. */
public final class ContextUtils {
  public final String version;

  /**
   * The no-argument form stores "ignored" as the version.
   */
  public ContextUtils() {
    this("ignored");
  }

  public ContextUtils(String version) {
    this.version = version;
  }

  /**
   * Returns null if the package is not installed. formatProductToken then emits the name without a
   * version.
   */
  static final String getPackageVersionName(Context context, String packageName) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, 128).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      String prefix = "Failed to get package version for package: ";
      String valueOf = String.valueOf(packageName);
      Log.e("ARCore-ContextUtils", valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
      return null;
    }
  }

  static final String getSigningSha1(Context context) {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA1");
    } catch (NoSuchAlgorithmException e) {
      // A missing SHA1 algorithm is rethrown unchecked, so the header shim's constructor fails
      // instead of sending an empty certificate.
      throw new RuntimeException("SHA1_DIGEST failed initialization.", e);
    }
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 64);
      // Only the first signature is hashed. Having no signatures, like a failed lookup, ends at
      // the log below and returns "".
      if ((packageInfo.signatures != null) && (packageInfo.signatures.length > 0)) {
        byte[] digestBytes = digest.digest(packageInfo.signatures[0].toByteArray());
        StringBuilder builder = new StringBuilder("");
        int length = digestBytes.length;
        for (int i = 0; i < length; i++) {
          // %x on a Byte adds 256 to negative values, so each byte gives two lowercase hex digits;
          // -1 becomes "ff" and a 20-byte digest gives 40 characters.
          builder.append(String.format("%02x", Byte.valueOf(digestBytes[i])));
        }
        return builder.toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("ARCore-ContextUtils", e.getMessage(), e);
    }
    Log.e("ARCore-ContextUtils", "Failed to extract SHA-1 certificate fingerprints.");
    return "";
  }

  public static String getApiKeyFromMetadata(Bundle metadata) {
    if (metadata != null) {
      String apiKey = metadata.getString("com.google.android.ar.API_KEY");
      // An empty string is treated as absent, so callers only ever see null or a non-empty key.
      if (!TextUtils.isEmpty(apiKey)) {
        return apiKey;
      }
    }
    return null;
  }
}
