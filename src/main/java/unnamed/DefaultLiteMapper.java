/*
 * Stateless clb implementation that declares only a public no-argument constructor.
 */
package unnamed;

final class DefaultLiteMapper
    implements clb {
    public DefaultLiteMapper() {
    }
}
