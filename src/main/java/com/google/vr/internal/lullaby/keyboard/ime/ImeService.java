/*
 * Bridges an Android input method service to native code: each client request updates a
 * per-session InputConnectionState and is then passed to a native callback, whose Bundle becomes
 * the reply. The native context and callback values live in static fields that setCallback and
 * handleRequest touch only under the class lock. onCreate has to run first, because it publishes
 * the instance and starts the handler thread that setCallback posts a state report onto. onDestroy
 * undoes this in reverse. Static helpers also toggle the soft keyboard and check which IME is the
 * default.
 */
package com.google.vr.internal.lullaby.keyboard.ime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.google.vr.internal.lullaby.keyboard.ime.messages.Messages;
import com.google.vr.internal.lullaby.keyboard.ime.messages.SetTextRequest;

import unnamed.BaseInputService;
import unnamed.ImeDebugFilters;
import unnamed.ImeDebugReceiver;
import unnamed.ImeStateReporter;
import unnamed.InputConnectionState;
import unnamed.RequestHandler;

/** Service for interacting with the IME. */
public class ImeService extends BaseInputService implements RequestHandler {
  static {
    // Runs once when the class is initialized, so the native methods below resolve before any call
    // to them.
    System.loadLibrary("ime_service");
  }

  /**
   * Sets the native callbacks for handling input connection requests and debug requests. Passing
   * zeros clears them.
   */
  public static synchronized void setCallback(
      long requestContext, long requestCallback, long debugContext, long debugCallback) {
    // Reset the previous native callback if both previous values were set.
    if (ImeService.requestCallback != 0 && ImeService.debugContext != 0) {
      // Releases the old native registration before the new values overwrite the fields that
      // identify it.
      nativeResetCallback(ImeService.requestCallback, ImeService.debugContext);
    }

    ImeService.requestContext = requestContext;
    ImeService.requestCallback = requestCallback;
    ImeService.debugContext = debugContext;
    ImeService.debugCallback = debugCallback;

    // A zero requestCallback or debugContext means the callbacks are being cleared, so no state is
    // reported; onDestroy passes all zeros and stops here.
    if (requestCallback == 0 || debugContext == 0) {
      return;
    }

    ImeService instance = (ImeService) BaseInputService.instance;
    // Until onCreate publishes the instance there is no service or handler to report from.
    if (instance == null) {
      return;
    }

    ImeStateReporter reporter = new ImeStateReporter(instance);
    // The reporter runs on the service's handler thread, not on the thread that called
    // setCallback.
    instance.handler.post(reporter);
  }

  public static native void nativeOnDebugRequest(long debugContext, long debugCallback);

  private static native Bundle nativeOnRequest(
      long requestContext, long requestCallback, String sessionKey, int sessionId, Bundle bundle);

  private static native void nativeResetCallback(long requestCallback, long debugContext);

  /**
   * Shared by every caller; setCallback writes these under the class lock and handleRequest reads
   * them under the same lock.
   */
  public static long requestContext;
  public static long requestCallback;
  public static long debugContext;
  public static long debugCallback;

  /**
   * Toggles the IME to be opened / hidden.
   *
   * @param context The context to use for getting input method manager.
   */
  public static void requestToToggleKeyboard(Context context) {
    InputMethodManager manager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  /**
   * Checks if the default input method is the VR IME.
   *
   * @return True if the default IME is the VR IME.
   */
  public static boolean usingVrIme(final Context context) {
    String keyboard =
        Settings.Secure.getString(context.getContentResolver(), "default_input_method");
    if (keyboard != null && !TextUtils.isEmpty(keyboard)) {
      // The setting holds a "package/class" name and only the part before the first '/' is
      // compared, ignoring case; "pkg/cls" compares "pkg".
      return "com.google.android.vr.inputmethod".equalsIgnoreCase(keyboard.split("/")[0]);
    }

    return false;
  }

  private final BroadcastReceiver receiver;
  public final InputConnectionState state;

  public ImeService() {
    receiver = new ImeDebugReceiver(this);
    state = new InputConnectionState();
  }

  @Override
  public final void onCreate() {
    BaseInputService.instance = this;

    handlerThread = new HandlerThread("InputService", -1);
    handlerThread.start();

    handler = new Handler(handlerThread.getLooper());
    // Registered here and unregistered in onDestroy, so the two must stay paired.
    registerReceiver(receiver, ImeDebugFilters.debugIntentFilter);
  }

  @Override
  public final void onDestroy() {
    unregisterReceiver(receiver);
    // Releases the native registration before the instance is dropped.
    setCallback(0, 0, 0, 0);
    BaseInputService.instance = null;
    // quitSafely lets messages already due on the thread, such as a pending state report, finish
    // first.
    handlerThread.quitSafely();
  }

  @Override
  protected final RequestHandler createRequestHandler() {
    return this;
  }

  @Override
  protected final void onNoClients() {
    // With no clients left, session state is dropped so the next request starts from a reset
    // state.
    state.reset();
  }

  @Override
  public final synchronized Bundle handleRequest(String key, int id, Bundle request) {
    // A null request changes no state and gets a null reply.
    if (request == null) {
      return null;
    }

    int type = Messages.getType(request);
    InputConnectionState state = this.state;
    // A change in either the key or the id starts a new session, so the old text, selection and
    // visibility are reset before the new identity is stored.
    if (!TextUtils.equals(key, state.sessionKey) || state.sessionId != id) {
      state.reset();
      state.sessionKey = key;
      state.sessionId = id;
    }

    // Other message types leave the state unchanged but are still forwarded below.
    switch (type) {
      case Messages.TYPE_SHOW:
        this.state.visible = true;
        break;
      case Messages.TYPE_HIDE:
        this.state.visible = false;
        break;
      case Messages.TYPE_SET_INPUT_TYPE:
        // A request without "input_type" falls back to TYPE_NULL.
        this.state.inputType = request.getInt("input_type", InputType.TYPE_NULL);
        break;
      case Messages.TYPE_SET_TEXT:
        this.state.text = SetTextRequest.getText(request);
        this.state.selectionStart = SetTextRequest.getSelectionStart(request);
        this.state.selectionEnd = SetTextRequest.getSelectionEnd(request);
        this.state.composingStart = SetTextRequest.getComposingStart(request);
        this.state.composingEnd = SetTextRequest.getComposingEnd(request);
        break;
    }

    // Taking the class lock matches setCallback, so the pointers cannot change mid-call; a zero
    // context means no native handler, and the reply is null.
    synchronized (ImeService.class) {
      if (requestContext == 0) {
        return null;
      }
      return nativeOnRequest(requestContext, requestCallback, key, id, request);
    }
  }
}
