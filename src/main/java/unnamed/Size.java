/*
 * Mutable width and height pair, both zero until assigned.
 */
package unnamed;

public final class Size {
    public int width;
    public int height;
}
