/*
 * Contract for reading and replacing a long timestamp; startVrApp takes one.
 */
package unnamed;

public interface Timestamped {
  public abstract long getTimestamp();

  public abstract void setTimestamp(long timestamp);
}
