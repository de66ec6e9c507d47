/*
 * Runs a controller firmware update, either by handing off to OtaActivity or by using the
 * maintenance service directly. onCreate chooses between the two from the
 * is_new_controller_update_enabled config value. The legacy path only forwards the launch extras
 * and relays OtaActivity's result. The new path binds a MaintenanceBridge while resumed, receives
 * callbacks through ControllerUpdateCallback, sends requests through requestUpdate and swaps
 * progress or error fragments, but only while visible is true, which onResume sets and onPause
 * clears. A back press finishes the activity only once the latest maintenanceEvent reports update
 * type 4 or 5.
 */
package com.google.vr.vrcore.daydream;

import com.google.vr.vrcore.R;
import android.app.UiModeManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Update$Builder;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import unnamed.AppActivity;
import unnamed.BaseFragment;
import unnamed.MaintenanceTypes;
import unnamed.ControllerUpdateCallback;
import unnamed.FragmentTransaction2;
import unnamed.GConfigManager;
import unnamed.MaintenanceBridge;
import unnamed.MaintenanceEvent;
import unnamed.MaintenanceCallbacks;
import unnamed.MaintenanceRequest;
import unnamed.MaintenanceRequestUpdate;
import unnamed.MaintenanceUpdateEvent;
import unnamed.OtaErrorFragment;

/**
 * Activity that runs controller firmware updates.
 */
public class ControllerUpdateActivity extends AppActivity
{
  private String pairingErrorUrl;
  private UiModeManager uiModeManager;
  public int skipRetryCount;
  public int retryCount;
  private MaintenanceBridge maintenanceBridge;
  public BaseFragment fragment;
  public int state;
  public long pairTimeMillis;
  public Handler handler;
  public boolean visible;
  public MaintenanceEvent maintenanceEvent;
  /**
   * Recomputed in onCreate. onPause and onResume touch maintenanceBridge only when this is false,
   * since the legacy path never creates the bridge.
   */
  public boolean legacyOta = true;

  public final String getStatusMessage() {
    // In VR mode the message includes the pairing error URL read in onCreate; outside VR mode a
    // fixed message is used.
    return isVrMode() ? getString(R.string.controller_ota_status_update_msg_vr_mode, pairingErrorUrl) : getString(R.string.controller_ota_status_update_msg_not_vr_mode);
  }

  /**
   * 15 seconds, 15000 ms; onCreate uses it to set the default age of the pair time.
   */
  public static final long PAIR_WINDOW_MILLIS =
      TimeUnit.SECONDS.toMillis(15L);
  public static final long RETRY_DELAY_MILLIS =
      TimeUnit.SECONDS.toMillis(3L);

  public final Runnable retryRunnable = this::retryUpdate;

  protected final GConfigManager getConfigManager() {
    return VrCoreApplication.fromActivity(this).getAppComponent();
  }

  final boolean isVrMode() {
    // Mode type 7 is Configuration.UI_MODE_TYPE_VR_HEADSET. uiModeManager is set only in the
    // non-legacy path of onCreate.
    return this.uiModeManager.getCurrentModeType() == 7;
  }

  /**
   * Replaces the container's fragment with an OtaErrorFragment that carries both texts, a red
   * error icon and the skippable flag, but only while visible. Otherwise the request is logged and
   * dropped, not queued.
   */
  public final void showErrorFragment(String message, String boldMessage, boolean skippable) {
    if (findViewById(R.id.ota_fragment_container) == null) {
      Log.e("VrCtl.UpdateActivity", "Incorrect layout.");
      return;
    }
    if (visible) {
      BaseFragment fragment = new OtaErrorFragment();
      Bundle arguments = new Bundle();
      arguments.putString("OtaErrorFragmentText", message);
      arguments.putString("OtaErrorFragmentBoldText", boldMessage);
      arguments.putInt("OtaErrorFragmentErrorIconId", R.drawable.quantum_ic_error_red_24);
      arguments.putBoolean("OtaErrorSkippable", skippable);
      fragment.setArguments(arguments);
      FragmentTransaction2 fragmentTransaction =
          getSupportFragmentManager().beginTransaction();
      fragmentTransaction.replace(fragment);
      fragmentTransaction.commit();
    } else {
      Log.i("VrCtl.UpdateActivity", "Tried to load fragment OtaErrorFragment but activity was not visible.");
    }
  }

  /**
   * Creates the fragment by reflection through its public no-argument constructor and swaps it in.
   * Like showErrorFragment, it only logs when the layout lacks the container or the activity is
   * not visible.
   */
  public final void showFragment(Class fragmentClass) {
    if (findViewById(R.id.ota_fragment_container) == null) {
      Log.e("VrCtl.UpdateActivity", "Incorrect layout.");
    } else if (!visible) {
      String simpleName = fragmentClass.getSimpleName();
      Log.i("VrCtl.UpdateActivity",
          new StringBuilder(53 + String.valueOf(simpleName).length()).append("Tried to load fragment ").append(simpleName).append(" but activity was not visible.").toString());
    } else {
      FragmentTransaction2 transaction =
          getSupportFragmentManager().beginTransaction();
      try {
        transaction.replace((BaseFragment) fragmentClass.getConstructor((Class[]) null).newInstance());
      } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e2) {
        String name = fragmentClass.getSimpleName();
        Log.e("VrCtl.UpdateActivity", new StringBuilder(38 + String.valueOf(name).length()).append("Failed to instantiate fragment ").append(name).toString());
      }
      transaction.commit();
    }
  }

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 3004 is the request code used when onCreate starts OtaActivity, and that activity's result
    // code becomes this activity's result unchanged.
    if (requestCode == 3004) {
      new StringBuilder(46).append("Legacy OTA completed with result: ").append(resultCode).append(".").toString();
      setResult(resultCode);
      finish();
      return;
    }
    Log.w("VrCtl.UpdateActivity", new StringBuilder(62).append("Received a result for an unknown activity (code: ").append(requestCode).append(").").toString());
  }

  @Override
  public final synchronized void onBackPressed() {
    // Before any maintenanceEvent has arrived, the press is ignored. A null updateEvent reads as the
    // default instance.
    if (this.maintenanceEvent == null) {
      Log.i("VrCtl.UpdateActivity", "Ignoring back button press; controller update in progress!");
      return;
    }
    MaintenanceUpdateEvent updateEvent = this.maintenanceEvent.d;
    // Back is allowed only when the update event type is 4 or 5, with a missing update event read
    // as the default instance. Type 5 finishes with result code 1313 and type 4 with RESULT_OK.
    int status = MaintenanceTypes.updateEventType((updateEvent == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : updateEvent).b);
    if (status == 0 || status != 5) {
      MaintenanceUpdateEvent updateEvent2 = this.maintenanceEvent.d;
      int status2 = MaintenanceTypes.updateEventType((updateEvent2 == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : updateEvent2).b);
      if (status2 == 0 || status2 != 4) {
        Log.i("VrCtl.UpdateActivity", "Ignoring back button press; controller update in progress!");
        return;
      }
    }
    MaintenanceUpdateEvent updateEvent3 = this.maintenanceEvent.d;
    int status3 = MaintenanceTypes.updateEventType((updateEvent3 == null ? MaintenanceUpdateEvent.DEFAULT_INSTANCE : updateEvent3).b);
    if (status3 == 0) {
      status3 = 1;
    }
    if (status3 == 5) {
      setResult(1313);
    } else {
      setResult(RESULT_OK);
    }
    finish();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When is_new_controller_update_enabled is false, OtaActivity is started for a result with
    // this intent's extras copied over. The rest of setup is skipped, so handler, uiModeManager
    // and maintenanceBridge stay null.
    this.legacyOta = !getConfigManager().resolver.getBoolean("is_new_controller_update_enabled");
    if (this.legacyOta) {
      Intent intent = new Intent(this, OtaActivity.class);
      if (getIntent().getExtras() != null) {
        intent.putExtras(getIntent().getExtras());
      }
      startActivityForResult(intent, 3004);
      return;
    }
    this.handler = new Handler();
    this.uiModeManager = (UiModeManager) getSystemService("uimode");
    // Outside VR mode the screen is locked to portrait (orientation 1); the window flag 128 below
    // is FLAG_KEEP_SCREEN_ON.
    if (!isVrMode()) {
      setRequestedOrientation(1);
    }
    setContentView(R.layout.activity_controller_update);
    String title = getString(R.string.ota_title);
    if (getActionBar() != null) {
      getActionBar().setTitle(title);
    }
    if (getToolbar() != null) {
      getToolbar().setTitle(title);
    }
    getWindow().addFlags(128);
    Intent intent = getIntent();
    // Without a pairTimeMillis extra, the pair time defaults to one full PAIR_WINDOW_MILLIS ago:
    // at an elapsedRealtime of 100000 ms it becomes 85000 ms.
    pairTimeMillis = intent.getLongExtra("pairTimeMillis", SystemClock.elapsedRealtime() - PAIR_WINDOW_MILLIS);
    skipRetryCount = getConfigManager().getOtaRetryCountBeforeSkipShown();
    pairingErrorUrl = getConfigManager().getControllerPairingErrorUrl();
    // The bridge is created here, but it is bound only in onResume and unbound in onPause.
    maintenanceBridge = new MaintenanceBridge(this, "ControllerUpdateActivity", maintenanceListener);
  }

  @Override
  protected final void onPause() {
    this.visible = false;
    if (!this.legacyOta) {
      this.maintenanceBridge.unbind();
    }
    super.onPause();
  }

  private final MaintenanceCallbacks maintenanceListener = new ControllerUpdateCallback(this);

  @Override
  protected final void onResume() {
    super.onResume();
    if (!this.legacyOta) {
      this.maintenanceBridge.bind();
    }
    this.visible = true;
    // Runs any fragment transactions still pending in the fragment manager right after visible is
    // set.
    getSupportFragmentManager().executePendingTransactions();
  }

  /**
   * Ends with RESULT_OK and an OtaErrorSkippable extra set to true, the same key the error
   * fragment gets for its skippable flag.
   */
  public final void finishWithSkippable() {
    Intent data = new Intent();
    data.putExtra("OtaErrorSkippable", true);
    setResult(RESULT_OK, data);
    finish();
  }

  /**
   * Shares the activity's monitor with onBackPressed and re-requests with argument 2, which
   * requestUpdate stores as 1.
   */
  public final synchronized void retryUpdate() {
    Log.i("VrCtl.UpdateActivity", "'Try again' was clicked; retrying controller update.");
    requestUpdate(2);
  }

  /**
   * Stores targetVersion minus one in the update's field b and sets bit 1 in its a. It places the
   * update in the request's field c with bit 2 set in the request's a, then sends the request
   * through the bridge. For example, retryUpdate passes 2, so b becomes 1. copyOnWrite is called
   * on each builder before its instance is changed directly.
   */
  public final void requestUpdate(int targetVersion)
  {
    MaintenanceBridge bridge = maintenanceBridge;
    Maintenance$MaintenanceRequest$Builder builder = MaintenanceRequest.newBuilder();
    Maintenance$MaintenanceRequest$Update$Builder startAction =
        MaintenanceRequestUpdate.newBuilder();
    startAction.copyOnWrite();
    MaintenanceRequestUpdate instance = (MaintenanceRequestUpdate) startAction.instance;
    instance.b = (targetVersion - 1);
    instance.a |= 1;
    builder.copyOnWrite();
    MaintenanceRequest request = (MaintenanceRequest) builder.instance;
    MaintenanceRequestUpdate update = (MaintenanceRequestUpdate) startAction.build();
    update.getClass();
    request.c = update;
    request.a |= 2;
    MaintenanceRequest req = (MaintenanceRequest) builder.build();
    bridge.sendMaintenanceRequest(req);
  }
}
