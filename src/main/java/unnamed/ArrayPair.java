/*
 * Holds an int index array together with a SnackbarState.
 */
package unnamed;

final class ArrayPair
{
    final int[] indices;
    final SnackbarState values;
    
    ArrayPair(final int[] indices, final SnackbarState values) {
        this.indices = indices;
        this.values = values;
    }
}
