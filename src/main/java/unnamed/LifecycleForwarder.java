/*
 * Passes the host's lifecycle, state-saving, window and memory callbacks on to an ActivityDelegate
 * and adds no logic of its own. Most methods call the delegate method of the same name with
 * unchanged arguments, so call order and timing are those of the host. The non-final methods
 * (onCreate with one Bundle, onStart, onActivityResult, onPostResume, onUserLeaveHint,
 * onAttachedToWindow, onPostCreate, onWindowFocusChanged) can be overridden by a subclass, which
 * must call super to keep the delegate informed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

public class LifecycleForwarder extends ActivityBase {
    /**
     * Set once at construction, and every forwarded call goes to this object.
     */
    private final ActivityDelegate delegate;

    public LifecycleForwarder(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResume() {
        this.delegate.onResume();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        this.delegate.onActivityResult(request, result, data);
    }

    @Override
    public final void onPause() {
        this.delegate.onPause();
    }

    @Override
    public final void onDestroy() {
        this.delegate.onDestroy();
    }

    /**
     * The remote object is passed on as is, and clearRemoteObject below mirrors it.
     */
    @Override
    public final void setRemoteObject(IObjectWrapper remoteObject) {
        this.delegate.setRemoteObject(remoteObject);
    }

    /**
     * Each onCreate overload forwards only to its own delegate overload and neither calls the
     * other, so a delegate that needs both must handle both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.delegate.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        this.delegate.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }

    @Override
    public final void onRestart() {
        this.delegate.onRestart();
    }

    @Override
    public void onPostResume() {
        this.delegate.onPostResume();
    }

    @Override
    public void onUserLeaveHint() {
        this.delegate.onUserLeaveHint();
    }

    /**
     * Both save overloads and both restore overloads follow the same one-to-one rule.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        this.delegate.onSaveInstanceState(outState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        this.delegate.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public final void onBackPressed() {
        this.delegate.onBackPressed();
    }

    @Override
    public final void onLowMemory() {
        this.delegate.onLowMemory();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        this.delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        this.delegate.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        this.delegate.onPostCreate(savedInstanceState);
    }

    /**
     * Saved state and remote object reach the delegate together in one call.
     */
    @Override
    public final void onCreateWithRemoteObject(Bundle savedInstanceState, IObjectWrapper remoteObject) {
        this.delegate.onCreateWithRemoteObject(savedInstanceState, remoteObject);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final void onDetach() {
        this.delegate.onDetachedFromWindow();
    }

    /**
     * The level is passed unchanged, so the delegate sees the framework's trim levels.
     */
    @Override
    public final void onTrimMemory(int level) {
        this.delegate.onTrimMemory(level);
    }

    @Override
    public final void clearRemoteObject(IObjectWrapper remoteObject) {
        this.delegate.clearRemoteObject(remoteObject);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }
}
