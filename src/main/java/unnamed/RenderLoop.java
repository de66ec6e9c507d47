/*
 * Paces and draws the system UI frames on the GL thread. onDrawFrame waits on the renderer lock
 * until the next frame time, sends a locale event when one was requested, samples pose visibility
 * from GVR and posts any change to the main thread, then advances the native renderer.
 * onGlContextReady initialises the native side once the GL context exists.
 */
package unnamed;

import android.os.SystemClock;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public final class RenderLoop implements GlRenderer {
   final SysUiRenderer renderer;

   public RenderLoop(SysUiRenderer rendererRoot) {
      this.renderer = rendererRoot;
   }

   @Override
   public final void onGlContextReady() {
      SysUiRenderer.nativeInitialize(this.renderer.rendererState.nativeHandle);
   }

   @Override
   public final void onDrawFrame(GL10 gl) {
      SysUiRenderer robj = this.renderer;
      Object lock = robj.lock;
      synchronized (lock) {
          // Frame time is re-read after each wait, because other threads can change it while
          // timedWait has released the lock.
          long frameTimeNanos = robj.getFrameTimeNanos();
          // Wait until the next frame is due; a set hasPendingFrame ends this frame early.
          while (true) {
              if (robj.hasPendingFrame) {
                  // Consumed here, so one request skips exactly one frame without advancing the
                  // native renderer.
                  robj.hasPendingFrame = false;
                  return;
              }

              long remainingNanos = frameTimeNanos - SystemClock.elapsedRealtimeNanos();
              // Less than 10 ns left counts as due; e.g. 5 ns remaining draws now rather than
              // sleeping.
              if (remainingNanos < 10L) {
                  robj.baseTimeNanos = frameTimeNanos;
                  break;
              }

              try {
                  TimeUnit.NANOSECONDS.timedWait(robj.lock, remainingNanos);
              } catch (InterruptedException e) {
                  // Restores the interrupt flag and skips drawing this frame.
                  Thread.currentThread().interrupt();
                  return;
              }

              frameTimeNanos = robj.getFrameTimeNanos();
          }
      }

      // getAndSet clears the request atomically, so each request sends exactly one event.
      if (robj.advanceRequested.getAndSet(false)) {
          EventFactory eventRegistry = robj.registry;
          eventRegistry.getDispatcher().send(eventRegistry.createEvent("lull::LocaleChangedEvent"));
      }

      // Derive pose visibility from the GVR property flags and notify the main thread on change.
      PoseState poseState = robj.cameraTracker;
      synchronized (poseState.lock) {
         if (poseState.paused) {
            PoseHolder holder = poseState.holder;
            holder.api.getCurrentProperties().get(6, holder.value);
            boolean visible = false;
            // Visible means neither of the two low bits of the flags value is set.
            if ((holder.value.asFlags() & 3L) == 0L) {
               visible = true;
            }

            // Only changes are posted, so the main thread gets one message per transition.
            if (visible != poseState.visible) {
               poseState.visible = visible;
               if (visible) {
                  poseState.handler.sendEmptyMessage(345);
               } else {
                  poseState.handler.sendEmptyMessage(346);
               }
            }
         }
      }

      // Marks drawing as running, which RenderFocusUpdater compares with renderActive.
      robj.hasBaseTime = true;
      NativeRenderer nativeRenderer = robj.rendererState;
      nativeRenderer.advanceFrame(true);
   }
}
