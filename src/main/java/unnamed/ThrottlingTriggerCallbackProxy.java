/*
 * Client-side proxy for the trigger callback: onTriggerActivated writes the temperature, then the
 * predicted time, and sends transaction code 1 through transactOneway, so the write order must
 * match the receiver's reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ThrottlingTriggerCallbackProxy extends BinderProxy implements IThrottlingTriggerCallback {
  public ThrottlingTriggerCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.vr.vrcore.performance.api.IThrottlingTriggerCallback");
  }

  @Override
  public final void onTriggerActivated(float temperature, long predictedTime) {
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    obtainAndWriteInterfaceToken.writeFloat(temperature);
    obtainAndWriteInterfaceToken.writeLong(predictedTime);
    transactOneway(1, obtainAndWriteInterfaceToken);
  }
}
