package unnamed;

/**
 * Buffers for reading Nova packet headers.
 */
public final class NovaPacketBuffer {
  /**
   * Slot 1 is the length and slot 2 the checksum.
   */
  public final int[] values = new int[3];
  public final char[] text = new char[18];

  public final int getChecksum() {
	  return values[2];
  }

  public final int getLength() {
	  return values[1];
  }
}
