/*
 * Pairs a ControllerPairHelper with an address string as a BondedDeviceCallback; it adds no
 * behavior of its own.
 */
package unnamed;

final class BondedDeviceHandle implements BondedDeviceCallback {
    public final String address;
    public final ControllerPairHelper pairHelper;

    public BondedDeviceHandle(ControllerPairHelper controllerPairHelper, String str) {
        this.pairHelper = controllerPairHelper;
        this.address = str;
    }

}
