/*
 * Receives per-axis sample values and reports when stiction starts or ends.
 */
package unnamed;

public interface StictionListener
{
    void reportAxisEvent( int axis, int cx, int cy, int cz, long timestamp );

    void reportStiction( int axis, boolean status, long duration );
}
