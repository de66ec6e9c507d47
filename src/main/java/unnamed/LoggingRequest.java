/*
 * Bundles what one account's consent callback needs: the logger, the account name, and the
 * accepted-account list and pending counter that all accounts of one lookup share.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class LoggingRequest implements RequestState {
  public final CheckboxLogger logger;
  public final String accountName;
  public final List accounts;
  public final AtomicInteger pendingCount;

  public LoggingRequest(CheckboxLogger logger, String accountName, List accounts,
      AtomicInteger pendingCount) {
    this.logger = logger;
    this.accountName = accountName;
    this.accounts = accounts;
    this.pendingCount = pendingCount;
  }
}
