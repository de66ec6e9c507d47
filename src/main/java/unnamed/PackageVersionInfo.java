package unnamed;

/** Describes a package listed by the setup wizard. */
public final class PackageVersionInfo {
  public final String packageName;
  public final int id;
  public final int timestamp;
  public boolean shown = false;
  public boolean dismissed = false;

  public PackageVersionInfo(String packageName, int id, long timestamp) {
    this.packageName = packageName;
    this.id = id;
    // Narrowed to int, dropping the high bits, e.g. 4294967297L becomes 1.
    this.timestamp = (int) timestamp;
  }
}
