package unnamed;

public final class RecenterEventBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    /**
     * RecenterEvent's dynamicMethod calls this with null; the argument is always ignored.
     */
    public RecenterEventBuilder(byte[] unused) {
        super(RecenterEvent.DEFAULT_INSTANCE);
    }
}
