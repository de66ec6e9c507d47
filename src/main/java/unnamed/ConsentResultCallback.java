/*
 * Handles one account's consent lookup started by AccountsResultCallback. The account joins the
 * shared list only if the status succeeds and settings are present, with the per-setting check
 * below. Whatever the outcome, the shared counter is decremented, and the callback that brings it
 * to zero sets mode 3 with the collected accounts. It then dismantles the per-account client under
 * that client's lock: it goes through its pending results, disconnects, clears registered
 * listeners and pending registrations, and resets state.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class ConsentResultCallback implements ResultCallback {
  private final RequestState request;
  private final ApiClient client;

  @Override
  public final void onResult(Result result) {
    RequestState requestState = this.request;
    ApiClient apiClient = this.client;
    ConsentResult consentResult = (ConsentResult) result;
    LoggingRequest loggingRequest = (LoggingRequest) requestState;
    CheckboxLogger logger = loggingRequest.logger;
    String accountName = loggingRequest.accountName;
    List accounts = loggingRequest.accounts;
    AtomicInteger pendingCount = loggingRequest.pendingCount;
    Status status = consentResult.getStatus();
    boolean loggingEnabled = status.isSuccess();
    checkSettings: {
      // A failed status or missing settings leaves this account out, but it still counts as
      // finished below.
      if (!loggingEnabled) {
        String valueOf1 = String.valueOf(status);
        int valueOf2Length = String.valueOf(accountName).length();
        int valueOf1Length = String.valueOf(valueOf1).length();
        Log.e("CheckboxLoggingPolicy",
            new StringBuilder(valueOf2Length + 38 + valueOf1Length).append("Failed to get consents for ")
            .append(accountName).append(" from UDC: ").append(valueOf1).toString());
      } else if (consentResult.getSettings().settings == null) {
        int length = String.valueOf(accountName).length();
        Log.e("CheckboxLoggingPolicy", new StringBuilder(length + 35).append("Received no settings for ")
            .append(accountName).append(" from UDC.").toString());
      } else {
        // An empty settings list passes the check, so the account is added.
        List settings = consentResult.getSettings().settings;
        int size = settings.size();
        // The account is only added when every returned setting has state 2.
        for (int i = 0; i < size; i++) {
          if (((ConsentSetting) settings.get(i)).state != 2) {
            break checkSettings;
          }
        }
        accounts.add(accountName);
      }
    }
    // With 3 accounts the counter goes 3, 2, 1, 0, and only the last callback to finish sets the
    // mode; setLoggingMode sorts the list, so completion order doesn't matter, and an empty list
    // turns mode 3 into mode 1.
    if (pendingCount.decrementAndGet() == 0) {
      logger.setLoggingMode(3, accounts);
    }
    ApiClientImpl apiClient2 = (ApiClientImpl) apiClient;
    // All teardown runs under the client lock, which the finally block releases even if a step
    // throws.
    apiClient2.lock.lock();
    try {
      PendingResults pendingResults = ((ApiClientImpl) apiClient).pendingResults;
      // Looping over an array copy lets entries be removed from the live results collection inside
      // the loop.
      BasePendingResult[] results =
          (BasePendingResult[]) pendingResults.results.toArray(PendingResults.EMPTY_ARRAY);
      for (BasePendingResult basePendingResult : results) {
        basePendingResult.a((PendingResultListener) null);
        boolean canceled;
        synchronized (basePendingResult.d) {
          if ((ApiClient) basePendingResult.f.get() == null || !basePendingResult.i) {
            basePendingResult.b();
          }
          canceled = basePendingResult.c();
        }
        if (canceled) {
          pendingResults.results.remove(basePendingResult);
        }
      }
      ConnectionManager connectionManager = ((ApiClientImpl) apiClient).connection;
      if (connectionManager != null) {
        connectionManager.disconnect();
      }
      WeakReferenceSet weakReferenceSet = ((ApiClientImpl) apiClient).listenerRegistry;
      // Each holder's listener and key are nulled before the set is cleared.
      for (ListenerHolder listenerHolder : (Set<ListenerHolder>) weakReferenceSet.watchers) {
        listenerHolder.listener = null;
        listenerHolder.key = null;
      }
      weakReferenceSet.watchers.clear();
      Iterator iterator = ((ApiClientImpl) apiClient).pendingRegistrations.iterator();
      while (iterator.hasNext()) {
        BasePendingResult pendingRegistration = (PendingRegistration) iterator.next();
        pendingRegistration.a((PendingResultListener) null);
        pendingRegistration.b();
      }
      ((ApiClientImpl) apiClient).pendingRegistrations.clear();
      // State reset and callback disabling happen only when a connection manager is present.
      if (((ApiClientImpl) apiClient).connection != null) {
        ((ApiClientImpl) apiClient).resetState();
        ((ApiClientImpl) apiClient).callbackManager.disableCallbacks();
      }
    } finally {
      apiClient2.lock.unlock();
    }
  }

  public ConsentResultCallback(RequestState request, ApiClient client) {
    this.request = request;
    this.client = client;
  }
}
