/*
 * Callback that puts a confirmed preference value into effect.
 */
package unnamed;

interface ValueApplier {
    void apply(Object object);
}
