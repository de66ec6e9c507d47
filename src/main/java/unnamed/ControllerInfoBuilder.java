/*
 * Builds a single ControllerInfo. Setters write straight into the instance under construction and
 * return the builder for chaining. build() hands that instance out and drops the builder's
 * reference, so the builder is single-use. After build, every setter and a second build throw
 * IllegalStateException through checkNotBuilt.
 */
package unnamed;

public final class ControllerInfoBuilder {
    private ControllerInfo info = new ControllerInfo();

    public final ControllerInfo build() {
        checkNotBuilt();
        ControllerInfo result = this.info;
        // Clearing the reference means later setters cannot change an instance already handed out;
        // for example, build() followed by setModelNumber("x") throws.
        this.info = null;
        return result;
    }

    public final ControllerInfoBuilder setManufacturerName(String manufacturerName) {
        checkNotBuilt();
        this.info.manufacturerName = manufacturerName;
        return this;
    }

    public final ControllerInfoBuilder setModelNumber(String modelNumber) {
        checkNotBuilt();
        this.info.modelNumber = modelNumber;
        return this;
    }

    public final ControllerInfoBuilder setHardwareRevision(String hardwareRevision) {
        checkNotBuilt();
        this.info.hardwareRevision = hardwareRevision;
        return this;
    }

    public final ControllerInfoBuilder setFirmwareRevision(String firmwareRevision) {
        checkNotBuilt();
        this.info.firmwareRevision = firmwareRevision;
        return this;
    }

    public final ControllerInfoBuilder setSoftwareRevision(String softwareRevision) {
        checkNotBuilt();
        this.info.softwareRevision = softwareRevision;
        return this;
    }

    public final ControllerInfoBuilder setSensorVersion(Integer sensorVersion) {
        checkNotBuilt();
        this.info.sensorVersion = sensorVersion;
        return this;
    }

    public final void checkNotBuilt() {
        if (this.info == null) {
            throw new IllegalStateException("ControllerInfo.Builder already built!");
        }
    }
}
