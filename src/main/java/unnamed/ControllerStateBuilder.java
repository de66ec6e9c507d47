package unnamed;

public final class ControllerStateBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ControllerStateBuilder() {
        super(ControllerState.defaultInstance);
    }

    /**
     * ControllerState's dynamicMethod passes null here; the argument goes unread.
     */
    public ControllerStateBuilder(byte[] unused) {
        super(ControllerState.defaultInstance);
    }
}
