/*
 * Relays an activity-delegate interface to an ActivityDelegateAdapter. Each override passes its
 * arguments straight to the same-named method on the wrapped adapter and adds no checks, state or
 * reordering of its own. The order in which the host calls lifecycle methods is therefore exactly
 * the order the adapter sees, and any exception the adapter throws reaches the caller unchanged.
 * Overloads that take a PersistableBundle go to the matching two-argument overload rather than
 * being folded into the one-argument form.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

public class ActivityDelegate2 extends ActivityDelegateStub
{
    /**
     * Target of every forwarded call. It is set once and never replaced, and no method checks it,
     * so a null adapter makes each call fail with NullPointerException.
     */
    private final ActivityDelegateAdapter delegate;
    
    public ActivityDelegate2(final ActivityDelegateAdapter delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onCreate() {
        this.delegate.onCreate();
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        this.delegate.onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override
    public void onStart() {
        this.delegate.onStart();
    }
    
    @Override
    public void onResume() {
        this.delegate.onResume();
    }
    
    @Override
    public void setCallback(final IObjectWrapper objectWrapper2) {
        // The callback wrapper is handed over as is, and any unwrapping is left to the adapter.
        this.delegate.setCallback(objectWrapper2);
    }
    
    @Override
    public void restoreState(final Bundle bundle) {
        this.delegate.restoreState(bundle);
    }
    
    @Override
    public void restoreState(final Bundle bundle, final PersistableBundle persistableBundle) {
        this.delegate.restoreState(bundle, persistableBundle);
    }
    
    @Override
    public void onPause() {
        this.delegate.onPause();
    }
    
    @Override
    public void onStop() {
        this.delegate.onStop();
    }
    
    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        this.delegate.onBackPressed();
    }
    
    @Override
    public void onUserLeave() {
        this.delegate.onUserLeave();
    }
    
    @Override
    public void onLowMemory() {
        this.delegate.onLowMemory();
    }
    
    @Override
    public void saveState(final Bundle bundle) {
        // The adapter does the writing, so the caller's bundle holds whatever the adapter put in
        // once this returns.
        this.delegate.saveState(bundle);
    }
    
    @Override
    public void saveState(final Bundle bundle, final PersistableBundle persistableBundle) {
        this.delegate.saveState(bundle, persistableBundle);
    }
    
    @Override
    public void cancel() {
        this.delegate.cancel();
    }
    
    @Override
    public void finish() {
        this.delegate.finish();
    }
    
    @Override
    public void onPostCreate(final Bundle bundle) {
        this.delegate.onPostCreate(bundle);
    }
    
    @Override
    public void onPostCreate(final Bundle bundle, final PersistableBundle persistableBundle) {
        this.delegate.onPostCreate(bundle, persistableBundle);
    }
    
    @Override
    public void fillState(final Bundle bundle) {
        this.delegate.fillState(bundle);
    }
    
    @Override
    public void restoreStateWithCallback(final Bundle bundle, final IObjectWrapper objectWrapper2) {
        this.delegate.restoreStateWithCallback(bundle, objectWrapper2);
    }
    
    @Override
    public void showDialog() {
        this.delegate.showDialog();
    }
    
    @Override
    public void dismissDialog() {
        this.delegate.dismissDialog();
    }
    
    @Override
    public void setOrientation(final int orientation) {
        // The orientation value is passed through untranslated, so the caller must use whatever
        // encoding the adapter expects.
        this.delegate.setOrientation(orientation);
    }
    
    @Override
    public void setCancelCallback(final IObjectWrapper cancelCallback) {
        this.delegate.setCancelCallback(cancelCallback);
    }
    
    @Override
    public void setEnabled(final boolean enabled) {
        this.delegate.setEnabled(enabled);
    }
}
