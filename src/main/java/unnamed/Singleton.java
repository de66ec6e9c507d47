/*
 * Implements ServiceFactory with a private constructor, so no other class can create instances.
 */
package unnamed;

public final class Singleton implements ServiceFactory {

    private Singleton() {
    }
}
