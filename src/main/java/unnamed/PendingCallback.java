package unnamed;

/**
 * A deferred action that reports whether it succeeded.
 */
public interface PendingCallback {
	/**
	 * True on success; the shown implementations return false only after logging a failed
	 * delivery.
	 */
	boolean execute();
}
