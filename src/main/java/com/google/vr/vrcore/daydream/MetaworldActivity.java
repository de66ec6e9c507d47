package com.google.vr.vrcore.daydream;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.HashValue;
import com.google.vr.internal.lullaby.LullabyActivity;
import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;
import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.ExitFlow;
import unnamed.LullabyEventEmitter;
import unnamed.MetaworldDisableTask;
import unnamed.MetaworldEnableTask;
import unnamed.MetaworldPendingUpdateTask;
import unnamed.MetaworldRunTask;
import unnamed.NativeEventTarget;
import unnamed.NoOpStateListener;
import unnamed.QuickSettingsUi;
import unnamed.RecenterController;
import unnamed.StringIds;
import unnamed.VolumeController;
import unnamed.VrDeviceService;

/**
 * MetaworldActivity - hosts the Lullaby-based UI flows: quick settings, recenter calibration
 * and the VR exit UI.
 */
public class MetaworldActivity extends LullabyActivity {
  static {
    // Loaded in the static initializer, so the library is present before any instance can reach
    // nativeCreate().
    System.loadLibrary("vrcore_native");
  }

  private static final HashValue calibrationCompleteHash =
      new HashValue("CalibrationComplete");

  public VrDeviceService appContext;
  private VolumeController sessionState;
  private NetworkDisplaySystem networkDisplay;
  private Dispatcher eventDispatcher;
  private NativeEventTarget controls;

  private boolean resumed;
  private Handler handler;

  /** Whether the native app has finished initializing. */
  private volatile boolean appInitialized = false;

  /** Guards initialization of the native app state. */
  private final Object lock = new Object();

  /** Task posted once the native app has been initialized. */
  private final Runnable initRunnable = new MetaworldRunTask(this);

  /** The no-op state listener that will be used by default, if no valid flow is set. */
  private NoOpStateListener currentFlow = new NoOpStateListener();

  /** Whether the last handled intent launched the quick settings UI. */
  public boolean launchPending = false;

  private RecenterController recenterFlow;
  private QuickSettingsUi calibrationFlow;

  /** Exit flow fields. */
  private ExitFlow exitFlow;
  public PendingIntent pendingIntent;
  private PendingIntent exitIntent;
  private PendingIntent cancelIntent;
  public ComponentName exitActivity;

  /* Event Hashes */
  private static final HashValue backClickedHash = new HashValue("BackClicked");
  private static final HashValue calibrationStartHash = new HashValue("CalibrationStart");

  private static final String TAG = "MetaworldActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    VrCoreApplication app = VrCoreApplication.fromActivity(this);
    appContext = app.daydreamManager;

    sessionState = new VolumeController(getApplicationContext());
    networkDisplay = new NetworkDisplaySystem(getApplicationContext());
    this.handler = new Handler();
  }

  /** Creates the native VR app. */
  @Override
  public final long createNativeApp() {
    Trace.beginSection("createNativeVrApp");
    // The trace section brackets only the native creation, and the returned handle goes straight
    // back to the caller.
    long nativeApp = nativeCreate();
    Trace.endSection();
    return nativeApp;
  }

  @Override
  public void onNewIntent(Intent intent) {
    handleIntent(intent);
  }

  /**
   * Handles an input intent based on whether Lullaby is initialized. If not, this will get
   * processed later during Lullaby initialization.
   */
  private void handleIntent(Intent intent) {
    // If the app has not been initialized, then handleIntent() will be called later after Lullaby
    // has finished initializing and starting the app.
    if (!appInitialized) {
      return;
    }

    // No longer pending launch
    launchPending = false;

    // Process intent
    if (intent != null) {
      Bundle data = intent.getExtras();
      if (data != null) {
        String componentName = data.getString(
            "android.intent.extra.METAWORLD_ON_CLOSE_ACTIVITY_EXTRA");
        if (componentName != null) {
          // A malformed string yields null here. exitActivity and pendingIntent change only when
          // their extras are present, otherwise they keep values from an earlier intent.
          exitActivity = ComponentName.unflattenFromString(componentName);
        }

        String pendingIntentKey = "com.google.vr.vrcore.EXTRA_PENDING_INTENT";
        if (data.containsKey(pendingIntentKey)) {
          pendingIntent = (PendingIntent) data.getParcelable(pendingIntentKey);
        }

        // Check which UI is meant to be show and handle the intent.
        if (data.containsKey("ui_select")) {
          String uiChoice = data.getString("ui_select");
          switch (uiChoice) {
            case "exit_flow":

              // Get the pending intent to execute on close of the UI
              PendingIntent onExitedIntent = (PendingIntent) data.getParcelable(
                  "android.intent.extra.METAWORLD_ON_VR_EXITED_EXTRA");

              // Get custom intent text
              String exitIntentText = data.getString(
                  "android.intent.extra.METAWORLD_ON_VR_EXITED_TEXT_EXTRA");
              // The outgoing flow is switched off before the new one is chosen. Reused flows are
              // switched back on with onStateChanged(true); the dispatcher call runs only when a
              // flow is first built.
              currentFlow.onStateChanged(false);
              controls.sendNamedEvent("lull::EnableEvent");

              // Enable the exit flow if needed and enable the UI controller
              if (exitFlow == null) {
                exitFlow = new ExitFlow(getRegistryHandle(), this, gvrLayout);
                eventDispatcher.connect(this, backClickedHash,
                      new MetaworldDisableTask(this));
              } else {
                exitFlow.onStateChanged(true);
              }

              // if intent text is null or empty use default intent text.
              if (exitIntentText == null || exitIntentText.isEmpty()) {
                exitIntentText = getString(StringIds.defaultExitText);
              }
              LullabyEventEmitter textEmitter = exitFlow.labelNode;
              Object setTextEvent = textEmitter.createEvent("lull::SetTextEvent");
              textEmitter.addEventField(setTextEvent, "text", exitIntentText, "std::string");
              textEmitter.sendEntityEvent(setTextEvent);

              // Set the button visibility
              if (onExitedIntent != null) {
                exitFlow.backButtonNode.sendNamedEvent("lull::EnableEvent");
              } else {
                exitFlow.backButtonNode.sendNamedEvent("lull::DisableEvent");
              }

              // Setup the completion and cancel pending intents
              if (onExitedIntent == null) {
                Intent availableApps = new Intent(Intent.ACTION_MAIN);
                availableApps.addCategory(Intent.CATEGORY_HOME);
                availableApps.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                exitIntent = PendingIntent.getActivity(
                    this, 0, availableApps, PendingIntent.FLAG_ONE_SHOT);
                cancelIntent = null;
              } else {
                exitIntent = onExitedIntent;
                cancelIntent = exitIntent;
              }

              // Set current UI flow to the exit UI.
              currentFlow = exitFlow;
              return;
            case "calibration":
              startRecenterIntro(false);
              return;
            case "quick_settings":
            // "quick_settings", any unknown value, a missing extra bundle and a null intent all
            // reach the quick settings launch below.
            default:
              // Fall back to choosing the quick settings UI
          }
        }
      }
    }

    // If we make it here, then we are launching the QuickSettings UI.
    launchPending = true;
    startCalibrationFlow();
  }

  @Override
  protected void onPause() {
    // resumed is tracked even before initialization, so finishAppInitialization can bring the flow
    // up to date.
    resumed = false;

    if (appInitialized) {
      currentFlow.onDisconnected();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    // Mark that this is resumed.
    resumed = true;

    if (appInitialized) {
      currentFlow.onConnected();
    }
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // If this activity is destroyed, make sure that the initialization runnable doesn't run
    // afterwards.
    handler.removeCallbacks(initRunnable);

    releaseFlows();
    super.onDestroy();
  }

  @Override
  public final void updateFrame(long nativeApp) {
    // At most one init task is pending. appInitialized is cleared under the lock, so intents and
    // lifecycle calls leave the flows alone until finishAppInitialization sets it again.
    handler.removeCallbacks(initRunnable);
    Trace.beginSection("onNativeVrAppInitialized");
    synchronized (lock) {
      appInitialized = false;
      super.updateFrame(nativeApp);
    }
    Trace.endSection();
    handler.post(initRunnable);
  }

  public final void finishAppInitialization() {
    Trace.beginSection("finishMetaworldAppInitialization");
    synchronized (lock) {
      // Flows from an earlier initialization are dropped. The start methods rebuild them lazily
      // against the dispatcher and controls replaced below.
      releaseFlows();

      // Set up the network display system.
      networkDisplay.initialize(getRegistryHandle());

      eventDispatcher = new Dispatcher(getRegistryHandle());
      controls = NativeEventTarget.create(getRegistryHandle(), "controls");
      // Must be true before handleIntent, which otherwise returns at once. Only getIntent() is
      // replayed; intents sent to onNewIntent before this point are not kept.
      appInitialized = true;
      handleIntent(getIntent());
      // onResume and onPause skipped the flow while uninitialized, so it is given the matching
      // state now.
      if (resumed) {
        currentFlow.onConnected();
      } else {
        currentFlow.onDisconnected();
      }
    }
    Trace.endSection();
  }

  private final void releaseFlows() {
    // Reset first, so lifecycle callbacks never reach a flow that was just released. Each flow
    // gets onError and is nulled, so the next start method builds a new one.
    currentFlow = new NoOpStateListener();
    if (exitFlow != null) {
      exitFlow.onError();
      exitFlow = null;
    }
    if (recenterFlow != null) {
      recenterFlow.onError();
      recenterFlow = null;
    }
    if (calibrationFlow != null) {
      calibrationFlow.onError();
      calibrationFlow = null;
    }
  }

  /**
   * Starts the recentering intro flow
   * @param isFirstCall Selects which intro text is shown
   */
  public final void startRecenterIntro(boolean isFirstCall) {
    currentFlow.onStateChanged(false);
    controls.sendNamedEvent("lull::DisableEvent");

    if (recenterFlow == null) {
      recenterFlow = new RecenterController(getRegistryHandle());
      eventDispatcher.connect(
          this, calibrationCompleteHash, new MetaworldPendingUpdateTask(this));
    } else {
      recenterFlow.onStateChanged(true);
    }

    // Update the intro text displayed by the UI
    String text = (isFirstCall ?
        getResources().getString(StringIds.recenterIntroFirstText) :
        getResources().getString(StringIds.recenterIntroText));
    Event event = new Event("SetRecenterIntroText");
    event.setValue("text", text);
    recenterFlow.dispatcher.send(event);

    currentFlow = recenterFlow;
  }

  /**
   * Starts the flow which displays the quick settings UI
   */
  public final void startCalibrationFlow() {
    currentFlow.onStateChanged(false);
    controls.sendNamedEvent("lull::EnableEvent");

    if (calibrationFlow == null) {
      calibrationFlow = new QuickSettingsUi(
         getRegistryHandle(), this, sessionState, networkDisplay);
      eventDispatcher.connect(
            this, calibrationStartHash, new MetaworldEnableTask(this));
    } else {
      calibrationFlow.onStateChanged(true);
    }

    currentFlow = calibrationFlow;
  }

  /**
   * Notifies VR exit completion status and finishes Metaworld activity
   *
   * @param status Whether or not the exit flow completed or was cancelled
   */
  public final void finishExitFlow(boolean status) {
    // Send the pending intent to complete/cancel the exit flow
    int resultCode = status ? RESULT_OK : RESULT_CANCELED;
    // Success sends exitIntent and cancellation sends cancelIntent. A send that throws is only
    // logged, and the activity finishes either way.
    PendingIntent intentToSend = status ? exitIntent : cancelIntent;
    if (intentToSend != null) {
      try {
        intentToSend.send(resultCode);
      } catch (Exception e) {
        Log.e(TAG, "Failed to signal VR exit completion: " + e);
      }
    } else {
      Log.e(TAG, "Failed to signal VR exit completion: no VR exit intent specified");
    }

    // Finish and remove transition
    finish();
    // Called right after finish() so the closing transition is not animated.
    overridePendingTransition(0, 0);
  }

  private native long nativeCreate();
}
