/*
 * Removes one UID entry from a VrCoreLogger's countsByUid map under that logger's lock.
 * VrCoreLogger posts it with a delay to end a former caller's allowance.
 */
package unnamed;

import java.util.Iterator;

final class RemoveEntryTask implements Runnable {
    final VrCoreLogger owner;
    private final int key;

    public RemoveEntryTask(VrCoreLogger vc, int key) {
        this.owner = vc;
        this.key = key;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            Iterator iterator = owner.countsByUid.keySet().iterator();
            while (iterator.hasNext()) {
                Integer integer = (Integer) iterator.next();
                // Breaking right after remove stops the loop before the iterator of the changed
                // map is used again.
                if (integer.equals(key)) {
                    owner.countsByUid.remove(integer);
                    break;
                }
            }
        }
    }
}
