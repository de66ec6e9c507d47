/*
 * Builder over TuningProfile's default instance; TuningProfile's dynamicMethod creates it with a
 * null argument.
 */
package unnamed;

public final class TuningProfileBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private TuningProfileBuilder() {
        super(TuningProfile.defaultInstance);
    }

    public TuningProfileBuilder(byte[] unused) {
        super(TuningProfile.defaultInstance);
    }
}
