/*
 * Decides whether a proposed preference value needs user confirmation.
 */
package unnamed;

interface ValueChecker {
    boolean check(Object object);
}
