package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A controller event packet meant for display; listeners of API version 11 and later receive it
 * through onDisplayEvent, older ones as a plain ControllerApiStatus copy.
 */
public final class ControllerDisplayEvent extends ControllerApiStatus {
    public static final Parcelable.Creator<ControllerDisplayEvent> CREATOR =
            new Parcelable.Creator<ControllerDisplayEvent>() {
                @Override
                public ControllerDisplayEvent createFromParcel(Parcel in) {
                    ControllerDisplayEvent event = new ControllerDisplayEvent();
                    event.readFromParcel(in);
                    return event;
                }

                @Override
                public ControllerDisplayEvent[] newArray(int size) {
                    return new ControllerDisplayEvent[size];
                }
            };

    /** Display packets are not pooled. */
    @Override
    public void recycle() {
        clear();
    }
}
