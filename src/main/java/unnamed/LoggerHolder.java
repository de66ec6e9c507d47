/*
 * Wraps a CheckboxLogger so account lookups can reach its context.
 */
package unnamed;

final class LoggerHolder implements LoggerRef {
  public final CheckboxLogger logger;

  public LoggerHolder(CheckboxLogger logger) {
    this.logger = logger;
  }
}
