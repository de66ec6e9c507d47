// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the app an event is about (its label, package and version, the performance overlay's version).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own. Where a field matches one of the nano stand-in
// (com.google.common.logging.nano.SessionAppInfo) it has that field's number and type, so the bytes
// read as either.
package unnamed;

public final class AppInfoBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    AppInfoBuilder() {
        super(AppInfo.DEFAULT_INSTANCE);
    }
}
