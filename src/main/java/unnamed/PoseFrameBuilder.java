/*
 * Builder over PoseFrame's default instance; PoseFrame's dynamicMethod builds one by passing null.
 */
package unnamed;

public final class PoseFrameBuilder extends ProtoBuilder
    implements MessageLiteOrBuilder {
    private PoseFrameBuilder() {
        super(PoseFrame.defaultInstance);
    }

    public PoseFrameBuilder(byte[] unused) {
        super(PoseFrame.defaultInstance);
    }
}
