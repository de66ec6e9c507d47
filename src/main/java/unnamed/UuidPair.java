/*
 * Holds two UUIDs in public, mutable fields, set in the order given to the constructor.
 */
package unnamed;

import java.util.UUID;

/** A pair of UUIDs. */
public final class UuidPair {
  public UUID firstUuid;
  public UUID secondUuid;

  public UuidPair(UUID uuid1, UUID uuid2) {
    this.firstUuid = uuid1;
    this.secondUuid = uuid2;
  }
}
