/*
 * Receiving side of the listener binder interface, holding a ControllerServiceBridge weakly.
 * Incoming transactions are decoded in dispatchTransaction. An event code of 1 makes it post a
 * DisconnectTask to the bridge's handler; all other codes are dropped.
 */
package unnamed;

import android.os.Parcel;

import com.google.vr.vrcore.controller.api.ControllerServiceBridge;

import java.lang.ref.WeakReference;

public final class ControllerServiceListenerStub extends BinderStub implements IControllerServiceListener {
    /**
     * The weak reference lets the bridge be collected even while the stub stays registered
     * remotely.
     */
    private WeakReference bridgeRef;

    public ControllerServiceListenerStub(ControllerServiceBridge bridge) {
        super("com.google.vr.vrcore.controller.api.IControllerServiceListener");
        this.bridgeRef = new WeakReference(bridge);
    }

    public ControllerServiceListenerStub() {
        super("com.google.vr.vrcore.controller.api.IControllerServiceListener");
        this.bridgeRef = new WeakReference(null);
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        switch (transactionCode) {
            // Code 1 reads no input and replies with the constant 25.
            case 1:
                reply.writeNoException();
                reply.writeInt(25);
                return true;
            case 2:
                notifyEvent(data.readInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void notifyEvent(int event) {
        ControllerServiceBridge bridge = (ControllerServiceBridge) this.bridgeRef.get();
        // Nothing happens once the bridge has been collected, or for any event other than 1.
        if (bridge == null || event != 1) {
            return;
        }
        // Posting runs the task on the handler's thread instead of the binder thread.
        bridge.handler.post(new DisconnectTask(bridge));
    }
}
