/*
 * Hash key that matches a target by identity and a name by equals.
 */
package unnamed;

public final class ListenerKey {
	private final Object target;
	private final String name;

	public ListenerKey(Object target, String name) {
		this.target = target;
		this.name = name;
	}

	@Override
	public final boolean equals(Object that) {
		return this == that || ((that instanceof ListenerKey) && (target == ((ListenerKey) that).target) && name.equals(((ListenerKey) that).name));
	}

	@Override
	public final int hashCode() {
		// The identity hash agrees with the == test in equals. name must be non-null for both
		// equals and hashCode.
		return System.identityHashCode(target) * 31 + name.hashCode();
	}
}
