/*
 * Holds the single shared DelegatingContext, set once by SharedApplicationContext under this
 * class's lock.
 */
package unnamed;

public class SharedContextHolder
{
    static DelegatingContext instance;
    
    SharedContextHolder() {
    }
}
