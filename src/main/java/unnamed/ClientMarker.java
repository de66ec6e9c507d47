/*
 * Extends ClientBase without adding members, so it serves only as a type marker.
 */
package unnamed;

public interface ClientMarker extends ClientBase {
}
