/*
 * Carries the CheckboxLogger that account lookups report their logging mode to.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

import android.accounts.Account;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class AccountsResultCallback implements ResultCallback {
  private final AccountContext accountsSource;

  @Override
  public final void onResult(Result result) {
    AccountContext accountsSource = this.accountsSource;
    AccountsResult accountsResult = (AccountsResult) result;
    Status status = accountsResult.getStatus();
    // A failed account query switches logging off with no accounts and starts no consent lookups.
    if (!status.isSuccess()) {
      ((AccountLoggingContext) accountsSource).logger
          .setLoggingMode(1, Collections.emptyList());
      return;
    }
    List accounts = new ArrayList();
    for (AccountOwner accountOwner : (Iterable<AccountOwner>) accountsResult.getAccounts()) {
      // An owner whose name can't be read is skipped, and the loop goes on with the rest; if every
      // owner fails, the empty branch below sets mode 2.
      try {
        accounts.add(accountOwner.getName());
      } catch (IllegalArgumentException e) {
        Log.e("PeopleDeviceAccountsProvider", "Failed to get account name from owner.");
      }
    }
    int size = accounts.size();
    Log.w("PeopleDeviceAccountsProvider", new StringBuilder(31).
        append("Processing ").append(size).append(" accounts").toString());

    CheckboxLogger logger = ((AccountLoggingContext) accountsSource).logger;
    if (!accounts.isEmpty()) {
      // Starts at the account count, e.g. 3; each consent callback decrements it once, and the one
      // that reaches 0 applies the final mode.
      AtomicInteger pendingCount = new AtomicInteger(accounts.size());
      List accountList = new ArrayList();
      int i = 0;
      int accountsSize = accounts.size();
      while (i < accountsSize) {
        String name = (String) accounts.get(i);
        LoggerRef clientHolder = logger.clientHolder;
        LoggingRequest request = new LoggingRequest(logger, name, accountList, pendingCount);
        CheckboxLogger holderLogger = ((LoggerHolder) clientHolder).logger;
        ApiClientBuilder builder = new ApiClientBuilder(holderLogger.context);
        builder.addScope(ConsentScopes.SCOPE);
        // A null name leaves the builder without an account.
        builder.account = name != null ? new Account(name, "com.google") : null;
        ApiClient consentClient = builder.build();
        ConsentQuery query = new ConsentQuery(new int[]{9, 10});
        consentClient.enqueue(new GetConsentsRequest(consentClient, query))
            .setResultCallback(new ConsentResultCallback(request, consentClient));
        // The result callback is attached before connect, and ConsentResultCallback tears this
        // per-account client down once its result arrives.
        consentClient.connect();
        i++;
      }
      return;
    } else {
      logger.setLoggingMode(2, Collections.emptyList());
    }
  }

  public AccountsResultCallback(AccountContext accountsSource) {
    this.accountsSource = accountsSource;
  }
}
