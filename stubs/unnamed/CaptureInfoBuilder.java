// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the VR core details of an event (error code, permission, controller stats, capture
// chording, dashboard session event, app package, lock screen).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class CaptureInfoBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    CaptureInfoBuilder() {
        super(CaptureInfo.DEFAULT_INSTANCE);
    }
}
