/*
 * Key record filled by AppCard.toKey. Both string forms join the package name and a number with a
 * colon, so "pkg" and 3 give "pkg:3"; a null package prints as "null".
 */
package unnamed;

public final class AppKey {

  public int pageIndex;
  public boolean pinned;
  public int userId;
  public String packageName;
  public EntityRoot iconView;
  public EntityRoot shadowView;

  public final String toStringWithIndex() {
    String packageName = this.packageName;
    // A capacity of 12 covers the colon plus the eleven characters of an int such as -2147483648.
    return new StringBuilder(String.valueOf(packageName).length() + 12).append(packageName).append(":").append(pageIndex).toString();
  }

  public final String toStringWithUser() {
    String packageName = this.packageName;
    return new StringBuilder(String.valueOf(packageName).length() + 12).append(packageName).append(":").append(userId).toString();
  }
}
