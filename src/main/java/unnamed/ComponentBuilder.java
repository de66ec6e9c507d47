/*
 * Carries a scanner module field that both constructors leave null for the caller to assign.
 */
package unnamed;

public final class ComponentBuilder {
	public ScannerModule module;

	private ComponentBuilder() {}

	public ComponentBuilder(byte[] ignored) {}
}
