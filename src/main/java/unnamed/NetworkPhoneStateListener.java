package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.google.vr.internal.lullaby.NetworkDisplaySystem;

public final class NetworkPhoneStateListener extends PhoneStateListener {
    private NetworkDisplaySystem system;

    public NetworkPhoneStateListener(NetworkDisplaySystem networkDisplaySystem) {
        this.system = networkDisplaySystem;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // The new state goes to a() first, then c() and e() run; both callbacks keep this same
        // order.
        this.system.a(serviceState);
        this.system.c();
        this.system.e();
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        this.system.a(signalStrength);
        this.system.c();
        this.system.e();
    }
}
