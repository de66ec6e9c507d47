/*
 * Holds the state of the in-VR link-exit fallback. The owner is kept only when the fallback is
 * enabled, and link clicks are watched only once a dispatcher is attached and listening is set.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;

public final class ExitFlowState {
  public final boolean fallbackEnabled;
  public final ActivityContext2 owner;
  public Dispatcher dispatcher;
  public boolean listening;
  public boolean linkHandled;

  public ExitFlowState(ActivityContext2 owner, boolean useFallback) {
    this.fallbackEnabled = useFallback;
    this.owner = !useFallback ? null : owner;
  }

  public final void registerLinkListener() {
    if (this.listening && this.dispatcher != null) {
      HtmlLinkClickHandler linkClickHandler = new HtmlLinkClickHandler(this);
      long eventId = EventIds.getId("lull::HtmlLinkClickedEvent");
      this.dispatcher.connect(this, eventId, linkClickHandler);
    }
  }
}
