/*
 * Owns the trigger state: the per-component trigger sets, the sample history, the latest predicted
 * time, and the handler that runs TriggerEvaluator every 10 seconds while active. This class, the
 * evaluator and the stub all use lock around the trigger map and nextTriggerTime, and
 * scheduleCheck reads active under it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class TriggerManager {
  public static final long CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10L);
  public boolean active;
  /**
   * Only this component's triggers are evaluated, and the cache does not evict it.
   */
  public ComponentName component;
  public final ArrayList firedTriggers = new ArrayList<>();
  public final SampleHistory history;
  public final Handler handler;
  public final LinkedHashMap triggersByComponent = new TriggerCache(this);
  private final Handler.Callback callback = new TriggerEvaluator(this);
  public final Object lock = new Object();
  /**
   * Stays -1 until a check computes a prediction.
   */
  public long nextTriggerTime = -1L;

  public TriggerManager(Looper looper, ThermalInfoCache thermalInfoCache) {
    this.history = new SampleHistory(thermalInfoCache, CHECK_INTERVAL_MILLIS);
    this.handler = new Handler(looper, this.callback);
  }

  public final void scheduleCheck() {
    synchronized (this.lock) {
      // When inactive, no further check is queued, so the loop ends after the current one.
      if (this.active) {
        this.handler.sendEmptyMessageDelayed(1, CHECK_INTERVAL_MILLIS);
      }
    }
  }

  public final void removeComponent(ComponentName componentName) {
    synchronized (this.lock) {
      this.triggersByComponent.remove(componentName);
    }
  }
}
