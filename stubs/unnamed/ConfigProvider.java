// Stand-in for the Play services Phenotype configuration provider, which PhenotypeIntentService
// keeps; no member of it is called.
package unnamed;

public final class ConfigProvider {
}
