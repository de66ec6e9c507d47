/*
 * Builder whose two constructors both start from AppInfo's DEFAULT_INSTANCE; the byte array goes
 * unread.
 */
package unnamed;

public final class ModeConfigBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ModeConfigBuilder() {
        super(AppInfo.DEFAULT_INSTANCE);
    }

    public ModeConfigBuilder(byte[] unused) {
        super(AppInfo.DEFAULT_INSTANCE);
    }
}
