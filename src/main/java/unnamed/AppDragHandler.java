package unnamed;

/** The drag callback of one card that the dashboard's card handler started to drag. */
final class AppDragHandler implements AppDragCallback {
  final AppCardHandler session;

  public AppDragHandler(AppCardHandler session) {
    this.session = session;
  }
}
