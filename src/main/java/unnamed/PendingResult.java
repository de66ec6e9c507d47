package unnamed;

/** A container for a value of any type together with a flag. */
final class PendingResult {
  public boolean ready;
  public Object value;

  private PendingResult() {}

  /**
   * The argument is ignored. Both constructors leave ready false and value null.
   */
  public PendingResult(byte[] unused) {}
}
