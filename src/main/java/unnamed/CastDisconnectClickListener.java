/*
 * Handles the disconnect click by asking the bound cast service to stop casting, then hides the
 * cast UI.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;

final class CastDisconnectClickListener implements EventListener {
    private final CastListener holder;

    @Override
    public final void onEvent(Event event) {
        CastViewHolder viewHolder = (CastViewHolder) holder;
        CastSessionClient sessionClient = viewHolder.state.sessionClient;
        // Binds before reading castService; if the service is still null, the stop call is
        // skipped.
        sessionClient.bind();
        CastSessionManager2 castService = sessionClient.castService;
        if (castService != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                castService.stopCasting();
            } catch (RemoteException e) {
                // On a remote failure the client is unbound, so the next bind starts over.
                Log.e("CastSessionClient", "Exception when stopping casting", e);
                sessionClient.unbind();
            }
        }
        // The UI is hidden after every click, whether stopping worked or not.
        viewHolder.state.hide();
    }

    public CastDisconnectClickListener(CastListener holder) {
        this.holder = holder;
    }
}
