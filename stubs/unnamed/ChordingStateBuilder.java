// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// whether a capture was started by a button chord.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class ChordingStateBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    ChordingStateBuilder() {
        super(ChordingState.DEFAULT_INSTANCE);
    }
}
