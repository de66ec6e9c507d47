package unnamed;

/**
 * Set as the bar's focus listener while its session controller runs; the settings button's clicks
 * then open the settings dialog (see PanelFocusListener).
 */
public final class SessionStateListener implements FocusOwner {

  public final SessionController host;

  public SessionStateListener(SessionController host) {
    this.host = host;
  }
}
