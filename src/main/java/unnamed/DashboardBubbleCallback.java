package unnamed;

/** Lets the bubbles' shown listeners record, in the presenter's prefs, that a bubble was shown. */
final class DashboardBubbleCallback implements BubbleShownCallback {
  final DashboardController2 controller;

  public DashboardBubbleCallback(DashboardController2 controller) {
    this.controller = controller;
  }
}
