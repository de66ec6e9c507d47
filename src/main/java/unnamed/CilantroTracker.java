/*
 * Keeps one process-wide tracker tied to a context and a CilantroDriver, with a list of listeners
 * guarded by LOCK. getInstance replaces the instance when the driver or context differs, and
 * detaches the old one from its driver first. Listener removal must run on the handler's thread.
 * Removed slots are set to null rather than deleted, so other listeners keep their positions. When
 * the count reaches zero, the tracker detaches from the driver and calls onDisconnected on its
 * ControllerListener2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vr.internal.controller.cilantro.CilantroDriver;

import java.util.ArrayList;

/**
 * Tracks Cilantro controllers through a {@link CilantroDriver}.
 * It handles application-wide state using a singleton design pattern.
 */
public final class CilantroTracker implements CilantroInputListener, CilantroStateListener {
  public static final Object LOCK = new Object();
  private static CilantroTracker instance = null;
  /**
   * Slots are nulled on removal rather than removed, so positions passed to getListener keep
   * pointing at the same listener; isValidIndex treats a null slot as empty.
   */
  final ArrayList listeners = new ArrayList<>();
  public final Context context;
  public final Pose pose = new Pose(0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
  public final float[] poseBuffer = new float[7];
  public final CilantroDriver driver;
  /**
   * Count of live listeners; removeListener decrements it and detaches from the driver when it
   * reaches zero.
   */
  public int listenerCount = 0;
  public ControllerListener2 listener;
  /**
   * Created with the looper of the constructing thread; assertWorkerThread compares the current
   * thread against this handler's looper.
   */
  private Handler handler = new Handler();
  
  private CilantroTracker(Context context, CilantroDriver driver) {
    this.context = context;
    this.driver = driver;
  }
  
  public final boolean cancelRemoteSetup() {
	  CilantroDriver driver = this.driver;
	  // The native cancel is only called when driver.h() is true; otherwise the result is false
	  // without a call.
	  return driver.h() ? driver.nativeCancelRemoteSetup(driver.i) : false;
  }

  public final void assertWorkerThread() {
	  if (!handler.getLooper().isCurrentThread()) throw new AssertionError("must be run on the worker thread");
  }

  /**
   * Detaches from the driver only when the driver's k field points at this tracker, and logs when
   * another listener or none is there. In every case a set ControllerListener2 gets onDisconnected
   * and is then dropped, so a later call does not notify it again.
   */
  private final void unregisterListener() {
	  CilantroDriver driver = this.driver;
	  driver.a();
	    if (driver.k != null && driver.k != this) {
	      Log.e("CilantroDriver", "Cannot unregister input listener -- not registered with us.");
	    } else if (driver.k == null) {
	      Log.e("CilantroDriver", "Driver was opened synchronously; no listener to unregister.");
	    } else {
	      driver.g();
	    }
	    ControllerListener2 controllerListener2 = listener;
	    if (controllerListener2 != null) {
	      controllerListener2.onDisconnected();
	      listener = null;
	    }
  }
  
  /**
   * Synchronized on the class, so concurrent first calls create a single instance. When driver or
   * context differ by equals, the old instance is detached and replaced by a fresh one with an
   * empty listener list.
   */
  public static synchronized CilantroTracker getInstance(Context context, CilantroDriver driver) {
	  if (instance == null) {
		  instance = new CilantroTracker(context, driver);
	  } else if (!instance.driver.equals(driver) || !instance.context.equals(context)) {
		  instance.unregisterListener();
		  instance = new CilantroTracker(context, driver);
	    }
	  // The handler must belong to the calling thread's looper.
	  Handler handler = instance.handler;
	  // The caller must be on a thread with a Looper, since myLooper() is dereferenced; after
	  // this, assertWorkerThread passes on the calling thread.
	  if (handler.getLooper().getThread() != Looper.myLooper().getThread()) instance.handler = new Handler();
      return instance;
  }
    
  public final CilantroListener getListener(int position) {
      synchronized (LOCK) {
          // Gives null both for out-of-range positions and for slots already removed.
          return isValidIndex(position) ? (CilantroListener) listeners.get(position) : null;
      }
  }
  
  public final void removeListener(CilantroListener listener) {
	    assertWorkerThread();
	    int remaining;
	    synchronized (LOCK) {
	      int index = listeners.indexOf(listener);
	      if (!isValidIndex(index)) {
	        Log.e("VrCtl.CilantroTracker", "Provided listener is not registered with this tracker.");
	        return;
	      } 
	      listeners.set(index, null);
	      // The count is read under LOCK, but unregisterListener runs after the lock is released,
	      // so the driver is never touched while LOCK is held.
	      remaining = --listenerCount;
	    } 
	    if (remaining == 0) unregisterListener();
	  }
    
  private final boolean isValidIndex(int index) {
	    return (index >= 0 && index < listeners.size() && listeners.get(index) != null);
	  }
}
