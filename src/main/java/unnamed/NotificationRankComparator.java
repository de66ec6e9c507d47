/*
 * Orders notifications newest first by post time, through one shared stateless INSTANCE.
 */
package unnamed;

import java.util.Comparator;

final class NotificationRankComparator implements Comparator {
  static final Comparator INSTANCE = new NotificationRankComparator();

  private NotificationRankComparator() {
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    NotificationBase notificationBase = (NotificationBase) obj;
    NotificationBase notificationBase2 = (NotificationBase) obj2;
    int i = NotificationTrayUi.FIRST_INDEX;
    long postTime2 = notificationBase.getPostTime();
    long postTime22 = notificationBase2.getPostTime();
    // Negates an ascending comparison: post times 100 and 200 give -1, which is returned as 1, so
    // the one posted at 200 sorts first.
    return -(postTime2 < postTime22 ? -1 : postTime2 == postTime22 ? 0 : 1);
  }
}
