/*
 * Handles a client's transition request later, against the manager's state at run time. While a
 * dispatch is pending, a request from a component other than the active one gets code 2. Otherwise
 * the transition starts at once when no fade is set. During a fade, the receiver instead gets code
 * 2 at the fade start time and no transition is started.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/** Runnable task for pending results */
public final class PendingResultTask implements Runnable {
  private final DaydreamManagerStub stub;
  private final ComponentName componentName;
  private final ResultReceiver resultReceiver;
  private final Bundle extras;

  public PendingResultTask(
      DaydreamManagerStub stub,
      ComponentName componentName,
      ResultReceiver resultReceiver,
      Bundle extras) {
    this.stub = stub;
    this.componentName = componentName;
    this.resultReceiver = resultReceiver;
    this.extras = extras;
  }

  @Override
  public void run() {
    DaydreamManagerStub stub = this.stub;
    ComponentName componentName = this.componentName;
    ResultReceiver resultReceiver = this.resultReceiver;
    Bundle extras  = this.extras;

    // Reject requests from an inactive component while a dispatch is pending.
    if (componentName != null
        && !componentName.equals(stub.impl.activeComponentTracker.getActive())
        && stub.impl.dispatchPending) {
      if (resultReceiver != null) {
        // With a null receiver the rejection is silent.
        resultReceiver.send(2, Bundle.EMPTY);
      }
    } else {
      FadeParams fadeParams = stub.impl.fadeTiming;
      // A null component skips the rejection check and comes straight here.
      if (fadeParams == null) {
        // Start immediately.
        stub.startTransition(extras, resultReceiver, componentName);
      } else {
        // Fade in progress, report the interruption once the fade start time is reached.
        if (resultReceiver != null) {
          // With startTime 500 ms ahead of elapsedRealtime, the post waits 500 ms. A start time
          // already past gives 0, so the post runs on the next handler turn.
          long fadeDelay = Math.max(
              0, fadeParams.startTime - SystemClock.elapsedRealtime());
          stub.impl.mainHandler.postDelayed(new ResultSenderTask(resultReceiver), fadeDelay);
        }
      }
    }
  }
}
