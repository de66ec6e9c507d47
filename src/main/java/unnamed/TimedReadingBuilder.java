/*
 * Builder over TimedReading's default instance; TimedReading's dynamicMethod creates it, passing
 * null to the unread parameter.
 */
package unnamed;

public final class TimedReadingBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private TimedReadingBuilder() {
        super(TimedReading.defaultInstance);
    }

    public TimedReadingBuilder(byte[] unused) {
        super(TimedReading.defaultInstance);
    }
}
