/*
 * When run, sends result code 2 with an empty bundle to the stored receiver. PendingResultTask
 * posts it for the fade start time, and only with a non-null receiver.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

/** Runnable task for sending results */
public final class ResultSenderTask implements Runnable {
  private final ResultReceiver resultReceiver;

  public ResultSenderTask(ResultReceiver resultReceiver) {
    this.resultReceiver = resultReceiver;
  }

  @Override
  public void run() {
    resultReceiver.send(2, Bundle.EMPTY);
  }
}
