/*
 * Orders driver names by their index in ControllerManager.SUPPORTED_DRIVERS. Unlisted names sort
 * after all listed ones and alphabetically among themselves; for example, indices 0 and 2 give -2.
 */
package unnamed;

import java.util.Comparator;

final class DriverNameComparator implements Comparator {
  static final Comparator INSTANCE = new DriverNameComparator();

  private DriverNameComparator() {
  }

  @Override
  public final int compare(Object o, Object o2) {
    String d1 = (String) o;
    String d2 = (String) o2;
    int r1 = ControllerManager.SUPPORTED_DRIVERS.indexOf((Object) d1);
    int r2 = ControllerManager.SUPPORTED_DRIVERS.indexOf((Object) d2);
    if (r1 < 0 || r2 < 0) {
      if (r1 < 0) {
        return r2 < 0 ? d1.compareTo(d2) : 1;
      }
      return -1;
    }
    return r1 - r2;
  }
}
