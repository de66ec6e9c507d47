/*
 * Base for registration methods that run against a client with a completion source. The deprecated
 * no-argument constructor sets supportsNewApi to false. The byte-array constructor, reached
 * through builder(), sets it to true.
 */
package unnamed;

public abstract class RegisterMethod {
	public final boolean supportsNewApi;

	@Deprecated
	public RegisterMethod() {
		this.supportsNewApi = false;
	}

	public RegisterMethod(byte[] unused) {
		this.supportsNewApi = true;
	}

	public static MethodBuilder builder() {
		return new MethodBuilder(null);
	}

	protected abstract void doExecute(ClientBase client, CompletionSource completionSource);
}
