package unnamed;

public final class SafeRegionEventBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    /**
     * SafeRegionEvent's dynamicMethod calls this with null; the argument is always ignored.
     */
    public SafeRegionEventBuilder(byte[] unused) {
        super(SafeRegionEvent.DEFAULT_INSTANCE);
    }
}
