/*
 * Applies the opt-in status query to the logger: a failed query or an opted-out result turns
 * logging off. When the user is opted in, the flag chooses between anonymous logging and an
 * accounts lookup whose callbacks set the final mode later.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

import java.util.Collections;

final class OptInStatusCallback implements ResultCallback {
  private final CheckboxLogger logger;

  @Override
  public final void onResult(Result result) {
    CheckboxLogger logger = this.logger;
    ConsentStatusResult statusResult = (ConsentStatusResult) result;
    if (!statusResult.getStatus().isSuccess()) {
      Log.e(
         "CheckboxLoggingPolicy",
         "Failed to query usage reporting opt-in status, disabling VR event logging.");
      logger.setLoggingMode(1, Collections.emptyList());
    } else if (statusResult.isOptedIn()) {
      if (logger.config.isGaiaLoggingEnabled()) {
        ApiClient client = logger.client;
        AccountLoggingContext accountsSource = new AccountLoggingContext(logger);
        GetAccountsRequest3 getAccountsRequest3 = new GetAccountsRequest3(client);
        // Returns without setting a mode; the current mode stays until the account and consent
        // callbacks finish.
        client.enqueue(getAccountsRequest3)
            .setResultCallback(new AccountsResultCallback(accountsSource));
        return;
      }
      logger.setLoggingMode(2, Collections.emptyList());
    } else {
      logger.setLoggingMode(1, Collections.emptyList());
    }
  }

  public OptInStatusCallback(CheckboxLogger logger) {
    this.logger = logger;
  }
}
