package unnamed;

public final class SensorSampleBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private SensorSampleBuilder() {
        super(SensorSample.defaultInstance);
    }

    /**
     * SensorSample's dynamicMethod calls this with null; the argument is always ignored.
     */
    public SensorSampleBuilder(byte[] unused) {
        super(SensorSample.defaultInstance);
    }
}
