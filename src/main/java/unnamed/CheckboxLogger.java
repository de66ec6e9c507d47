/*
 * Decides whether and how capture events are logged by holding a logging mode and a sorted list of
 * opted-in accounts under stateLock. The constructor connects a client and runs
 * schedulePeriodicUpdate. That method queries opt-in status and reposts itself on a main-thread
 * handler each configured period. OptInStatusCallback, AccountsResultCallback and
 * ConsentResultCallback report their outcomes back through setLoggingMode. log reads the mode and
 * accounts together. It drops events in mode 1, passes them through unchanged in mode 2, and in
 * mode 3 sends one copy per account, each tagged with a calibration count and offset.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CheckboxLogger implements LogSink {
  public final Context context;
  public final BooleanFlag config;
  public final ApiClient client;
  public final LoggerRef clientHolder;
  /**
   * Guards loggingMode and accounts so readers always see a mode and account list that were set
   * together.
   */
  private final Object stateLock;
  /**
   * Starts at 1, which isEnabled reports as disabled, until an opt-in result arrives.
   */
  private int loggingMode;
  private List accounts;
  private final Handler handler;
  /**
   * The same method reference is used for every post, so removeCallbacks can find and cancel the
   * pending one.
   */
  private final Runnable periodicUpdater;
  /**
   * Set after the first setLoggingMode call, even if registration threw, so the opt-in listener is
   * registered at most once.
   */
  private boolean listenerRegistered;

  @Override
  public final boolean isEnabled() {
    // Every mode other than 1 counts as enabled, including unexpected values.
    synchronized (this.stateLock) {
      int mode = this.loggingMode;
      if (mode == 1) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final void log(ClearcutLogger sender, int qosTier, CaptureEventBuilder builder) {
    int mode;
    List localAccounts;
    // Both fields are read under the lock so a concurrent setLoggingMode can't pair a new mode
    // with old accounts; setLoggingMode installs a fresh list each time and never changes it
    // afterwards.
    synchronized (this.stateLock) {
      mode = this.loggingMode;
      localAccounts = this.accounts;
    }

    int i = mode == 0 ? 0 : mode;
    // i2 is the mode minus one: 0 drops the event, 1 logs it unchanged, 2 fans it out per account.
    int i2 = i - 1;
    if (mode == 0) {
      throw null;
    }
    int i3 = 0;
    if (i2 != 0) {
      if (i2 != 1) {
        if (i2 != 2) {
          // Any other mode builds a message and drops the event.
          String loggingModeName = Checks2.modeName(mode);
          int length = loggingModeName.length();
          new StringBuilder(length + 25).append("Unexpected logging mode: ").append(loggingModeName).
              toString();
          return;
        }
        CalibrationBuilder builder2 = (CalibrationBuilder) Calibration.DEFAULT_INSTANCE.createBuilder();
        // count tells how many accounts share this event, e.g. 3 accounts give copies with offsets
        // 0, 1 and 2, each sent under that account's name.
        int count = localAccounts.size();
        builder2.copyOnWrite();
        Calibration calibrationProto = (Calibration) builder2.instance;
        calibrationProto.bitField0 |= 1;
        calibrationProto.count = count;
        while (i3 < localAccounts.size()) {
          int i4 = i3;
          int i5 = i4;
          builder2.copyOnWrite();
          Calibration calibrationProto2 = (Calibration) builder2.instance;
          calibrationProto2.bitField0 |= 2;
          calibrationProto2.offset = i5;
          // The same event builder is reused; each pass overwrites its calibration before
          // building, so every copy carries only its own offset.
          builder.copyOnWrite();
          CaptureEventProto captureEventProto = (CaptureEventProto) builder.instance;
          Calibration calibrationProto3 = (Calibration) builder2.build();
          CaptureEventProto captureEventProto2 = CaptureEventProto.DEFAULT_INSTANCE;
          calibrationProto3.getClass();
          captureEventProto.calibration = calibrationProto3;
          captureEventProto.bitField0 |= 2;
          PendingLogEvent event =
              sender.newEvent(((CaptureEventProto) builder.build()).toByteArray());
          event.setQosTier(qosTier);
          event.accountName = (String) localAccounts.get(i5);
          event.send();
          i3 = i5 + 1;
        }
      } else {
        Checks2.logEvent(sender, qosTier, builder);
      }
    }
  }

  /**
   * Sets one of the three possible logging modes: 1 (off), 2 (anonymous) and 3 (identified). If
   * the config disables GAIA logging, identified logging reverts to anonymous. If the list of
   * opted in accounts is empty, identified logging reverts to off.
   *
   * @param loggingMode     integer representing one of the logging modes.
   * @param optedInAccounts a list of opted in accounts.
   */
  public final void setLoggingMode(int loggingMode, List optedInAccounts) {
    String loggingModeName;
    if (loggingMode == 3) {
      if (!this.config.isGaiaLoggingEnabled()) {
        optedInAccounts = Collections.emptyList();
        loggingMode = 2;
      }
    }
    if (loggingMode == 3 && optedInAccounts.isEmpty()) {
      loggingMode = 1;
    }
    loggingModeName = Checks2.modeName(loggingMode);
    int count = optedInAccounts.size();
    int length = loggingModeName.length();
    Log.i("CheckboxLoggingPolicy",
        new StringBuilder(length + 54).append("Updating logging mode to ").append(loggingModeName).append(" with ").append(count).append(" account(s).").toString());
    // The caller's list is copied and then sorted, so later changes to it, such as
    // ConsentResultCallback's shared list, don't reach the stored accounts, and log sends
    // per-account copies in name order, e.g. [b, a] is stored as [a, b].
    synchronized (this.stateLock) {
      this.loggingMode = loggingMode;
      optedInAccounts = new ArrayList(optedInAccounts);
      Collections.sort(optedInAccounts);
      this.accounts = optedInAccounts;
    }
    // On the first call only, a listener that calls schedulePeriodicUpdate is registered with the
    // client.
    if (!this.listenerRegistered) {
      try {
        ApiClient client = this.client;
        OptInChangeListener listener = this::schedulePeriodicUpdate;
        ((ApiClientImpl) client).lock.lock();
        ListenerHolder listenerHolder;
        try {
          // The holder is added to the client's registry while the client lock is held; the
          // registration request is enqueued only after unlocking.
          WeakReferenceSet listenerRegistry = ((ApiClientImpl) client).listenerRegistry;
          Looper looper = ((ApiClientImpl) client).looper;
          Checks2.checkNotNull(listener, "Listener must not be null");
          Checks2.checkNotNull(looper, "Looper must not be null");
          Checks2.checkNotNull((Object) "NO_TYPE", "Listener type must not be null");
          listenerHolder = new ListenerHolder(looper, listener, "NO_TYPE");
          listenerRegistry.watchers.add(listenerHolder);
        } finally {
          ((ApiClientImpl) client).lock.unlock();
        }
        client.enqueue(new RegisterOptInListenerRequest(client, listenerHolder))
            .setResultCallback(OptInResultListener.INSTANCE);
      } catch (Throwable e) {
        // A failure here is only logged; the mode set above stays in effect and no retry is
        // scheduled.
        Log.e("CheckboxLoggingPolicy", String.format(
          "Could not connect to GMS logging to set up listener: %s", e.getMessage()));
      }
      listenerRegistered = true;
    }
  }

  public CheckboxLogger(Context context, BooleanFlag checkboxLoggerFlags) {
    ApiClientBuilder builder = new ApiClientBuilder(context);
    builder.addScope(UsageReportingScopes.SCOPE);

     Api api = ClearcutApis.LOGGING_API;
     ClearcutOptions options = new ClearcutOptions();
     options.logSourceId = 545;
     Checks2.checkArgument(true, "Must provide valid client application ID!");
     ApiOptions apiOptions = new ApiOptions(options);
     Checks2.checkNotNull(api, "Api must not be null");
     Checks2.checkNotNull(apiOptions, "Null options are not permitted for this Api");
     builder.apiOptions.put(api, apiOptions);

    List collection = Collections.emptyList();
    builder.scopes.addAll(collection);
    builder.connectionCallbacks.addAll(collection);
    ApiClient clearcutClient = builder.build();

    // No logging and no accounts until the first opt-in result comes in.
    this.stateLock = new Object();
    this.loggingMode = 1;
    this.accounts = Collections.emptyList();
    this.periodicUpdater = this::schedulePeriodicUpdate;
    this.listenerRegistered = false;

    this.context = context;
    this.config = checkboxLoggerFlags;
    this.client = clearcutClient;
    this.clientHolder = new LoggerHolder(this);
    // The handler is bound to the main looper, so periodic updates run on the main thread.
    this.handler = new Handler(Looper.getMainLooper());

    this.client.connect();
    // The first opt-in query runs at once; if it throws, logging is switched off, which also makes
    // the one listener registration attempt.
    try {
      schedulePeriodicUpdate();
    } catch (Throwable e2) {
      Log.e(
          "CheckboxLoggingPolicy",
          String.format("Could not connect to GMS logging: %s", e2.getMessage()));
      setLoggingMode(1, Collections.emptyList());
    }
  }

  public final void schedulePeriodicUpdate() {
    // Removing any queued run first keeps calls from the listener and from the timer from stacking
    // extra pending posts.
    handler.removeCallbacks(periodicUpdater);

    ApiClient client = this.client;
    client.enqueue(new GetOptInStatusRequest(client))
        .setResultCallback(new OptInStatusCallback(this));

    // The configured period is in seconds, e.g. 3600 becomes 3,600,000 ms; if posting fails, only
    // an error is logged and no next run is queued.
    if (!handler.postDelayed(periodicUpdater,
        ((GaiaLoggingPolicy) config).gconfig.resolver.getLong("update_logging_opt_in_period_secs") * 1000L)) {
      Log.e("CheckboxLoggingPolicy", "Failed to post next periodic update for logging opt-in options.");
    }
  }
}
