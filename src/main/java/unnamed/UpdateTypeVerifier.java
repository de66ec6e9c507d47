/*
 * Singleton enum check for MaintenanceRequestUpdate's message info: accepts a value when
 * MaintenanceTypes.updateRequestType returns nonzero.
 */
package unnamed;

final class UpdateTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new UpdateTypeVerifier();

    private UpdateTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return MaintenanceTypes.updateRequestType(i) != 0;
    }
}
