/*
 * Singleton enum check for MaintenanceUpdateEvent's message info: accepts a value when
 * MaintenanceTypes.updateEventType returns nonzero.
 */
package unnamed;

final class VolumeTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new VolumeTypeVerifier();

    private VolumeTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return MaintenanceTypes.updateEventType(i) != 0;
    }
}
