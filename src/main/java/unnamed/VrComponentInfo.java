/*
 * Parcelable value holding a VR component, a system-UI flag and a process id, with equality over
 * all three. When useSysUi is set, getComponent returns the fixed system UI service component
 * instead of the stored one.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.base.Consts;

import java.util.Objects;

/**
 * Hold information about a vr component.
 */
public final class VrComponentInfo implements Parcelable {
  public VrComponentInfo(ComponentName component, boolean useSysUi, int pid) {
    this.component = component;
    this.useSysUi = useSysUi;
    this.pid = pid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == null || !(other instanceof VrComponentInfo)) {
      return false;
    }
    VrComponentInfo otherVrComponent = ((VrComponentInfo) other);
    return this.useSysUi == otherVrComponent.useSysUi
        && Objects.equals(this.component, otherVrComponent.component)
        && this.pid == otherVrComponent.pid;
  }

  @Override
  public final int hashCode() {
    // Sums the three parts, matching equals; for example, a null component with pid 42 and
    // useSysUi true hashes to 43.
    return (component != null ? component.hashCode() : 0) + pid + (useSysUi ? 1 : 0);
  }

  public final ComponentName getComponent() {
    return useSysUi ? Consts.VR_SYSUI_SERVICE_COMPONENT_NAME : this.component;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The write order (component, useSysUi as 0/1, pid) must match the read order in the Parcel
    // constructor.
    component.writeToParcel(out, flags);
    out.writeInt(useSysUi ? 1 : 0);
    out.writeInt(this.pid);
  }

  /**
   * Parcelable requires a public static CREATOR field, which unparceling uses to rebuild
   * instances.
   */
  public static final Parcelable.Creator CREATOR = new VrComponentInfoCreator();

  public VrComponentInfo(Parcel in) {
    this.component = new ComponentName(in);
    // Any non-zero int reads back as true.
    this.useSysUi = in.readInt() != 0;
    this.pid = in.readInt();
  }

  public final ComponentName component;

  public final boolean useSysUi;

  public final int pid;
}
