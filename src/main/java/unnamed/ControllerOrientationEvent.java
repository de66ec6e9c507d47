/*
 * Controller event that carries an orientation quaternion in four float fields on top of the
 * ControllerEvent base state. writeToParcel emits the base fields and then x, y, z, w, and
 * readFromParcel reads them back in the same order, so the two must change together. copyFrom
 * overwrites an existing instance in place from another orientation event.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ControllerOrientationEvent extends ControllerEvent {
  public static final Parcelable.Creator CREATOR = new ControllerOrientationEventCreator();
  public float quaternionW;
  public float quaternionX;
  public float quaternionY;
  public float quaternionZ;

  public ControllerOrientationEvent() {}

  public ControllerOrientationEvent(Parcel parcel) {
    readFromParcel(parcel);
  }

  @Override
  public final void copyFrom(ControllerEvent other) {
    // Any other event subclass is rejected before a field is touched, so a mismatched copy leaves
    // this instance unchanged.
    if (!(other instanceof ControllerOrientationEvent)) {
      throw new IllegalStateException(
          "Cannot copy ControllerOrientationEvent from non-ControllerOrientationEvent instance.");
    }
    super.copyFrom(other);
    ControllerOrientationEvent controllerOrientationEvent = (ControllerOrientationEvent) other;
    quaternionX = controllerOrientationEvent.quaternionX;
    quaternionY = controllerOrientationEvent.quaternionY;
    quaternionZ = controllerOrientationEvent.quaternionZ;
    quaternionW = controllerOrientationEvent.quaternionW;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void readFromParcel(Parcel parcel) {
    // Base fields come first, then the quaternion in x, y, z, w order, which differs from the
    // w-first order of the field declarations.
    super.readFromParcel(parcel);
    quaternionX = parcel.readFloat();
    quaternionY = parcel.readFloat();
    quaternionZ = parcel.readFloat();
    quaternionW = parcel.readFloat();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeFloat(quaternionX);
    parcel.writeFloat(quaternionY);
    parcel.writeFloat(quaternionZ);
    parcel.writeFloat(quaternionW);
  }
}
