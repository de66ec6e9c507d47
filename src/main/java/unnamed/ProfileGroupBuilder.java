/*
 * Builder over ProfileGroup's default instance; ProfileGroup's dynamicMethod creates it with a
 * null argument.
 */
package unnamed;

public final class ProfileGroupBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ProfileGroupBuilder() {
        super(ProfileGroup.defaultInstance);
    }

    public ProfileGroupBuilder(byte[] unused) {
        super(ProfileGroup.defaultInstance);
    }
}
