/*
 * Holds identification strings and an optional sensor version for a controller. The fields are
 * filled in only through ControllerInfoBuilder. toProto copies them into a ControllerEvent logging
 * message, and toString formats the string fields for debugging.
 */
package unnamed;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.EventDetails;
import com.google.common.logging.nano.ControllerInfoProto;

public final class ControllerInfo {
    String manufacturerName;
    String modelNumber;
    String hardwareRevision;
    public String firmwareRevision;
    public String softwareRevision;
    public Integer sensorVersion;

    // Instances of this class should be constructed using a {@link ControllerInfoBuilder}.
    ControllerInfo() {}

    /**
     * Always returns an event with details and controllerInfo allocated; a null argument yields an
     * empty controllerInfo instead of an exception.
     */
    public static ControllerEvent toProto(ControllerInfo device_info) {
        ControllerEvent controllerEvent = new ControllerEvent();
        controllerEvent.details = new EventDetails();
        controllerEvent.details.controllerInfo = new ControllerInfoProto();
        if (device_info != null) {
            controllerEvent.details.controllerInfo.manufacturerName = device_info.manufacturerName;
            controllerEvent.details.controllerInfo.modelNumber = device_info.modelNumber;
            controllerEvent.details.controllerInfo.firmwareRevision = device_info.firmwareRevision;
            controllerEvent.details.controllerInfo.softwareRevision = device_info.softwareRevision;
            // Unboxing a null Integer would throw, so an unset sensor version leaves the proto
            // field at its default.
            if (device_info.sensorVersion != null) {
                controllerEvent.details.controllerInfo.sensorVersion = device_info.sensorVersion.intValue();
            }
            controllerEvent.details.controllerInfo.hardwareRevision = device_info.hardwareRevision;
        }
        return controllerEvent;
    }

    @Override
    public final String toString() {
        // The sensor version is not included in this text.
        return String.format("ControllerInfo[manufacturerName=%s, modelNumber=%s, hardwareRevision=%s, firmwareRevision=%s, softwareRevision=%s]", new Object[]{this.manufacturerName, this.modelNumber, this.hardwareRevision, this.firmwareRevision, this.softwareRevision});
    }
}
