/*
 * Builder over Calibration's default instance; Calibration's dynamicMethod creates it through the
 * public constructor, passing null.
 */
package unnamed;

public final class CalibrationBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private CalibrationBuilder() {
        super(Calibration.defaultInstance);
    }

    public CalibrationBuilder(byte[] unused) {
        super(Calibration.defaultInstance);
    }
}
