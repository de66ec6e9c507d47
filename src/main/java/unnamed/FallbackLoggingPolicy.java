package unnamed;

/**
 * Always reports logging as enabled and forwards every event unchanged to Checks2.logEvent.
 */
public final class FallbackLoggingPolicy implements LogSink {
  @Override
  public final void logEvent(LogEventSender sender, int qosTier, CaptureEventBuilder builder) {
    Checks2.logEvent(sender, qosTier, builder);
  }
  @Override
  public final boolean isLoggingEnabled() {
    return true;
  }
}
