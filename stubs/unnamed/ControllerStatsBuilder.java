// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// a controller's statistics and connection state in an event.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class ControllerStatsBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    ControllerStatsBuilder() {
        super(ControllerStatsDetail.DEFAULT_INSTANCE);
    }
}
