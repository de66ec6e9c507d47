/*
 * Logging policy that is always enabled and passes each event straight to Checks2.logEvent.
 */
package unnamed;

public final class FallbackLoggingPolicy implements LogSink {
  @Override
  public final void log(ClearcutLogger sender, int qosTier, CaptureEventBuilder builder) {
    Checks2.logEvent(sender, qosTier, builder);
  }
  @Override
  public final boolean isEnabled() {
    return true;
  }
}
