/*
 * Claim step that reports success as a boolean; UsbDeviceTracker.openAndClaim calls it after
 * opening the device.
 */
package unnamed;

@FunctionalInterface
public interface InterfaceClaimer {
    boolean claim();
}
