package unnamed;

import android.os.IInterface;

import java.util.List;

/** Binder interface "com.google.vr.vrcore.base.IVrClientListenerService"; see VrClientListenerProxy. */
public interface VrClientListener extends IInterface {
    /** Sends the client the current list; code 2. */
    void sendClientList(List list);
}
