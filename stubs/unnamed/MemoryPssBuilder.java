// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the memory use of an app (PSS and dirty pages, in kB), in a dashboard session event and in
// a performance (Primes) memory event.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class MemoryPssBuilder extends ProtoBuilder implements MessageLiteOrBuilder {
    MemoryPssBuilder() {
        super(MemoryPss.DEFAULT_INSTANCE);
    }
}
