/*
 * Interface for objects exposing an int id getter and setter.
 */
package unnamed;

public interface Sequenced {
    int getId();
    void setId(int id);
}
