/*
 * Handles the HTML link click events that HtmlLinkHandler.registerLinkListener connects. It reads
 * the event's href, marks the shared handler as handled and asks the VR API to exit VR into the
 * activity, with the URL as an intent extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.ndk.base.DaydreamApi;

/**
 * Exits VR with the clicked link's URL the first time a link is clicked.
 */
final class HtmlLinkClickListener implements EventListener {
    private HtmlLinkHandler linkHandler;

    HtmlLinkClickListener(HtmlLinkHandler fallbackLinkHandler) {
        linkHandler = fallbackLinkHandler;
    }

    @Override
    public final void onEvent(Event htmlLinkClickedEvent) {
        if (linkHandler.linkHandled) {
            return; // We've already handled the request.
        }

        String url = (String) htmlLinkClickedEvent.getValue("href", String.class, null);
        // A null or empty href leaves linkHandled unset, so a later click that carries a URL can
        // still exit.
        if (!TextUtils.isEmpty(url)) {
            linkHandler.linkHandled = true;

            Intent i = new Intent();
            i.putExtra("url", url);
            DaydreamApi daydreamApi = DaydreamApi.create(linkHandler.fallbackContext);
            // The fallback context's base context must be an Activity; any other base context
            // makes this cast throw ClassCastException.
            daydreamApi.exitFromVr(
                    (Activity) (linkHandler.fallbackContext.getBaseContext()),
                    1007,
                    i);
            daydreamApi.close();
        }
    }
}
