/*
 * Builder over SampleGroup's default instance; neither constructor takes any state from its
 * caller.
 */
package unnamed;

public final class SampleGroupBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private SampleGroupBuilder() {
        super(SampleGroup.defaultInstance);
    }

    public SampleGroupBuilder(byte[] unused) {
        super(SampleGroup.defaultInstance);
    }
}
