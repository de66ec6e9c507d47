package unnamed;

/** Interface to implement the logging policy. */
public interface LogSink {
  /** Indicates whether the sink permits any event logging. */
  boolean isEnabled();

  /** Logs the event with the given event code through the given logger. */
  void log(ClearcutLogger logger, int event, CaptureEventBuilder eventBuilder);
}
