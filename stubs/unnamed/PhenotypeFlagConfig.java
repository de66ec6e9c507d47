// Stand-in for the Play services Phenotype flag settings: the package whose flags are registered
// and the prefix its flag names take.
package unnamed;

public final class PhenotypeFlagConfig {
    public final String packageName;
    public final String phenotypePrefix;
    public final String gservicesPrefix;
    public final boolean skipGservices;
    public final boolean directBootAware;

    public PhenotypeFlagConfig(String packageName, String prefix) {
        this.packageName = packageName;
        this.phenotypePrefix = prefix + "__";
        this.gservicesPrefix = prefix + "__";
        this.skipGservices = false;
        this.directBootAware = false;
    }
}
