package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.HashValue;

/**
 * Handles HTML link clicks of the fallback UI by exiting VR with the link's URL.
 */
public final class HtmlLinkHandler {

    public final SharedApplicationContext fallbackContext;
    public final boolean fallbackEnabled;
    public Dispatcher dispatcher;
    public boolean listening;
    public boolean linkHandled;

    HtmlLinkHandler(SharedApplicationContext fallbackContext, boolean keepListening) {
        // The context is kept only when handling is enabled; otherwise the field is null.
        fallbackEnabled = keepListening;
        this.fallbackContext = keepListening ? fallbackContext : null;
    }

    /**
     * Call this after {@link #dispatcher} is ready.
     */
    public final void registerLinkListener() {
        // Does nothing until listening is set and a dispatcher has been assigned, so it is safe to
        // call early.
        if (listening && dispatcher != null) {
            dispatcher.connect(
                    this,
                    HashValue.hash("lull::HtmlLinkClickedEvent"),
                    new HtmlLinkClickListener(this)
            );
        }
    }
}
