package unnamed;

/**
 * What VrSettingsProvider needs to answer an SDK configuration request: the flags the answers
 * come from and the builder of the library loading answer.
 */
public final class SdkConfigurationReader {
    public static final String TAG = SdkConfigurationReader.class.getSimpleName();
    public final GConfig flags;
    public final LibraryLoadingParamsBuilder libraryLoadingParamsBuilder;

    public SdkConfigurationReader(SettingsStore settingsStore, GConfig flags) {
        this.flags = flags;
        this.libraryLoadingParamsBuilder = new LibraryLoadingParamsBuilder();
    }
}
