/*
 * Singleton enum check for MaintenanceConfigure's message info: accepts a value when
 * MaintenanceTypes.configureType returns nonzero.
 */
package unnamed;

final class SetupTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new SetupTypeVerifier();

    private SetupTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return MaintenanceTypes.configureType(i) != 0;
    }
}
