package unnamed;

/**
 * Takes a launcher or nav bar card that the user long-presses or starts to drag: it drags the card
 * over the nav bar's pinned apps (AppCardDragController sends the StartAppDragEvent that makes the
 * dashboard sheet give way), where a pin is stored in the VR app source's pinned list.
 */
public final class AppCardHandler {
  private final AppDragListener dragListener;
  /** Holds the pinned apps (its disabledApps, as the loader hands them over). */
  public final VrAppSource vrAppSource;
  /** Launches the uninstall request of a card dropped on the uninstall region. */
  public final DashboardState dashboardState;
  /** The card dragged now, or null while no drag runs. */
  public AppCard card;

  public AppCardHandler(AppDragListener dragListener, VrAppSource vrAppSource,
      DashboardState dashboardState) {
    this.dragListener = dragListener;
    this.vrAppSource = vrAppSource;
    this.dashboardState = dashboardState;
  }

  /** Starts dragging the card; a new pin is allowed while the nav bar's four slots aren't full. */
  public final void show(AppCard card) {
    this.card = card;
    dragListener.startDrag(vrAppSource.disabledApps, card, vrAppSource.disabledApps.size() < 4,
        true, new AppDragHandler(this));
  }

  /** The drag ended: the drag layer is taken down. */
  public final void dismiss() {
    dragListener.release();
    card = null;
  }
}
