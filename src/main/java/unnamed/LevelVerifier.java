/*
 * Accepts exactly 0, 1, 2 and 3; Identity's message info lists the shared instance among its field
 * entries.
 */
package unnamed;

final class LevelVerifier
    implements EnumVerifier {
    private LevelVerifier() {
    }

    static final EnumVerifier instance;

    static {
        instance = new LevelVerifier();
    }

    @Override
    public final boolean isInRange(int number) {
        return (number == 0 || number == 1 || number == 2 || number == 3);
    }
}
