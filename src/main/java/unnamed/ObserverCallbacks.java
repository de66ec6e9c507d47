/*
 * Keeps, per fragment, the set of observers still running in the registry's observers map. When a
 * fragment's last observer is removed, its entry is dropped. If the fragment's state is below 3,
 * its animation is also removed and it is moved to the state it should reach after animating.
 */
package unnamed;

import java.util.HashSet;

final class ObserverCallbacks implements TransitionCallbacks {
    final FragmentManagerImpl registry;

    public ObserverCallbacks(FragmentManagerImpl registry) {
        this.registry = registry;
    }

    @Override
    public final void onObserverAdded(BaseFragment fragment, TransitionSet2 observer) {
        FragmentManagerImpl registry = this.registry;
        if (registry.observers.get(fragment) == null) {
            registry.observers.put(fragment, new HashSet<>());
        }

        HashSet fragmentObservers = (HashSet) registry.observers.get(fragment);
        fragmentObservers.add(observer);
    }

    @Override
    public final void onObserverRemoved(BaseFragment fragment, TransitionSet2 observer) {
        boolean disposed;
        // Read under the observer's own monitor; a cancelled observer leaves the set untouched.
        synchronized (observer) {
            disposed = observer.cancelled;
        }

        if (!disposed) {
            FragmentManagerImpl registry = this.registry;
            HashSet observerSet = (HashSet) registry.observers.get(fragment);
            // Acts only when the observer really was in the set and was the last one there; a
            // repeated removal finds nothing and stops.
            if (observerSet != null && observerSet.remove(observer) && observerSet.isEmpty()) {
                registry.observers.remove(fragment);
                if (fragment.state < 3) {
                    registry.removeAnimation(fragment);
                    registry.moveToState(fragment, fragment.getStateAfterAnimating());
                }
            }
        }
    }
}
