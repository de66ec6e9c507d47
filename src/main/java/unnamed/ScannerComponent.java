/*
 * Holds the scanner module passed at construction as a final field.
 */
package unnamed;

public final class ScannerComponent {
	public final ScannerModule module;

	public ScannerComponent(ScannerModule scannerModule) {
		module = scannerModule;
	}
}
