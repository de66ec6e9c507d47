package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a pooled ControllerApiStatus from a parcel. */
final class ControllerApiStatusCreator implements Parcelable.Creator<ControllerApiStatus> {
    @Override
    public final ControllerApiStatus createFromParcel(Parcel in) {
        ControllerApiStatus status = ControllerApiStatus.obtain();
        status.readFromParcel(in);
        return status;
    }

    @Override
    public final ControllerApiStatus[] newArray(int size) {
        return new ControllerApiStatus[size];
    }
}
