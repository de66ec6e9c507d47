// Stand-in for the Play services remote config API: the service and its fetch entry point.
package unnamed;

public final class ConfigApis {
    public static final Api API = new Api("Config.API");
    public static final ConfigApi CONFIG_API = new ConfigApi();

    private ConfigApis() {}
}
