/*
 * Looks up Google Play services classes by reflection through the context's class loader, checks
 * that Play services reports SUCCESS for the required version, creates a GoogleApiClient builder
 * with the AuthProxy API added, and caches the Method handles used later. The available flag is
 * set only after every setup step has succeeded. Each getSpatulaHeader call builds a new client
 * from the stored builder and connects it. It then requests the header from ProxyApi and waits for
 * the result, with the connect and the wait sharing one 5000 ms budget. Failures are logged and
 * yield null, and a built client is always disconnected.
 */
package com.google.ar.persistence;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/**
 * Obtains a spatula header from the Google Play services Auth proxy through reflection.
 */
final class AuthenticationManager implements AuthenticationManagerInterface {

  /**
   * Assigned before anything else because every loadClassByName lookup in the constructor resolves
   * classes through it.
   */
  private final ClassLoader classLoader;
  private Object apiClient;
  private Object proxyApi;
  /**
   * Becomes true only as the last step of a successful setup, so getSpatulaHeader never touches
   * the Method fields while they may still be null.
   */
  private boolean available = false;
  private Method buildMethod;
  private Method blockingConnectMethod;
  private Method disconnectMethod;
  private Method getSpatulaHeaderMethod;
  private Method awaitMethod;
  private Method spatulaHeaderResultMethod;

  /**
   * If the setup fails, the exception is logged and getSpatulaHeader will always return null.
   *
   * @param context Android context.
   */
  public AuthenticationManager(Context context) {
    classLoader = context.getClassLoader();
    try {
      Class<?> googleApiAvailabilityClass =
          loadClassByName("com.google.android.gms.common.GoogleApiAvailability");
      Object googleApiAvailability =
          googleApiAvailabilityClass.getMethod("getInstance").invoke(null);
      Object connectionResult =
          googleApiAvailabilityClass
              .getMethod("isGooglePlayServicesAvailable", Context.class, int.class)
              .invoke(
                  googleApiAvailability,
                  context,
                  // Minimum Google Play services version code.
                  13000000);
      Object successESC =
          loadClassByName("com.google.android.gms.common.ConnectionResult")
              .getField("SUCCESS")
              .get(null);
      // Compares by equals against the SUCCESS constant. Any other result leaves available false,
      // and nothing is logged.
      if (successESC.equals(connectionResult)) {
        Class<?> googleApiClientClass =
            loadClassByName("com.google.android.gms.common.api.GoogleApiClient");
        Class<?> pendingResultClass =
            loadClassByName("com.google.android.gms.common.api.PendingResult");
        Class<?> authProxyClass = loadClassByName("com.google.android.gms.auth.api.AuthProxy");
        proxyApi = authProxyClass.getField("ProxyApi").get(null);
        Class<?> builderClass =
            loadClassByName("com.google.android.gms.common.api.GoogleApiClient$Builder");
        Class<?> spatulaHeaderResultESC =
            loadClassByName("com.google.android.gms.auth.api.proxy.ProxyApi$SpatulaHeaderResult");
        Constructor<?> builderClassConstructor = builderClass.getDeclaredConstructor(Context.class);
        // Holds the builder, not a connected client; buildMethod turns it into a client separately
        // on every header request.
        apiClient = builderClassConstructor.newInstance(context);
        Object authProxyApi = authProxyClass.getField("API").get(null);
        // The addApi overload is chosen by the runtime class of the API object, so the reflective
        // lookup must match that exact type.
        builderClass.getMethod("addApi", authProxyApi.getClass()).invoke(apiClient, authProxyApi);
        buildMethod = builderClass.getMethod("build");
        blockingConnectMethod =
            googleApiClientClass.getMethod("blockingConnect", long.class, TimeUnit.class);
        disconnectMethod = googleApiClientClass.getMethod("disconnect");
        awaitMethod = pendingResultClass.getMethod("await", long.class, TimeUnit.class);
        getSpatulaHeaderMethod =
            proxyApi.getClass().getMethod("getSpatulaHeader", googleApiClientClass);
        spatulaHeaderResultMethod = spatulaHeaderResultESC.getMethod("getSpatulaHeader");
        available = true;
      }
    } catch (Exception e) {
      String errorMessage = String.valueOf(e.getMessage());
      Log.e(
          "ARCore-AuthenticationManager",
          errorMessage.length() == 0
              ? new String("Exception during AuthenticationManager construction: ")
              : "Exception during AuthenticationManager construction: ".concat(errorMessage),
          e);
      // Any failure partway through setup lands here, even after some Method fields were assigned,
      // and disables getSpatulaHeader.
      available = false;
    }
  }

  /**
   * Lets ClassNotFoundException escape without a throws clause. The constructor's catch of
   * Exception still handles it.
   */
  @SneakyThrows
  private Class<?> loadClassByName(String className) {
    Class<?> ret = Class.forName(className, true, classLoader);
    if (ret == null) {
      throw new RuntimeException(
          className.length() == 0
              ? new String("Can't find class for: ")
              : "Can't find class for: ".concat(className));
    }
    return ret;
  }

  /** Returns the spatula header from the Auth proxy, or null when it cannot be obtained. */
  @Override
  public final String getSpatulaHeader() {
    if (!available) {
      return null;
    }
    Object apiClientObject = null;
    try {
      apiClientObject = buildMethod.invoke(apiClient);
      long start = SystemClock.uptimeMillis();
      Object connectionResult =
          blockingConnectMethod.invoke(apiClientObject, 5000L, TimeUnit.MILLISECONDS);
      // The connect and the await share one budget. For example, if the connect takes 1200 ms,
      // 3800 ms remain for the await. If the connect used the whole 5000 ms, timeLeft is 0 or less
      // and the header is never requested.
      long timeLeft = 5000L - (SystemClock.uptimeMillis() - start);
      if (timeLeft > 0) {
        if ((Boolean) connectionResult.getClass().getMethod("isSuccess").invoke(connectionResult)) {
          Object spatulaHeader = getSpatulaHeaderMethod.invoke(proxyApi, apiClientObject);
          Object res = awaitMethod.invoke(spatulaHeader, timeLeft, TimeUnit.MILLISECONDS);
          return (String) spatulaHeaderResultMethod.invoke(res);
        }
      }
      // Reached when the connection did not succeed or no time remained. Error details are read
      // reflectively from the connection result.
      try {
        int errorCode =
            (Integer) connectionResult.getClass().getMethod("getErrorCode").invoke(connectionResult);
        String errorMessage =
            (String) connectionResult.getClass().getMethod("getErrorMessage").invoke(connectionResult);
        Log.w(
            "ARCore-AuthenticationManager",
            new StringBuilder(99 + String.valueOf(errorMessage).length())
                .append("ConnectionResult failed to retrieve SpatulaHeader failed with error code: ")
                .append(errorCode)
                .append(" and message: ")
                .append(errorMessage)
                .toString());
      } catch (NoSuchMethodException ignored) {
        // The connection result does not expose error details.
        Log.w(
            "ARCore-AuthenticationManager", "Request to retrieve SpatulaHeader failed.");
      }
    } catch (Exception e) {
      String errorMessage = String.valueOf(e.getMessage());
      Log.e(
          "ARCore-AuthenticationManager",
          errorMessage.length() == 0
              ? new String("Error while getting SpatulaHeader: ")
              : "Error while getting SpatulaHeader: ".concat(errorMessage),
          e);
    } finally {
      // A client exists only if the build call returned. A failed disconnect is only logged, so it
      // cannot replace the method's result.
      if (apiClientObject != null) {
        try {
          disconnectMethod.invoke(apiClientObject);
        } catch (Exception e) {
          Log.w("ARCore-AuthenticationManager", "Failed to disconnect the API client.", e);
        }
      }
    }
    // Every path except the successful header return ends here.
    return null;
  }
}
