/*
 * Unmarshals ControllerEventMessageFactory objects: one obtained from create() is filled by its
 * own readFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator type, so results come back as Object and callers must cast.
 */
final class ControllerEventFactoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        ControllerEventMessageFactory event = ControllerEventMessageFactory.create();
        event.readFromParcel(source);
        return event;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ControllerEventMessageFactory[size];
    }

    /** ControllerEventFactoryCreator constructor. */
    public ControllerEventFactoryCreator() {}
}
