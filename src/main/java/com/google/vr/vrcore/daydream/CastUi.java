/*
 * Builds the cast device picker's bindings to the native UI. The constructor looks up the cast
 * entities in the native UI context. It then connects each cast click or appear event, resolved
 * once to a static id, to its handler object through the dispatcher, grouping every connection in
 * one listener set. The handler and callback objects receive this instance and work through its
 * public fields such as sessionManager, deviceList, sessionName and castEntity. setActive switches
 * rendering of the root entity and holds the system-button listener only while active, and
 * sendCastResult hands the activity a result receiver that finishes it.
 */
package com.google.vr.vrcore.daydream;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

import java.util.ArrayList;
import java.util.List;

import unnamed.CastAudioToggleHandler;
import unnamed.CastDeviceListCallback;
import unnamed.CastDeviceListHandler;
import unnamed.CastDeviceListListener;
import unnamed.CastSessionCallback;
import unnamed.CastSessionListener;
import unnamed.CastSessionManager2;
import unnamed.CastSessionNameHandler;
import unnamed.CastStartHandler;
import unnamed.CastStatusHandler;
import unnamed.CastStopAndRefreshHandler;
import unnamed.CastStopHandler;
import unnamed.CastServiceConnection2;
import unnamed.CastUiDisplayListener;
import unnamed.CastUiEventListener;
import unnamed.CastUiSessionEndListener;
import unnamed.CallbackResultReceiver;
import unnamed.DashboardAction;
import unnamed.EntityRoot;
import unnamed.EventIds;
import unnamed.FeatureFlags2;
import unnamed.ListenerSet;
import unnamed.NativeUiContext;
import unnamed.ResultSender;
import unnamed.VrScreen;
import unnamed.VrUtils;

/**
 * UI for picking a cast device.
 */
public class CastUi extends VrScreen {
  public CastSessionManager2 sessionManager;
  public List deviceList;
  public final Handler handler;
  public final List pendingItems;
  public final MetaworldActivity activity;
  public final EntityRoot discoveryEntity;
  public EntityRoot castEntity;
  public final CastDeviceListListener deviceListListener;
  public final CastSessionListener sessionListener;
  private final ServiceConnection serviceConnection;
  public final ComponentName componentName;
  private final Dispatcher dispatcher;
  private final ListenerSet listeners;
  public final NativeUiContext uiContext;
  public String sessionName;
  public boolean gmsUnsupported;
  public final EntityRoot rootEntity;

  public static final int DEFAULT_FLAG = 0;

  /**
   * Each id is resolved from its event name once when the class loads and is then reused for every
   * connect or disconnect call.
   */
  private static final long backClickedEventId = EventIds.getId("CastBackClicked");
  private static final long castRetryClickedId = EventIds.getId("CastRetryClicked");
  private static final long castCancelClickedId = EventIds.getId("CastCancelClicked");
  private static final long castDisconnectClickedId = EventIds.getId("CastDisconnectClicked");
  private static final long castDeviceClickedId = EventIds.getId("CastDeviceClicked");
  private static final long systemButtonClickId = EventIds.getId("lull::SystemButtonClick");
  private static final long castAudioToggleClickedId =
      EventIds.getId("CastAudioToggleClicked");
  private static final long castScrollContentAppearId =
      EventIds.getId("CastScrollContentAppearEvent");
  private static final long castDeviceLabelAppearId =
      EventIds.getId("CastDeviceLabelAppearEvent");

  public CastUi(long nativeUiContext, MetaworldActivity activityProxy) {
    // The listener set has to exist before the dispatcher.connect calls below, because every
    // connection is registered into it and setActive later disconnects from it.
    this.listeners = new ListenerSet();
    this.serviceConnection = new CastServiceConnection2(this);
    this.sessionListener = new CastSessionCallback(this);
    this.deviceListListener = new CastDeviceListCallback(this);
    this.uiContext = new NativeUiContext(nativeUiContext);
    this.activity = activityProxy;
    this.pendingItems = new ArrayList();
    this.handler = new Handler();
    this.componentName =
        new ComponentName(activityProxy, activityProxy.getClass().getName());
    this.rootEntity = uiContext.getEntity("cast/root");
    // The discovery entity sits two levels below the root, under cast/background, and its
    // DisappearNowEvent is connected by entity and event name rather than by a static id.
    this.discoveryEntity = (rootEntity.getChild("cast/background")).getChild("cast/discovery");
    Dispatcher dispatcher = uiContext.dispatcher;
    this.dispatcher = dispatcher;
    dispatcher.connect(listeners,
        backClickedEventId, new CastUiDisplayListener(this));
    dispatcher.connect(listeners,
        castRetryClickedId, new CastStatusHandler(this));
    dispatcher.connect(listeners,
        castCancelClickedId, new CastStopHandler(this));
    dispatcher.connect(listeners,
        castDeviceClickedId, new CastStartHandler(this));
    dispatcher.connect(listeners,
        castDisconnectClickedId, new CastStopAndRefreshHandler(this));
    dispatcher.connect(listeners,
        castAudioToggleClickedId, new CastAudioToggleHandler(this));
    dispatcher.connect(listeners,
        castScrollContentAppearId, new CastDeviceListHandler(this));
    dispatcher.connect(listeners,
        castDeviceLabelAppearId, new CastSessionNameHandler(this));
    dispatcher.connect(listeners,
        discoveryEntity, "DisappearNowEvent", new CastUiSessionEndListener(this));
    // The root gets CastEnableAudioToggle only when the GMS version check passes and the
    // audioToggleEnabled flag is set; a failed check is recorded in gmsUnsupported.
    boolean supported = VrUtils.isGmsVersionSupported(activityProxy.getPackageManager());
    if (supported && FeatureFlags2.audioToggleEnabled) {
      rootEntity.sendEvent(new Event("CastEnableAudioToggle"));
    }
    this.gmsUnsupported = !supported;
  }

  /**
   * Does nothing when the activity has no vrCoreComponent. Otherwise it sends a bundle whose
   * resultReceiver entry wraps the action that finishes the activity, bound to the activity's
   * handler; try-with-resources closes the ResultSender right after its single send.
   */
  public final void sendCastResult() {
    if (activity.vrCoreComponent != null) {
      DashboardAction action = () -> activity.finish();
      Bundle bundle = new Bundle();
      bundle.putParcelable("resultReceiver", new CallbackResultReceiver(activity.handler, action));
      try (ResultSender resultSender = ResultSender.create(activity)) {
        resultSender.send(bundle);
      }
    }
  }

  @Override
  public final void onResume() {
    this.handler.removeCallbacksAndMessages(null);
    this.activity.unbindService(this.serviceConnection);
    this.sessionManager = null;
  }

  @Override
  public final void onPause() {
    Intent intent = new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE");
    intent.setPackage("com.google.vr.vrcore");
    this.activity.bindService(intent, this.serviceConnection, 1);
  }

  @Override
  public final void setActive(boolean active) {
    // While active, the system button click is routed to CastUiEventListener. Deactivating
    // disconnects just that one id from the listener set and leaves the constructor's connections
    // in place.
    if (active) {
      rootEntity.sendEvent(new Event("lull::ActivateAllReadyToRenderEvent"));
      dispatcher.connect(this.listeners,
          systemButtonClickId, new CastUiEventListener(this));
      return;
    }
    rootEntity.sendEvent(new Event("lull::DeactivateAllReadyToRenderEvent"));
    dispatcher.disconnect(this.listeners, systemButtonClickId);
  }
}
