/*
 * Collects Runnables from any thread in a concurrent queue, and advanceFrame runs them on the
 * thread that calls it, so posted work is deferred rather than run at once. initialize must run
 * before execute or enqueueCall, because it creates the queue. It also builds a Dispatcher on the
 * native handle and posts a VrPaymentsInitializer to the main looper. finalize hands the
 * constructor's native instance to nativeDestroy.
 */
package com.google.vr.vrcore.payments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.vr.internal.lullaby.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import unnamed.AssetCopyRenameTask;
import unnamed.VrPaymentsInitializer;
import unnamed.VrPaymentsApiImpl;

public class NativeVrPayments implements Executor {
  static final String TAG = NativeVrPayments.class.getSimpleName();

  /**
   * Passed to nativeDestroy from finalize; separate from nativeHandle, which initialize stores and
   * gives to the Dispatcher.
   */
  private final long nativeInstance;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public VrPaymentsApiImpl appDelegate;
  // The following fields are set in #initialize
  public ConcurrentLinkedQueue taskQueue;
  public Dispatcher dispatcher;
  public long nativeHandle;

  private NativeVrPayments(long nativeInstance) {
    this.nativeInstance = nativeInstance;
  }

  private static NativeVrPayments createNativeVrPayments(long nativeInstance, Context appContext) {
    return new NativeVrPayments(nativeInstance);
  }

  @Override
  public void execute(Runnable r) {
    // Throws NullPointerException if called before initialize, since taskQueue is still null until
    // then.
    taskQueue.add(r);
  }


  private void initialize(long nativeHandle, long vsyncOffsetNs) {
    this.nativeHandle = nativeHandle;
    this.taskQueue = new ConcurrentLinkedQueue();
    this.dispatcher = new Dispatcher(this.nativeHandle);

    mainHandler.post(new VrPaymentsInitializer(this));
  }


  private void advanceFrame(float frameTimeNanos) {
    Runnable task;

    // Drains until empty, so tasks added by a running task also run within this same call.
    while (!taskQueue.isEmpty()) {
      task = (Runnable) taskQueue.poll();
      task.run();
    }
  }

  public final void enqueueCall(String callTarget, String args) {
    // Deferred like execute: the call runs at the next advanceFrame, not here.
    taskQueue.add(new AssetCopyRenameTask(this, callTarget, args));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      nativeDestroy(nativeInstance);
    } finally {
      super.finalize();
    }
  }

  private native void nativeDestroy(long instance);
}
