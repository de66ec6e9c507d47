package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;

public final class NetworkPhoneStateListener extends PhoneStateListener {
    private NetworkDisplaySystem system;

    public NetworkPhoneStateListener(NetworkDisplaySystem networkDisplaySystem) {
        this.system = networkDisplaySystem;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // The new state is stored first, then the cell state is updated and sent; both callbacks
        // keep this same order.
        this.system.setServiceState(serviceState);
        this.system.updateCellState();
        this.system.notifyStateChanged();
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        this.system.setSignalStrength(signalStrength);
        this.system.updateCellState();
        this.system.notifyStateChanged();
    }
}
