package unnamed;

/**
 * The performance HUD's renderer API; NativePerfHudApiImpl forwards it to vrcore_native.
 */
public interface PerfHudApi {
}
