/*
 * Builder over Identity's default instance; the private and public constructors both pass that
 * instance to ProtoBuilder.
 */
package unnamed;

public final class IdentityBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private IdentityBuilder() {
        super(Identity.defaultInstance);
    }

    public IdentityBuilder(byte[] unused) {
        super(Identity.defaultInstance);
    }
}
