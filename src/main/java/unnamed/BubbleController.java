package unnamed;

/** The dashboard's user-education bubbles, as HomeBubbles shows them. */
public interface BubbleController {
  void hideBubbles();

  void showGoHomeBubble(BubbleShownCallback callback);

  void showWelcomeBubble(BubbleShownCallback callback);
}
