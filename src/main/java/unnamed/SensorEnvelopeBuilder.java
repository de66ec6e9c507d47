package unnamed;

public final class SensorEnvelopeBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private SensorEnvelopeBuilder() {
        super(SensorEnvelope.defaultInstance);
    }

    /**
     * SensorEnvelope's dynamicMethod calls this with null; the argument is always ignored.
     */
    public SensorEnvelopeBuilder(byte[] unused) {
        super(SensorEnvelope.defaultInstance);
    }
}
