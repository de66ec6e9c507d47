/*
 * Defines the manager service's operations, implemented by DaydreamManagerProxy on the calling
 * side, which marshals each into a Binder transaction, and by DaydreamManagerStub on the service
 * side, which unmarshals them and runs them against DaydreamManagerImpl. Every void method is sent
 * one-way by the proxy, so its caller receives no reply.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDaydreamManager extends IInterface {

    boolean registerListener(ComponentName componentName, DaydreamListener daydreamListener) throws RemoteException;

    boolean unregisterListener(ComponentName componentName) throws RemoteException;

    /**
     * The stub returns 0, 1 or 2 from the prepare methods, and the HeadTrackingState out parameter
     * is filled only on 0.
     */
    int prepareVr(ComponentName componentName, HeadTrackingState headTrackingState) throws RemoteException;

    int prepareVrFromBundle(Bundle bundle, HeadTrackingState headTrackingState) throws RemoteException;

    int prepareVrWithCompatibility(ComponentName componentName, int compatibility, PendingIntent pendingIntent, HeadTrackingState headTrackingState) throws RemoteException;

    boolean launchInVr(PendingIntent pendingIntent, ComponentName componentName) throws RemoteException;

    boolean launchVrTransition(ITransitionCallbacks transitionCallbacks) throws RemoteException;

    boolean requestExitVrWithIntent(PendingIntent pendingIntent) throws RemoteException;

    boolean requestExitVr(Bundle bundle) throws RemoteException;

    void setDeviceParams(byte[] deviceParams) throws RemoteException;

    boolean disableVrMode() throws RemoteException;

    void reinitializeVr() throws RemoteException;

    void registerDaydreamIntent(PendingIntent pendingIntent) throws RemoteException;

    void refreshIntentWindow() throws RemoteException;

    void handleTransitionRequest(Bundle bundle) throws RemoteException;

    void exitVr() throws RemoteException;
}
