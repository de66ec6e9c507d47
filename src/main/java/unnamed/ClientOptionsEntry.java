/*
 * Per-component option record; inhibitSystemButtons starts false until set.
 */
package unnamed;

final class ClientOptionsEntry {
  boolean inhibitSystemButtons;

  public ClientOptionsEntry() {}
}
