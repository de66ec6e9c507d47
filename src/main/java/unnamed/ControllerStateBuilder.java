package unnamed;

public final class ControllerStateBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private ControllerStateBuilder() {
        super(ControllerStateMessage.defaultInstance);
    }

    /**
     * ControllerStateMessage's dynamicMethod passes null here; the argument goes unread.
     */
    public ControllerStateBuilder(byte[] unused) {
        super(ControllerStateMessage.defaultInstance);
    }
}
