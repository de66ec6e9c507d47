package unnamed;

/** Records the session event of type 3 with the time the dashboard first rendered. */
final class SessionCloseTask implements Runnable {
  private final DashboardSession session;
  private final long startTime;

  public SessionCloseTask(DashboardSession session, long startTime) {
    this.session = session;
    this.startTime = startTime;
  }

  @Override
  public void run() {
    SessionEventProto sessionEventProto = SessionEventProto.DEFAULT_INSTANCE;
    // Type 3 is stored as 2 by recordEvent. startTime is the elapsedRealtime taken at first
    // render.
    session.recordEvent(
        3, startTime, (SessionEventBuilder) sessionEventProto.createBuilder());
  }
}
