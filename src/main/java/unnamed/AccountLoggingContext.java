package unnamed;

final class AccountLoggingContext implements AccountContext {
  final CheckboxLogger logger;

  public AccountLoggingContext(CheckboxLogger logger) {
    this.logger = logger;
  }
}
