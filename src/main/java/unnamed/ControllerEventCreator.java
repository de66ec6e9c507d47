package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerEventCreator implements Parcelable.Creator<ControllerApiStatus> {
    @Override
    public final ControllerApiStatus createFromParcel(Parcel source) {
        // The instance comes from the ControllerApiStatus pool, and its own readFromParcel then
        // fills it from the source.
        ControllerApiStatus event = ControllerApiStatus.obtain();
        event.readFromParcel(source);
        return event;
    }

    @Override
    public final ControllerApiStatus[] newArray(int size) {
        return new ControllerApiStatus[size];
    }

    /** ControllerEventCreator constructor. */
    public ControllerEventCreator() {}
}
