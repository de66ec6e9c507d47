/*
 * Set whose members are held weakly and drop out once nothing else references them; like its
 * backing WeakHashMap, it is not synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakReferenceSet {
	public final Set watchers = Collections.newSetFromMap(new WeakHashMap<>());
}
