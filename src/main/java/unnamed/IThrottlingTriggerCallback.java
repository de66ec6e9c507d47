/*
 * Callback a client receives when one of its throttling triggers fires.
 */
package unnamed;

import android.os.IInterface;

public interface IThrottlingTriggerCallback extends IInterface {
  void onTriggerActivated(float temperature, long predictedTime);
}
