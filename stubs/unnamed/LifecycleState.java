// Stand-in for the lifecycle state of the maker's support library, which may not be fetched.
package unnamed;

public enum LifecycleState {
    RESUMED
}
