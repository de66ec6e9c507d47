/*
 * Event listener that dismisses the drag session. It reads the callback from the controller when
 * the event arrives; when set, the callback must be an AppDragHandler.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class DismissListener implements EventListener {

  private final AppCardDragController controller;

  public DismissListener(AppCardDragController controller) {
    this.controller = controller;
  }

  @Override
  public final void onEvent(Event event) {
    AppDragCallback callback = controller.callback;
    if (callback != null) {
      ((AppDragHandler) callback).session.dismiss();
    }
  }
}
