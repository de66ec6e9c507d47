/*
 * Singleton enum check for MaintenanceRequestSetup's message info: accepts a value when
 * MaintenanceTypes.setupRequestType returns nonzero.
 */
package unnamed;

final class ConfigureTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new ConfigureTypeVerifier();

    private ConfigureTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return MaintenanceTypes.setupRequestType(i) != 0;
    }
}
