/*
 * Declares the remote calls that forward an activity's lifecycle events, saved state, dialogs,
 * orientation and callbacks to another component. ActivityDelegateStub decodes incoming
 * transactions into these calls, and ActivityDelegateAdapter implements them by forwarding to a
 * wrapped instance.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.PersistableBundle;
import android.os.RemoteException;

/**
 * Binder interface through which activity lifecycle calls are delegated.
 */
public interface ActivityDelegate extends IInterface {
  void onCreate() throws RemoteException;

  /**
   * data may be null: the stub passes null when the sender marks the intent as absent.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

  void onStart() throws RemoteException;

  void onResume() throws RemoteException;

  void onPause() throws RemoteException;

  void onStop() throws RemoteException;

  void restoreState(Bundle savedInstanceState) throws RemoteException;

  void restoreState(Bundle savedInstanceState, PersistableBundle persistentState)
      throws RemoteException;

  void saveState(Bundle outState) throws RemoteException;

  void saveState(Bundle outState, PersistableBundle outPersistentState) throws RemoteException;

  void onDestroy() throws RemoteException;

  void onBackPressed() throws RemoteException;

  void onUserLeave() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void setCallback(IObjectWrapper callback) throws RemoteException;

  void cancel() throws RemoteException;

  void finish() throws RemoteException;

  void onPostCreate(Bundle savedInstanceState) throws RemoteException;

  void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState)
      throws RemoteException;

  /**
   * Through the stub, outState is written back into the reply after this returns, so entries added
   * here reach the caller.
   */
  void fillState(Bundle outState) throws RemoteException;

  /**
   * Through the stub, savedInstanceState is also written back into the reply after the call
   * returns.
   */
  void restoreStateWithCallback(Bundle savedInstanceState, IObjectWrapper finishCallback)
      throws RemoteException;

  void showDialog() throws RemoteException;

  void dismissDialog() throws RemoteException;

  void setOrientation(int requestedActivityOrientation) throws RemoteException;

  void setCancelCallback(IObjectWrapper callback) throws RemoteException;

  void setEnabled(boolean enabled) throws RemoteException;
}
