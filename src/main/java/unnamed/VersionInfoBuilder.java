/*
 * Builder over VersionInfo's DEFAULT_INSTANCE; VersionInfo's dynamicMethod creates it with null
 * for the unread bytes.
 */
package unnamed;

public final class VersionInfoBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private VersionInfoBuilder() {
        super(VersionInfo.DEFAULT_INSTANCE);
    }

    public VersionInfoBuilder(byte[] unused) {
        super(VersionInfo.DEFAULT_INSTANCE);
    }
}
