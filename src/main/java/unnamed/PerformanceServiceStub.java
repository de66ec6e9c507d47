/*
 * Server side of the performance API: dispatchTransaction decodes binder calls by code and routes
 * them to the four methods, which check the caller and then work on the service's thermal cache
 * and trigger manager. Triggers are stored per component in the manager's map under its lock, and
 * the evaluator reads that same map to fire them. Callers must use the second constructor, because
 * the no-argument one leaves the service field null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.vrcore.performance.service.PerformanceService;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class PerformanceServiceStub extends BinderStub implements IPerformanceService {
  PerformanceService service;

  public PerformanceServiceStub() {
    super("com.google.vr.vrcore.performance.api.IPerformanceService");
  }

  public PerformanceServiceStub(PerformanceService performanceService) {
    super("com.google.vr.vrcore.performance.api.IPerformanceService");
    this.service = performanceService;
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      TemperatureReading temperatureReading = new TemperatureReading();
      readSample(temperatureReading);
      reply.writeNoException();
      ParcelUtils.writeReturnParcelable(reply, temperatureReading);
    } else if (code == 2) {
      long nextTriggerTime = getNextTriggerTime();
      reply.writeNoException();
      reply.writeLong(nextTriggerTime);
    } else if (code == 3) {
      // Arguments are read in the order the proxy writes them: component, callback binder,
      // timeout, threshold, flags. Java evaluates call arguments left to right, so this order is
      // significant.
      addTrigger((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR), ThrottlingTriggerCallbackStub.asInterface(data.readStrongBinder()), data.readLong(), data.readFloat(), data.readInt());
      reply.writeNoException();
    } else if (code != 4) {
      return false;
    } else {
      removeTrigger((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
      reply.writeNoException();
    }
    return true;
  }

  @Override
  public final void readSample(TemperatureReading temperatureReading) {
    this.service.checkCallerIsTopVrApp();
    PerformanceService.checkNotNull("sample", temperatureReading);
    ThermalInfoCache performanceMonitor = this.service.getPerformanceMonitor();
    PerformanceService.checkThrottlingSupported(performanceMonitor);
    performanceMonitor.refreshCurrentTemp();
    performanceMonitor.report(temperatureReading);
    // The reported temperature is replaced by the service's headroom-adjusted value, and the
    // timestamp is kept.
    temperatureReading.set(temperatureReading.timeMillis, this.service.adjustForHeadroom(temperatureReading.temperature));
  }

  @Override
  public final long getNextTriggerTime() {
    this.service.checkCallerIsTopVrApp();
    PerformanceService performanceService = this.service;
    long nextTriggerTime;
    TriggerManager triggerManager = performanceService.getVrModeState();
    PerformanceService.checkThrottlingSupported(triggerManager);
    // The read is taken under the lock that the evaluator holds when it writes the value. It is -1
    // when no prediction is possible, Long.MAX_VALUE when the temperature is not rising, and
    // otherwise the predicted time of reaching the warning temperature.
    synchronized (triggerManager.lock) {
      nextTriggerTime = triggerManager.nextTriggerTime;
    }
    return nextTriggerTime;
  }

  @Override
  public final void addTrigger(ComponentName componentName, IThrottlingTriggerCallback callback, long timeoutMillis, float threshold, int flags) {
    PerformanceService performanceService = this.service;
    TriggerManager triggerManager = performanceService.getVrModeState();
    performanceService.checkComponentOwner(componentName);
    PerformanceService.checkThrottlingSupported(triggerManager);
    // Bit 0 requests a time-based trigger and bit 1 a temperature trigger. At least one must be
    // set, or the call throws IllegalArgumentException.
    if ((flags & 3) != 0) {
      // The threshold is an offset from the warning temperature unless it is the Float.MIN_VALUE
      // sentinel; for example, -2 with a warning temperature of 40 becomes 38.
      if (threshold != Float.MIN_VALUE) {
        PerformanceService performanceService2 = this.service;
        threshold += performanceService2.getPerformanceMonitor().getWarningTemp();
      }
      PerformanceService performanceService3 = this.service;
      PerformanceService.checkNotNull("component", componentName);
      PerformanceService.checkNotNull("trigger", callback);
      performanceService3.checkComponentOwner(componentName);
      PerformanceService.checkThrottlingSupported(performanceService3.getVrModeState());
      ClientDeathRecipient clientDeathRecipient = new ClientDeathRecipient(performanceService3, callback, componentName);
      try {
        // Linking to the callback's death ties the trigger's lifetime to the client: if the client
        // dies, ClientDeathRecipient removes all of this component's triggers.
        callback.asBinder().linkToDeath(clientDeathRecipient, 0);
      } catch (RemoteException e) {
        // A RemoteException here means the calling process has already died, and the null check
        // below turns that into IllegalStateException.
        clientDeathRecipient = null;
      }
      if (clientDeathRecipient != null) {
        Trigger trigger = new Trigger(threshold, clientDeathRecipient, timeoutMillis, flags);
        synchronized (triggerManager.lock) {
          // triggersByComponent is access-ordered, so this get also marks the component as
          // recently used for eviction.
          LinkedHashSet set = (LinkedHashSet) triggerManager.triggersByComponent.get(componentName);
          if (set == null) {
            set = new LinkedHashSet<>();
            triggerManager.triggersByComponent.put(componentName, set);
          }
          set.remove(trigger);
          set.add(trigger);
          // Drop the oldest trigger once the per-component limit is exceeded.
          if (set.size() > 32) {
            Iterator it = set.iterator();
            it.next();
            it.remove();
          }
        }
        return;
      }
      throw new IllegalStateException("Calling process died.");
    }
    throw new IllegalArgumentException("Invalid flags passed to addTrigger.");
  }

  @Override
  public final void removeTrigger(ComponentName componentName) {
    PerformanceService.checkNotNull("component", componentName);
    this.service.checkComponentOwner(componentName);
    PerformanceService performanceService = this.service;
    TriggerManager triggerManager = performanceService.getVrModeState();
    PerformanceService.checkThrottlingSupported(triggerManager);
    // Removes every trigger of the component, not a single one.
    triggerManager.removeComponent(componentName);
  }
}
