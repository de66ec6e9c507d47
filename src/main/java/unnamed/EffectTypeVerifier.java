/*
 * Singleton enum check for MaintenanceSetupEvent's message info: accepts a value when
 * MaintenanceTypes.setupEventType returns nonzero.
 */
package unnamed;

final class EffectTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new EffectTypeVerifier();

    private EffectTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return MaintenanceTypes.setupEventType(i) != 0;
    }
}
