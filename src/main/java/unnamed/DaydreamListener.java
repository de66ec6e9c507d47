/*
 * Declares the callbacks a VR client exposes over Binder so the manager can set lens offsets, run
 * fades, stop, resume or recenter head tracking, trigger a close action and dump debug data.
 * DaydreamManagerStub.registerListener reads getTargetApiVersion once, at registration, and stores
 * it with the listener.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface DaydreamListener extends IInterface {
    void setLensOffset(float offsetX, float offsetY, float offsetZ) throws RemoteException;

    HeadTrackingState requestStopTracking() throws RemoteException;

    void resumeHeadTracking(HeadTrackingState headTrackingState) throws RemoteException;

    void invokeCloseAction() throws RemoteException;

    void deprecated_setLensOffsets(float leftX, float leftY, float rightX, float rightY) throws RemoteException;

    void applyColorfulFade(int fadeType, long durationMillis, int color) throws RemoteException;

    void applyFade(int fadeType, long durationMillis) throws RemoteException;

    void recenterHeadTracking() throws RemoteException;

    void dumpDebugData() throws RemoteException;

    int getTargetApiVersion() throws RemoteException;

}
