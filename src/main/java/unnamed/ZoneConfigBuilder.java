/*
 * Builder over ZoneConfig's DEFAULT_INSTANCE; the public constructor discards its byte array
 * argument.
 */
package unnamed;

public final class ZoneConfigBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ZoneConfigBuilder() {
        super(ZoneConfig.DEFAULT_INSTANCE);
    }

    public ZoneConfigBuilder(byte[] unused) {
        super(ZoneConfig.DEFAULT_INSTANCE);
    }
}
