/*
 * Starts casting to the device whose button was clicked, then hides the cast UI. It finds the
 * clicked entity's position in the presenter's device buttons, uses that position to read
 * connectedDevices, and starts casting with the current audio setting.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;

import java.util.List;

final class CastDeviceClickListener implements EventListener {
    private final CastPresenter presenter;

    @Override
    public final void onEvent(Event event) {
        CastPresenter presenter = this.presenter;
        long entityId = event.getEntityId();
        List deviceButtons = presenter.deviceButtons;
        int size = deviceButtons.size();
        int i = 0;
        // Grows together with i, so at a match it equals the button's position; for example, the
        // third button gives index 2.
        int deviceIndex = 0;
        while (i < size) {
            if (((EntityRoot) deviceButtons.get(i)).getEntityId() != entityId) {
                deviceIndex++;
                i++;
                continue;
            }
            // With no listener, or an index beyond the device list, the loop stops without casting
            // or hiding anything.
            if (presenter.listener != null) {
                List connectedDevices = presenter.connectedDevices;
                if (connectedDevices != null && deviceIndex < connectedDevices.size()) {
                    CastListener listener = presenter.listener;
                    CastDevice2 device = (CastDevice2) presenter.connectedDevices.get(deviceIndex);
                    CastViewHolder holder = (CastViewHolder) listener;
                    CastPresenterState state = holder.state;
                    CastSessionClient sessionClient = state.sessionClient;
                    boolean audioEnabled = state.audioEnabled;
                    // Binds before reading castService. If the service is still null, no casting
                    // starts, but the UI is hidden all the same.
                    sessionClient.bind();
                    CastSessionManager2 castService = sessionClient.castService;
                    if (castService != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            castService.startCasting(device, audioEnabled);
                        } catch (RemoteException e) {
                            Log.e("CastSessionClient", "Exception when starting casting", e);
                            sessionClient.unbind();
                        }
                    }
                    // Hides the UI whether the cast attempt worked or failed.
                    holder.state.hide();
                    return;
                }
            }
            break;
        }
    }

    public CastDeviceClickListener(CastPresenter presenter) {
        this.presenter = presenter;
    }
}
