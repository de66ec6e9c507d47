/*
 * RegisterMethod, built by MethodBuilder, that runs the builder's executor with the client and
 * completion source. The executor is read from the builder when the method executes, not when it
 * is built.
 */
package unnamed;

final class ExecutingMethod extends RegisterMethod {
	final MethodBuilder builder;

	public ExecutingMethod(MethodBuilder builder) {
		super((byte[]) null);
		this.builder = builder;
	}

	@Override
	protected final void doExecute(ClientBase client, CompletionSource completionSource) {
		this.builder.executor.accept(client, completionSource);
	}
}
