/*
 * Accepts exactly 0 through 4, one more value than LevelVerifier; TimedReading's message info
 * lists its shared instance.
 */
package unnamed;

final class ZoneLevelVerifier
    implements EnumVerifier {
    private ZoneLevelVerifier() {
    }

    static final EnumVerifier instance;

    static {
        instance = new ZoneLevelVerifier();
    }

    @Override
    public final boolean isInRange(int number) {
        return (number == 0 || number == 1 || number == 2 || number == 3 || number == 4);
    }
}
