package unnamed;

import com.google.common.logging.nano.LibraryLoadingParams;

/** Builds the library loading answer of an SDK configuration request. */
public final class LibraryLoadingParamsBuilder {
    /** The answer tells the client whether it may load the SDK library from this app. */
    public final LibraryLoadingParams build(boolean libraryLoadingAllowed) {
        LibraryLoadingParams params = new LibraryLoadingParams();
        params.enabled = libraryLoadingAllowed;
        return params;
    }
}
