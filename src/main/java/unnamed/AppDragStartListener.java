/*
 * Event listener that AppCard attaches to drag-start events. It passes the card to onCardEvent and
 * does nothing when the listener is null.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class AppDragStartListener implements EventListener {

  private final AppCard card;
  private final AppCardListener listener;

  public AppDragStartListener(AppCard card, AppCardListener listener) {
    this.card = card;
    this.listener = listener;
  }

  @Override
  public final void onEvent(Event event) {
    AppCard card = this.card;
    AppCardListener listener = this.listener;
    if (listener != null) {
      listener.onCardEvent(card);
    }
  }
}
