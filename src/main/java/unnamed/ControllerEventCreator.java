package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ControllerEventCreator implements Parcelable.Creator<ControllerEventMessage> {
    @Override
    public final ControllerEventMessage createFromParcel(Parcel source) {
        // The instance comes from ControllerEventMessage.create(), and its own readFromParcel then
        // fills it from the source.
        ControllerEventMessage event = ControllerEventMessage.create();
        event.readFromParcel(source);
        return event;
    }

    @Override
    public final ControllerEventMessage[] newArray(int size) {
        return new ControllerEventMessage[size];
    }

    /** ControllerEventCreator constructor. */
    public ControllerEventCreator() {}
}
