/*
 * Builder over ModeSet's DEFAULT_INSTANCE; the public constructor ignores its byte array argument.
 */
package unnamed;

public final class ModeSetBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ModeSetBuilder() {
        super(ModeSet.DEFAULT_INSTANCE);
    }

    public ModeSetBuilder(byte[] unused) {
        super(ModeSet.DEFAULT_INSTANCE);
    }
}
