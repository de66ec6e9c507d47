/*
 * Declares the lifecycle callbacks that ActivityBase decodes from binder transactions, one method
 * for each transaction code it handles. The IObjectWrapper arguments carry binder-backed objects
 * across processes. Because it extends IInterface, an implementation can be written into a reply
 * parcel, as PaymentsProvider does for code 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.PersistableBundle;

public interface PaymentsConfig extends IInterface {
    void onStart();
    void onRestart();
    void onAttachedToWindow();
    void onTrimMemory(int level);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onCreate(Bundle savedInstanceState);
    void onCreate(Bundle savedInstanceState, PersistableBundle persistentState);
    /**
     * The wrapper arrives already resolved to a local object or a proxy, and may be null.
     */
    void onSaveInstanceState(Bundle outState, IObjectWrapper wrappedObject);
    void setCallback(IObjectWrapper callback);
    void onWindowFocusChanged(boolean hasFocus);
    void onPostCreate(Bundle savedInstanceState);
    void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState);
    void setExitListener(IObjectWrapper listener);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState);
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onUserLeaveHint();
    void onPostResume();
    void onResume();
    void onStop();
    void onPause();
    void onBackPressed();
    void onLowMemory();
    void onEnterAnimationComplete();
    void onBackgroundUnused();
}
