/*
 * Reports a number as valid exactly when CommandType.forNumber returns a non-null constant for it.
 */
package unnamed;

final class CommandTypeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new CommandTypeVerifier();

    private CommandTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return CommandType.forNumber(number) != null;
    }
}
