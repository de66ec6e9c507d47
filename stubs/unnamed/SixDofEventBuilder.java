// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the 6DoF tracking failure or recovery of an event (failure type, native timestamp).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class SixDofEventBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    SixDofEventBuilder() {
        super(SixDofEvent.DEFAULT_INSTANCE);
    }
}
