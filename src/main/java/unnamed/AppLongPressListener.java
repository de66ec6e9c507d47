/*
 * Event listener that AppCard attaches to long-press events. It passes the card to onCardEvent,
 * the same call that drag start makes, and ignores a null listener.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class AppLongPressListener implements EventListener {

  private final AppCard card;
  private final AppCardListener listener;

  public AppLongPressListener(AppCard card, AppCardListener listener) {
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
