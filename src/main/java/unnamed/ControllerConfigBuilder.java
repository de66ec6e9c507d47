/*
 * Builder over ControllerConfig's default instance; the byte array parameter is never read, so
 * ControllerConfig passes null.
 */
package unnamed;

public final class ControllerConfigBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ControllerConfigBuilder() {
        super(ControllerConfig.defaultInstance);
    }

    public ControllerConfigBuilder(byte[] unused) {
        super(ControllerConfig.defaultInstance);
    }
}
