package unnamed;

import com.google.vr.internal.lullaby.Event;

/**
 * Takes a launcher card that the user long-presses or starts to drag: it announces the drag with
 * a StartAppDragEvent for the dragged card, as AppCardDragController does for the nav bar, so the
 * dashboard sheet gives way to the drag.
 */
public final class AppCardHandler {
  private final EventFactory events;
  /** The card dragged last, or null before the first drag. */
  public AppCard heldCard;

  public AppCardHandler(EventFactory events) {
    this.events = events;
  }

  public final void show(AppCard card) {
    heldCard = card;
    Event event = events.createEvent("StartAppDragEvent");
    event.setValue("SourceAppCard", card.root);
    events.getDispatcher().send(event);
  }
}
