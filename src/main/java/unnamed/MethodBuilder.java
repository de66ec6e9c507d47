/*
 * Collects an executor and builds an ExecutingMethod from it.
 */
package unnamed;

public final class MethodBuilder {
	public PairCallback executor;

	private MethodBuilder() {
	}

	public MethodBuilder(byte[] unused) {
	}

	public final RegisterMethod build() {
		boolean hasExecutor = this.executor != null;
		// build fails with "execute parameter required" if executor was never set.
		Checks2.requireState(hasExecutor, "execute parameter required");
		return new ExecutingMethod(this);
	}
}
