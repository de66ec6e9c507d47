/*
 * Builder over ZoneState's default instance; ZoneState's dynamicMethod creates it by passing null.
 */
package unnamed;

public final class ZoneStateBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ZoneStateBuilder() {
        super(ZoneState.defaultInstance);
    }

    public ZoneStateBuilder(byte[] unused) {
        super(ZoneState.defaultInstance);
    }
}
