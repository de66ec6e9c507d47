package unnamed;

/**
 * Where the performance HUD reads the viewer's device params from.
 */
interface DeviceParamsSource {
}
