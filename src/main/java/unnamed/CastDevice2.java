package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;

/** A cast device as the session service hands it to its clients: the device and its route id. */
public final class CastDevice2 implements Parcelable {
  public final CastDevice device;
  public final String routeId;
  public final Object[] statusArgs;

  public CastDevice2(CastDevice device, String routeId) {
    this.device = device;
    this.routeId = routeId;
    this.statusArgs = new Object[] {device.getFriendlyName()};
  }

  public final String getDeviceName() {
    return device.getFriendlyName();
  }

  /** Whether the device can be cast to now; otherwise the list shows it with statusArgs. */
  public final boolean isReady() {
    return device.isOnline();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    device.writeToParcel(out, flags);
    out.writeString(routeId);
  }

  public static final Creator<CastDevice2> CREATOR =
      new Creator<CastDevice2>() {
        @Override
        public CastDevice2 createFromParcel(Parcel in) {
          return new CastDevice2(CastDevice.CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public CastDevice2[] newArray(int size) {
          return new CastDevice2[size];
        }
      };
}
