/*
 * Callbacks for an app card: one takes the app, the other the card.
 */
package unnamed;

public interface AppCardListener {

  void onAppEvent(LaunchableApp app);

  void onCardEvent(AppCard card);
}
