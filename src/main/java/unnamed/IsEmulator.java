package unnamed;

/** The cached answer of the emulator check in VrAppController, or the error that check hit. */
public final class IsEmulator {
    public static Boolean cachedResult;
    public static Exception cachedError;

    private IsEmulator() {}
}
