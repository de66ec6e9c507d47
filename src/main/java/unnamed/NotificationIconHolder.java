/*
 * Groups one notification's entities with two flags that SmallIconLoadedListener and
 * LargeIconLoadedListener set before they call NotificationTrayUi.activateIfReady.
 */
package unnamed;

final class NotificationIconHolder {
  NotificationBase notification;
  EntityRoot root;
  EntityRoot listSlot;
  EntityRoot contentContainer;
  EntityRoot smallIconEntity;
  EntityRoot largeIconEntity;
  EntityRoot primaryIconEntity;
  EntityRoot secondaryIconEntity;
  boolean smallIconLoaded = false;
  boolean largeIconLoaded = false;

  private NotificationIconHolder() {
  }

  public NotificationIconHolder(byte[] unused) {
    this();
  }
}
