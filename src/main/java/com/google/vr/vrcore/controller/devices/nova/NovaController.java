/*
 * Adapts a controller's state stream to the controller event pipeline: each NovaControllerState
 * passed to onStateChanged is diffed against the previous buttons and touch, fused with a delayed
 * head pose in ControllerFusion and a native pose processor, and sent to the registered
 * ThermalListener as one batch. addListener must run first: it creates the head pose tracker and
 * fusion, clears stopped, and claims a slot in the tracker's listener list, whose index becomes
 * controllerId. setActive then creates or destroys the native processor and reports connect or
 * disconnect. stop undoes all of this and frees the slot. The fields touched by both sides are
 * guarded by lock.
 */
package com.google.vr.vrcore.controller.devices.nova;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.google.vr.internal.controller.UsbSerialStream;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.controller.ControllerFusion;
import com.google.vr.vrcore.controller.ProxyHeadPoseTracker;

import java.util.Arrays;

import unnamed.ControllerDevice;
import unnamed.ControllerApiStatus;
import unnamed.ControllerEventMessageFactory;
import unnamed.ControllerAccelEvent;
import unnamed.ControllerButtonEvent;
import unnamed.ControllerGyroEvent;
import unnamed.ControllerHost2;
import unnamed.ControllerListener2;
import unnamed.ControllerOrientationEvent;
import unnamed.ControllerPositionEvent;
import unnamed.ControllerRequest2;
import unnamed.FusionConfig;
import unnamed.FusionImuConfig;
import unnamed.FusionNoiseConfig;
import unnamed.FusionRootConfig;
import unnamed.FusionStageConfig;
import unnamed.FusionVector3Config;
import unnamed.MaintenanceRequest;
import unnamed.NotImplementedException;
import unnamed.NovaControllerState;
import unnamed.NovaStateListener;
import unnamed.NovaStreamOpener;
import unnamed.Pose;
import unnamed.ProtoBuilder;
import unnamed.Quaternion;
import unnamed.ThermalListener;
import unnamed.TouchpadEvent;

/**
 * Nova controller device.
 */
public class NovaController implements ControllerDevice, NovaStateListener {
  private static final String TAG = "VrCtl.NovaCtrlr";
  /**
   * Maps the index of an entry in NovaControllerState.buttons to the button id put on a
   * ControllerButtonEvent, so buttons[2] is reported as id 2 and buttons[4] as id 8.
   */
  public static final int[] BUTTON_IDS = {7, 3, 2, 1, 8};
  private final VrCoreApplication app;
  private final NovaTracker tracker;
  private final Object lock = new Object();
  /**
   * Reused for every sample; onStateChanged clears it first, so each batch sent to the listener
   * holds only that sample's events.
   */
  private final ControllerEventMessageFactory buffer = new ControllerEventMessageFactory();
  /**
   * Filled by fusion.getLatestPose: position x, y, z in slots 0 to 2, then quaternion x, y, z, w
   * in slots 3 to 6.
   */
  private final float[] fusedPose = new float[7];
  private final float[] fusionInput = new float[7];
  private final float[] poseInput = new float[7];
  private ControllerFusion fusion;
  private int fusionState = 0;
  private final Pose headPose = new Pose(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f);
  private final boolean[] buttonStates = new boolean[9];
  /**
   * Starts at 255 on both axes, the same value that marks no touch in touchpadRange. On release,
   * these values are sent as the last known position.
   */
  private final float[] touchpadLast = {255f, 255f};
  /**
   * -1 while not registered with the tracker; isRunning reads this field alone.
   */
  private int controllerId = -1;
  private boolean touchActive = false;
  private ThermalListener listener;
  private ControllerListener2 headPoseTracker;
  /**
   * 0 means no native processor exists. applyActive creates one on activation and destroys it,
   * resetting the field to 0, on deactivation.
   */
  private long processorHandle;
  /**
   * Last value reported through onBatteryLevel. It starts at 100, so the first sample reports
   * unless its sequence[0] is within 6 of 100.
   */
  private Integer lastSequence = 100;
  private long lastLogNanos = 0L;
  private boolean active = false;
  /**
   * True until addListener finishes setup and again after stop. While false, headPoseTracker and
   * fusion are non-null.
   */
  private boolean stopped = true;

  private static final float[] IDENTITY_QUATERNION = {0.0f, 0.0f, 0.0f, 1.0f};
  private static final float[] ACCEL_BIAS = { -0.10031f, -0.00854f, 0.00723f };
  private static final float[] POSITION_OFFSET = {0.0f, 0.0f, 0.091f};
  private static final float[] ORIENTATION_OFFSET = {0.0f, 0.0f, 0.0f, 1.0f};
  private static final float[] GYRO_OFFSET = {-0.09f, 0.0f, 0.0f};
  private static final float[] AXIS_REMAP = {-0.5f, 0.5f, 0.5f, -0.5f};
  private static final float[] GRAVITY = {0.0f, -9.81f, 0.0f};

  public NovaController(VrCoreApplication app, NovaTracker tracker) {
    // These quaternions are built but not kept.
    new Quaternion();
    new Quaternion(ORIENTATION_OFFSET[0], ORIENTATION_OFFSET[1], ORIENTATION_OFFSET[2],
        ORIENTATION_OFFSET[3]).invert();
    this.app = app;
    this.tracker = tracker;
  }

  @Override
  public final void dumpState(StringBuilder builder, String prefix) {
    // With prefix "\n" and id 0 this appends "\n nova ctrlr 0 is running: true".
    builder.append(
        String.format("%s nova ctrlr %d is running: %s", prefix, controllerId, isRunning()));
  }

  @Override
  public final void setActive(boolean active) {
    // Calls arriving after stop, or before addListener, are dropped so they cannot report a
    // connection for a controller with no listener.
    synchronized (lock) {
      if (stopped) {
        return;
      }
      applyActive(active);
    }
  }

  private final void applyActive(boolean active) {
    // Repeated calls with the same value do nothing, so connect and disconnect are each reported
    // once per change.
    if (this.active == active) {
      return;
    }
    // A null listener means addListener has not run or stop has already cleared it, so there is
    // nobody to notify and the flag is left unchanged.
    if (listener == null) {
      if (active) {
        Log.e(TAG, "Packets started streaming before start() was called.");
      }
      return;
    }
    this.active = active;

    if (!active) {
      if (processorHandle != 0) {
        // Destroying the native processor and zeroing the handle means the next activation builds
        // a fresh processor for the current controllerId.
        nativeDestroyProcessor(processorHandle);
        processorHandle = 0;
      }
      if (fusion != null) {
        fusion.stop();
      }
      Log.i(TAG, "Reporting controller disconnected.");
      listener.onUnbound();
    } else {
      if (processorHandle == 0) {
        processorHandle = nativeCreateProcessor(controllerId);
      }
      if (fusion != null) {
        // Fusion is kept across stop and restart, so it is restarted here with the id from the
        // latest registration.
        fusion.start2(controllerId);
      }
      Log.i(TAG, "Reporting controller connected.");
      listener.onControllerConnected(this, null);
    }
  }

  @Override
  public final boolean sendCommand(MaintenanceRequest request) {
    Log.w(TAG, "processMaintenanceRequest() not implemented.");
    return false;
  }

  @Override
  public final void onStateChanged(NovaControllerState s) {
    Trace.beginSection("processPose");
    try {
      // Both calls run before any event is added, so nothing from the previous sample is sent
      // again.
      buffer.reset();
      buffer.clearEvents();
      long firstTs = s.timestamps[0];
      long ts = s.timestamps[1];

      // Reports only on a jump of more than 6 from the last reported value. With lastSequence 100,
      // a value of 94 is ignored and 93 is reported and stored.
      if (Math.abs(lastSequence - s.sequence[0]) > 6) {
        lastSequence = s.sequence[0];
        ThermalListener currentListener = listener;
        if (currentListener != null) {
          currentListener.onBatteryLevel(lastSequence);
        }
      }

      // Emits events only for buttons whose state changed since the last sample. i also indexes
      // BUTTON_IDS, so s.buttons must have no more than five entries.
      for (int i = 0; i < s.buttons.length; i++) {
        if (s.buttons[i] != buttonStates[i] ) {
          buttonStates[i] = s.buttons[i];
          ControllerButtonEvent event = buffer.addButtonEvent();
          event.buttonId = BUTTON_IDS[i];
          event.pressed = s.buttons[i];
        }
      }

      // 255 on either axis means no touch.
      boolean isTouching = s.touchpadRange[0] != 255.0f && s.touchpadRange[1] != 255.0f;
      // An event is also sent on the first sample after a release (isTouching false, touchActive
      // true), so listeners see the touch end.
      if (isTouching || touchActive) {
        TouchpadEvent evt = buffer.addTouchEvent();
        evt.timestamp = ts;

        // Phase values: 1 when a touch starts, 3 on the sample where it ends, 2 while it
        // continues.
        if (isTouching && !touchActive) {
          evt.touchY = 1;
        } else if (!isTouching && touchActive) {
          evt.touchY = 3;
        } else {
          evt.touchY = 2;
        }

        // On release the coordinates repeat the last touched position. For example, touching at
        // (0.4, 0.7) and then lifting sends phase 3 at (0.4, 0.7), not 255.
        evt.normalizedX = (isTouching ? s.touchpadRange[0] : touchpadLast[0]);
        touchpadLast[0] = evt.normalizedX;
        evt.normalizedY = (isTouching ? s.touchpadRange[1] : touchpadLast[1]);
        touchpadLast[1] = evt.normalizedY;
        touchActive = isTouching;
      }

      // This is re-checked under the lock because stop(int) clears headPoseTracker and sets
      // stopped under the same lock. While stopped is false, headPoseTracker and fusion are
      // non-null. Returning here still runs the outer finally, so the trace section is closed.
      synchronized (lock) {
        if (stopped) {
          return;
        }
        // Head pose from 28 ms ago.
        headPoseTracker.onSample(System.nanoTime() + -28000000L, headPose);
        // Packs the head pose as position x, y, z followed by rotation x, y, z, w, the same
        // seven-slot layout as fusedPose.
        poseInput[0] = headPose.getPositionComponent(0);
        poseInput[1] = headPose.getPositionComponent(1);
        poseInput[2] = headPose.getPositionComponent(2);
        poseInput[3] = headPose.getRotationComponent(0);
        poseInput[4] = headPose.getRotationComponent(1);
        poseInput[5] = headPose.getRotationComponent(2);
        poseInput[6] = headPose.getRotationComponent(3);
        // The head pose is fed first with zero touchpad arguments, so fusion has the head
        // reference before the controller measurement for the same timestamp.
        fusion.processPoseMeasurement(ts, poseInput, 0, 0);

        nativeComputePose(processorHandle, ts, s.calibrationData, poseInput, s.gyroscope,
            s.magnetometer, s.accelerometer, s.orientation, s.touchpadPosition);

        // These copies come after nativeComputePose, so fusionInput holds the accelerometer and
        // orientation arrays as they stand after the native call. Slots 0 to 2 come from
        // accelerometer and 3 to 6 from orientation.
        System.arraycopy(s.accelerometer, 0, fusionInput, 0, 3);
        System.arraycopy(s.orientation, 0, fusionInput, 3, 4);
        fusion.processPoseMeasurement(ts, fusionInput, s.touchpadPosition[0], s.touchpadPosition[1]);
        fusion.processImuMeasurement(ts, s.gyroscope, s.magnetometer, s.position);
        // The returned state is kept in a field so the tracking-status switch and the periodic log
        // below can read it outside the lock.
        fusionState = fusion.getLatestPose(fusedPose);
      }

      Trace.beginSection("sendEventPacket");
      try {
        ControllerApiStatus event;
        event = buffer.addEventMessage();
        event.timestamp = ts;

        ControllerPositionEvent posEvt = buffer.addPositionEvent();
        posEvt.timestamp = ts;
        posEvt.positionX = fusedPose[0];
        posEvt.positionY = fusedPose[1];
        posEvt.positionZ = fusedPose[2];

        ControllerOrientationEvent ori = buffer.addOrientationEvent();
        ori.timestamp = ts;
        ori.quaternionX = fusedPose[3];
        ori.quaternionY = fusedPose[4];
        ori.quaternionZ = fusedPose[5];
        ori.quaternionW = fusedPose[6];

        // Fusion state to tracking status flag.
        switch (fusionState) {
          case 0:
            event.trackingStatus = 1;
            break;
          case 1:
            event.trackingStatus = 2;
            break;
          case 2:
            event.trackingStatus = 4;
            break;
          case 3:
            event.trackingStatus = 8;
            break;
          default:
            event.trackingStatus = 1;
            break;
        }

        ControllerAccelEvent accelEvent = buffer.addAccelEvent();
        accelEvent.timestamp = ts;
        accelEvent.accelX = s.gyroscope[0];
        accelEvent.accelY = s.gyroscope[1];
        accelEvent.accelZ = s.gyroscope[2];

        ControllerGyroEvent gyroEvent = buffer.addGyroEvent();
        gyroEvent.timestamp = ts;

        gyroEvent.gyroX = s.magnetometer[0];
        gyroEvent.gyroY = s.magnetometer[1];
        gyroEvent.gyroZ = s.magnetometer[2];

        // The listener is read once into a local, because stop can clear the field on another
        // thread between the null check and the call.
        ThermalListener currentListener = listener;
        if (currentListener != null) {
          currentListener.onControllerEvent(buffer);
        }

      } finally {
        Trace.endSection();
      }

      long now = SystemClock.elapsedRealtimeNanos();
      // Throttled to run at most once every 2 seconds (2E09 ns) of elapsed realtime.
      if (now - lastLogNanos >= 2E09) {
        String.format(
            "Controller %d seq=%d, %s,pos=(%8.5f %8.5f %8.5f) ori=(%6.3f %6.3f %6.3f %6.3f) "
                + "state=%d",
            controllerId,
            firstTs,
            "pre fusion",
            s.accelerometer[0],
            s.accelerometer[1],
            s.accelerometer[2],
            s.orientation[0],
            s.orientation[1],
            s.orientation[2],
            s.orientation[3],
            fusionState);
        String.format(
            "Controller %d seq=%d, %s,pos=(%8.5f %8.5f %8.5f) ori=(%6.3f %6.3f %6.3f %6.3f) "
                + "state=%d",
            controllerId,
            firstTs,
            "post fusion",
            fusedPose[0],
            fusedPose[1],
            fusedPose[2],
            fusedPose[3],
            fusedPose[4],
            fusedPose[5],
            fusedPose[6],
            fusionState);
        String.format("cid %d optical matrix: %s", controllerId, Arrays.toString(s.calibrationData));
        StringBuilder builder = new StringBuilder();
        dumpState(builder, "\n");
        builder.toString();
        lastLogNanos = now;
      }
    } finally {
      Trace.endSection();
    }
  }

  @Override
  public final boolean addListener(ThermalListener listener) {
    // A controller that is already registered returns true without changing its listener or slot.
    tracker.assertWorkerThread();
    if (isRunning()) {
      Log.w(
          TAG,
          String.format("Controller is already running"));
      return true;
    }
    synchronized (lock) {
      // An existing tracker is kept and only logged, so a second setup never leaves a
      // ProxyHeadPoseTracker without onDisconnected being called on it.
      if (headPoseTracker != null) {
        Log.w(
            TAG,
            String.format("headPoseTracker is not null for controller %s",
              controllerId));
      } else {
        final Context context = app.getApplicationContext();
        headPoseTracker = new ProxyHeadPoseTracker(context);
      }
      this.listener = listener;
      // Fusion is built only once per instance; stop does not clear it, so later addListener calls
      // reuse the same configuration.
      if (fusion == null) {
        // Every field write follows copyOnWrite, so the change lands on the builder's own
        // instance, and each write sets that field's bit in bitField0 to mark it as present.
        ProtoBuilder configBuilder = FusionConfig.DEFAULT_INSTANCE.createBuilder();
        configBuilder.copyOnWrite();
        FusionConfig config = (FusionConfig) configBuilder.instance;
        config.predictionMode = 2;
        config.bitField0 |= 1;

        ProtoBuilder imuBuilder = FusionImuConfig.DEFAULT_INSTANCE.createBuilder();
        imuBuilder.copyOnWrite();
        FusionImuConfig imu = (FusionImuConfig) imuBuilder.instance;
        imu.bitField0 |= 1;
        imu.dropInvalidSamples = true;
        imuBuilder.copyOnWrite();
        FusionImuConfig.setDefaultFlag((FusionImuConfig) imuBuilder.instance);
        imuBuilder.copyOnWrite();
        imu = (FusionImuConfig) imuBuilder.instance;
        imu.bitField0 |= 8;
        imu.orientationPassthrough = false;
        imuBuilder.copyOnWrite();
        imu = (FusionImuConfig) imuBuilder.instance;
        imu.bitField0 |= 0x20;
        imu.suppressUpdates = true;
        imuBuilder.copyOnWrite();
        imu = (FusionImuConfig) imuBuilder.instance;
        imu.bitField0 |= 2;
        imu.measurementNoise = 1.0;

        configBuilder.copyOnWrite();
        config = (FusionConfig) configBuilder.instance;
        config.imuConfig = (FusionImuConfig) imuBuilder.build();
        config.bitField0 |= 4;
        configBuilder.copyOnWrite();
        FusionConfig.setFirstFlag((FusionConfig) configBuilder.instance);
        configBuilder.copyOnWrite();
        FusionConfig.setSecondFlag((FusionConfig) configBuilder.instance);
        configBuilder.copyOnWrite();
        FusionConfig.setThirdFlag((FusionConfig) configBuilder.instance);
        configBuilder.copyOnWrite();
        config = (FusionConfig) configBuilder.instance;
        config.bitField0 |= 0x200;
        config.overrideTimestampDelayToMs = 3000;
        FusionConfig fusionConfig = (FusionConfig) configBuilder.build();

        ProtoBuilder rootBuilder = FusionRootConfig.DEFAULT_INSTANCE.createBuilder();
        // The root config takes three stages built from the static arrays, each an offset vector
        // plus four noise values, and a gravity vector.
        FusionStageConfig linearStage = buildStage(POSITION_OFFSET, ORIENTATION_OFFSET);
        rootBuilder.copyOnWrite();
        FusionRootConfig root = (FusionRootConfig) rootBuilder.instance;
        root.linearNoiseConfig = linearStage;
        root.bitField0 |= 2;

        FusionVector3Config gravity = buildVector3(GRAVITY);
        rootBuilder.copyOnWrite();
        root = (FusionRootConfig) rootBuilder.instance;
        root.gravity = gravity;
        root.bitField0 |= 8;

        FusionStageConfig accelStage = buildStage(ACCEL_BIAS, IDENTITY_QUATERNION);
        rootBuilder.copyOnWrite();
        root = (FusionRootConfig) rootBuilder.instance;
        root.accelRemapping = accelStage;
        root.bitField0 |= 1;

        FusionStageConfig gyroStage = buildStage(GYRO_OFFSET, AXIS_REMAP);
        rootBuilder.copyOnWrite();
        root = (FusionRootConfig) rootBuilder.instance;
        root.gyroRemapping = gyroStage;
        root.bitField0 |= 4;

        FusionRootConfig fusionRoot = (FusionRootConfig) rootBuilder.build();
        fusion = new ControllerFusion(fusionConfig, fusionRoot);
      }

      // Setup is finished before stopped is cleared, so onStateChanged never sees stopped false
      // with a null fusion or headPoseTracker.
      stopped = false;
    }

    tracker.assertWorkerThread();
    int id;
    synchronized (tracker.listenersLock) {
      UsbSerialStream stream = tracker.serialStream;
      id = -1;
      register: {
        if (stream == null) {
          // With no stream yet, opening is posted to the worker handler. If the post fails, id
          // stays -1, so controllerId remains -1 and isRunning stays false even though true is
          // returned.
          if (!tracker.workerHandler.post(new NovaStreamOpener(tracker))) {
            break register;
          }
        }
        if (!tracker.listeners.contains(this)) {
          // Reuse the first free slot, else append.
          int i = 0;
          while (true) {
            if (i >= tracker.listeners.size()) {
              if (tracker.listeners.add(this)) {
                id = tracker.listeners.indexOf(this);
              }
              break;
            }
            if (tracker.listeners.get(i) == null) {
              tracker.listeners.set(i, this);
              id = i;
              break;
            }
            i++;
          }
          // listenerCount counts occupied slots, not list size. stop(int) decrements it.
          tracker.listenerCount++;
        } else {
          // Already in the list: the existing index is reused and listenerCount is not incremented
          // a second time.
          id = tracker.listeners.indexOf(this);
        }
      }
    }
    controllerId = id;
    return true;
  }

  private static FusionVector3Config buildVector3(float[] values) {
    ProtoBuilder builder = FusionVector3Config.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    FusionVector3Config vector = (FusionVector3Config) builder.instance;
    vector.bitField0 |= 1;
    vector.x = values[0];
    builder.copyOnWrite();
    vector = (FusionVector3Config) builder.instance;
    vector.bitField0 |= 2;
    vector.y = values[1];
    builder.copyOnWrite();
    vector = (FusionVector3Config) builder.instance;
    vector.bitField0 |= 4;
    vector.z = values[2];
    return (FusionVector3Config) builder.build();
  }

  /**
   * Copies the first four entries of values, in order, into the four process-noise fields.
   */
  private static FusionNoiseConfig buildRotation(float[] values) {
    ProtoBuilder builder = FusionNoiseConfig.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    FusionNoiseConfig rotation = (FusionNoiseConfig) builder.instance;
    rotation.bitField0 |= 1;
    rotation.processNoise01 = values[0];
    builder.copyOnWrite();
    rotation = (FusionNoiseConfig) builder.instance;
    rotation.bitField0 |= 2;
    rotation.processNoise02 = values[1];
    builder.copyOnWrite();
    rotation = (FusionNoiseConfig) builder.instance;
    rotation.bitField0 |= 4;
    rotation.processNoise03 = values[2];
    builder.copyOnWrite();
    rotation = (FusionNoiseConfig) builder.instance;
    rotation.bitField0 |= 8;
    rotation.processNoise04 = values[3];
    return (FusionNoiseConfig) builder.build();
  }

  /**
   * Combines a three-element offset vector and a four-element noise config into one stage config.
   */
  private static FusionStageConfig buildStage(float[] offset, float[] rotation) {
    ProtoBuilder builder = FusionStageConfig.DEFAULT_INSTANCE.createBuilder();
    FusionVector3Config offsetConfig = buildVector3(offset);
    builder.copyOnWrite();
    FusionStageConfig stage = (FusionStageConfig) builder.instance;
    stage.offset = offsetConfig;
    stage.bitField0 |= 1;
    FusionNoiseConfig rotationConfig = buildRotation(rotation);
    builder.copyOnWrite();
    stage = (FusionStageConfig) builder.instance;
    stage.processNoiseConfig = rotationConfig;
    stage.bitField0 |= 2;
    return (FusionStageConfig) builder.build();
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  public final boolean isRunning() {
    return controllerId >= 0;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  public final void stop(int flags) {
    tracker.assertWorkerThread();
    // A controller that is not registered (controllerId -1) only logs, so a second stop leaves
    // listenerCount unchanged.
    if (!isRunning()) {
      Log.w(
          TAG,
          String.format("Controller %d stopped twice", controllerId));
      return;
    }
    synchronized (lock) {
      // Must run while listener is still set, because applyActive returns early on a null listener
      // and onUnbound would then never be sent.
      applyActive(false);
      listener = null;
      if (headPoseTracker != null) {
        headPoseTracker.onDisconnected();
        headPoseTracker = null;
      }
      controllerId = -1;
      // stopped is set under the same lock onStateChanged checks, so no sample is processed after
      // headPoseTracker is cleared.
      stopped = true;
    }
    tracker.assertWorkerThread();
    synchronized (tracker.listenersLock) {
      int index = tracker.listeners.indexOf(this);
      if (tracker.isValidIndex(index)) {
        // The slot is nulled rather than removed, so other listeners keep their indices. Streaming
        // stops only when the last occupied slot is freed.
        tracker.listeners.set(index, null);
        if (--tracker.listenerCount == 0) {
          tracker.stopStreaming();
        }
        return;
      }
      Log.e("VrCtl.NovaTracker",
          "No registered listener with provided index, cannot unregister input listener.");
    }
  }

  @Override
  public final void setBrightness(float value) {}

  @Override
  public final void sendRequest(ControllerRequest2 request) {}

  @Override
  public final ControllerHost2 getSensorState() {
    throw new NotImplementedException("NovaUpdateDevice is not yet implemented!");
  }

  @Override
  public final int getConnectionState() {
    // Always returns 3, whatever the active or running state.
    return 3;
  }

  public native void nativeComputePose(
      long nativePoseProcessorPtr,
      long timestamp,
      int[] calibrationData,
      float[] imuState,
      float[] accelerometer,
      float[] gyroscope,
      float[] imuOrientation,
      float[] orientation,
      int[] touchpadPosition);

  /**
   * Returns a nonzero handle on success; applyActive treats 0 as no processor.
   */
  public native long nativeCreateProcessor(int controllerId);

  public native void nativeDestroyProcessor(long nativePoseProcessorPtr);
}
