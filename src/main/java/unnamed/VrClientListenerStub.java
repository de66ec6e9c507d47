/*
 * Unpacks incoming transactions for the client listener on behalf of the compositor service.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;

/**
 * Receiving side of VrClientListenerProxy: code 2 hands the list of VR components to the service.
 */
public final class VrClientListenerStub extends BinderStub implements VrClientListener {
    private final BaseCompositorService service;

    public VrClientListenerStub(BaseCompositorService service) {
        super("com.google.vr.vrcore.base.IVrClientListenerService");
        this.service = service;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, leaving the transaction unhandled and the reply unwritten.
        if (code != 2) {
            return false;
        }
        // VrComponentInfo's class loader lets the list items be rebuilt; the no-exception header
        // is written only after the service returns.
        sendClientList(data.readArrayList(VrComponentInfo.class.getClassLoader()));
        reply.writeNoException();
        return true;
    }

    @Override
    public final void sendClientList(List list) {
        this.service.onClientList(list);
    }
}
