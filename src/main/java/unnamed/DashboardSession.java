package unnamed;

import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stores cached session state. */
public final class DashboardSession {
  // Unique id for this session instance.
  public final String sessionId = UUID.randomUUID().toString();

  // Contains details about the current app and it's display configuration.
  public final SessionTarget target;

  // Whether the world app is on the primary display.
  public final boolean onPrimaryDisplay;

  // Logger for dashboard metrics events.
  public final MetricsLogger metricsLogger;

  // Event counts for reporting dashboard metrics.
  public final EventCounter metrics = new EventCounter();

  // Handler for running tasks on the main thread.
  public final Handler handler;

  // Logs session events.
  public final EventLogger eventLogger;

  // Records process-specific metrics, such as memory usage
  public final ActivityManagerWrapper memoryHelper;

  public final Executor executor;

  // Whether this session has started.
  public final AtomicBoolean started = new AtomicBoolean(false);

  public boolean dashboardVisible;

  // Executor for collecting and logging metrics in the background.
  private final Executor backgroundExecutor;

  // Fetches package-specific metadata to be logged with metrics data
  public final PackageManager packageManager;

  // Cached session close parameters
  public int closeReason = 0;
  /**
   * closeState: 0 means no close has started, 1 means a deferred close is waiting for
   * onSessionClosed, and 2 means teardown may proceed.
   */
  public int closeState = 0;

  /**
   * Each instance gets a fresh random UUID as sessionId, so events from separate sessions never
   * share an id.
   */
  public DashboardSession(
      SessionTarget target,
      boolean onPrimaryDisplay,
      MetricsLogger metricsLogger,
      Executor executor,
      EventLogger eventLogger,
      ActivityManagerWrapper memoryHelper,
      Executor backgroundExecutor,
      PackageManager packageManager,
      Handler handler) {
    this.target = target;
    this.onPrimaryDisplay = onPrimaryDisplay;
    this.metricsLogger = metricsLogger;
    this.executor = executor;
    this.eventLogger = eventLogger;
    this.memoryHelper = memoryHelper;
    this.backgroundExecutor = backgroundExecutor;
    this.packageManager = packageManager;
    this.handler = handler;
  }

  /**
   * Set common metrics and event data, then log the event on a background thread.
   *
   * @param type Type of event to record; stored as {@code type - 1}.
   * @param timestamp Event timestamp.
   * @param eventBuilder Event data being logged.
   */
  public void recordEvent(int type, long timestamp, SessionEventBuilder eventBuilder) {
    eventBuilder.copyOnWrite();
    SessionEventProto eventProto = (SessionEventProto) eventBuilder.instance;
    SessionEventProto sessionEventProto = SessionEventProto.DEFAULT_INSTANCE;
    // Types are stored minus one: start 2 becomes 1, render 3 becomes 2, and close 4 becomes 3.
    eventProto.type = type - 1;
    eventProto.bitField0 |= 1;
    eventBuilder.copyOnWrite();
    SessionEventProto eventProto2 = (SessionEventProto) eventBuilder.instance;
    eventProto2.bitField0 |= 2;
    eventProto2.timestamp = timestamp;
    String str = sessionId;
    eventBuilder.copyOnWrite();
    SessionEventProto eventProto3 = (SessionEventProto) eventBuilder.instance;
    // Throws NullPointerException before the field is set if sessionId is null.
    str.getClass();
    eventProto3.bitField0 |= 4;
    eventProto3.sessionId = str;

    // Wrap the event in a capture event proto.
    CaptureEventBuilder sessionBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
    CaptureInfoBuilder captureInfoBuilder = (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();
    captureInfoBuilder.copyOnWrite();
    CaptureInfo captureInfoProto = (CaptureInfo) captureInfoBuilder.instance;
    // The event is built into the capture info here, before the background task runs. Bit 128
    // marks sessionEvent and bit 8192 marks captureInfo.
    SessionEventProto sessionEvent = (SessionEventProto) eventBuilder.build();
    sessionEvent.getClass();
    captureInfoProto.sessionEvent = sessionEvent;
    captureInfoProto.bitField0 |= 128;
    sessionBuilder.copyOnWrite();
    CaptureEventProto captureEvent = (CaptureEventProto) sessionBuilder.instance;
    CaptureInfo captureInfo = (CaptureInfo) captureInfoBuilder.build();
    captureInfo.getClass();
    captureEvent.captureInfo = captureInfo;
    captureEvent.bitField0 |= 8192;

    // Log the event and collect additional metrics in the background.
    backgroundExecutor.execute(new SessionReportTask(this, eventBuilder, sessionBuilder));
  }

  /**
   * This is true as soon as any close reason is set, even while a deferred close is still pending
   * and the session is not yet cleared.
   */
  public boolean isClosed() {
    return closeReason != 0;
  }
}
